/*
 * Adapts a remote transaction context into the byte-level input the payment engine reads for
 * remote payment. The constructor converts the optional date into MChipDate and maps the
 * cryptogram type. The getters render context numbers as hexadecimal digit strings and convert
 * them through ByteArray.of. Optional values that are null come back as null.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mchipengine.utils.MChipDate;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CryptogramDataType;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DsrpInputData;
import com.sylatix.mpsdk.componentinterface.DsrpTransactionContext;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.util.Calendar;

public class MPSdkDsrpInputData implements DsrpInputData {


    private DsrpTransactionContext mRemoteTransactionContext;
    private final MChipDate mTransactionDate;
    private final CryptogramDataType mCryptogramType;
    private LogUtils mLogUtils;

    public MPSdkDsrpInputData(DsrpTransactionContext dsrpTransactionContext) {

        mLogUtils = LogUtils.getInstance("SDK | " + MPSdkDsrpInputData.class.getName());
        mRemoteTransactionContext = dsrpTransactionContext;
        if (dsrpTransactionContext.getOptionalTransactionDate() != null) {
            Calendar calendar = Calendar.getInstance();

            // clear() resets all calendar fields first, so only the time from setTime drives the
            // year, month and day read below.
            calendar.clear();
            calendar.setTime(mRemoteTransactionContext.getOptionalTransactionDate());

            // Example: a date in March has Calendar.MONTH 2, passed as 3.
            mTransactionDate = new MChipDate(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1, // Note the month
                    // range of meaningful
                    // values is 0-11
                    calendar.get(Calendar.DAY_OF_MONTH));
        } else {
            mTransactionDate = null;
        }

        // getCryptogramType must not return null, since a switch on a null enum throws
        // NullPointerException; unmatched values leave mCryptogramType null.
        switch (dsrpTransactionContext.getCryptogramType()) {
            case DE55:
                mCryptogramType = CryptogramDataType.DE55;
                break;
            case UCAF:
                mCryptogramType = CryptogramDataType.UCAF;
                break;
            default:
                mCryptogramType = null;
                break;
        }
    }

    @Override
    public byte[] getAmount() {

        // The amount becomes lowercase hex digits before conversion, e.g. 1000 gives "3e8".
        ByteArray byteArray = ByteArray.of(Long.toHexString(mRemoteTransactionContext.getTransactionAmount()));

        byte[] amountByte = byteArray.getBytes();
        String amount = Utils.fromByteArrayToHexString(amountByte);
        return amountByte;
    }

    @Override
    public byte[] getCountryCode() {

        if (mRemoteTransactionContext.getOptionalCountryCode() != null) {
            // Hex text of the country code, e.g. 840 gives "348".
            ByteArray byteArray = ByteArray.of(
                    Integer.toString(
                            mRemoteTransactionContext.getOptionalCountryCode(),
                            16));

            byte[] countryCodeByte = byteArray.getBytes();
            String countryCode = Utils.fromByteArrayToHexString(countryCodeByte);
            return countryCodeByte;
        } else {
            return null;
        }
    }

    @Override
    public CryptogramDataType getCryptogramType() {

        return mCryptogramType;
    }

    @Override
    public byte[] getCurrencyCode() {

        // Unlike country code, currency has no null check and is always converted.
        ByteArray byteArray = ByteArray.of(Integer.toString(mRemoteTransactionContext.getCurrencyCode(), 16));

        return byteArray.getBytes();
    }

    @Override
    public byte[] getTransactionDate() {

        if (mTransactionDate != null) {
            ByteArray byteArray = ByteArray.of(mTransactionDate.toHexString());

            byte[] transactionDateByte = byteArray.getBytes();
            String transactionDate = Utils.fromByteArrayToHexString(transactionDateByte);
            return transactionDateByte;
        } else {
            return null;
        }
    }

    @Override
    public Byte getTransactionType() {

        if (mRemoteTransactionContext.getOptionalTransactionType() != null) {
            // The decimal text is reparsed as hex: 20 yields 0x20 (32); values such as 80 exceed
            // the Byte range and throw NumberFormatException.
            Byte transactionTypeByte = Byte.valueOf(String.valueOf(mRemoteTransactionContext.getOptionalTransactionType()), 16);

            String transactionType = Utils.fromByteArrayToHexString(new byte[]{transactionTypeByte});
            return transactionTypeByte;
        } else {

            return null;
        }
    }

    @Override
    public byte[] getUnpredictableNumber() {

        // Example: 305419896 becomes "12345678"; a negative value would produce text starting with
        // "-".
        ByteArray byteArray =
                ByteArray.of(Long.toString(mRemoteTransactionContext.getUnpredictableNumber(), 16));

        byte[] unpredictableNumberByte = byteArray.getBytes();
        String unpredictableNumber = Utils.fromByteArrayToHexString(unpredictableNumberByte);

        return unpredictableNumberByte;
    }
}
