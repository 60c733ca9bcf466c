/*
 * Reads each optional field of the QRC transaction context on demand, turns numbers into hex text
 * and then bytes through ByteArray.of, and passes the epoch time through as a Long.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mchipengine.utils.MChipDate;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.QrcInputData;
import com.sylatix.mpsdk.componentinterface.QrcTransactionContext;
import com.sylatix.mpsdk.utils.bytes.ByteArray;

/**
 * Adapts a QrcTransactionContext into the engine's QRC input, numbers written in base 16 as
 * MPSdkDsrpInputData does (TransactionLogImpl reads them back in base 16). Absent fields give null.
 */
final class QrcInputData2 implements QrcInputData {

    private final QrcTransactionContext context;

    QrcInputData2(final QrcTransactionContext context) {
        this.context = context;
    }

    @Override
    public byte[] getAmount() {
        final Long amount = context.getOptionalAmount();
        // For example, an amount of 1000 becomes the text 3e8 before ByteArray.of.
        return amount == null ? null : ByteArray.of(Long.toHexString(amount)).getBytes();
    }

    @Override
    public byte[] getCountryCode() {
        final Integer code = context.getOptionalCountryCode();
        // Country and currency codes go the same way: 840 becomes 348.
        return code == null ? null : ByteArray.of(Integer.toString(code, 16)).getBytes();
    }

    @Override
    public byte[] getCurrencyCode() {
        final Integer code = context.getOptionalCurrencyCode();
        return code == null ? null : ByteArray.of(Integer.toString(code, 16)).getBytes();
    }

    @Override
    public Long getEpochTimeInSeconds() {
        // Passed through unconverted; null stays null.
        return context.getOptionalEpochTimeInSeconds();
    }

    @Override
    public byte[] getTransactionDate() {
        if (context.getOptionalTransactionDate() == null) {
            return null;
        }
        // The date is read from the context twice, once for the null check and once for MChipDate.
        return ByteArray.of(new MChipDate(context.getOptionalTransactionDate()).toHexString()).getBytes();
    }
}
