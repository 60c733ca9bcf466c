/*
 * Read-only view of the terminal as seen during a transaction: raw PDOL and CDOL values, merchant
 * data, technology, type and two support flags.
 */
package com.sylatix.mchipengine.walletinterface.walletdatatypes;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ExtendedBool;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TerminalTechnology;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TerminalType;

/**
 * What the engine learnt about the terminal.
 */
public interface TerminalInformation {
    byte[] getCdolValues();

    byte[] getDiscretionaryDataByTag(String tag);

    byte[] getMerchantAndLocation();

    byte[] getPdolValues();

    TerminalTechnology getTerminalTechnology();

    TerminalType getTerminalType();

    /**
     * An ExtendedBool, so the answer may be UNKNOWN as well as YES or NO.
     */
    ExtendedBool isCdCvmSupported();

    ExtendedBool isTwoTapSupported();
}
