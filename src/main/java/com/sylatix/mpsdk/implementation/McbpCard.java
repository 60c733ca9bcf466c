/*
 * Declares a digitized card that, beyond the Card contract, hands out its single-use key, turns a
 * raw command into a response byte array, updates key status, records transaction logs and can be
 * deactivated or wiped.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.componentinterface.Card;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentNotSupportedException;
import com.sylatix.mpsdk.componentinterface.SingleUseKey;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.database.TransactionLog;
import com.sylatix.mpsdk.componentinterface.database.exception.InvalidInput;

/**
 * Represents a digitized card.
 */
interface McbpCard extends Card {
    SingleUseKey getSingleUseKey();

    byte[] processCommand(byte[] apiCommand) throws ContactlessPaymentNotSupportedException;

    void setSingleUseKeyStatus(int anSingleUseKeyId, SingleUseKeyStatus.Status aStatus);

    void deactivate();

    /**
     * Throws InvalidInput when the given log is rejected, so callers must handle a log that is not
     * stored.
     */
    void addTransactionLog(TransactionLog aTransactionLog) throws InvalidInput;

    void wipe();
}
