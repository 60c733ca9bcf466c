/*
 * Carries the result of a DSRP cryptogram generation. The constructor stores every argument by
 * reference, and there are no setters. The getters hand values back to the wallet interface,
 * converting the PAN, track 2 data, expiry date and PAN sequence number into byte arrays on each
 * call. Several stored fields have no getter and appear only in toString. toString sends one
 * masked or hex-formatted line per field to the ApduContext logger and returns a fixed label.
 */
package com.sylatix.mchipengine.dsrp;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.utils.MChipDate;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CryptogramDataType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UcafVersion;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DsrpOutputData;

public final class DsrpOutputDataImpl implements DsrpOutputData {

    private String pan;
    private byte panSequenceNumber;
    private byte[] par;
    private MChipDate expiryDate;
    private byte[] transactionCryptogramData;
    private UcafVersion ucafVersion;
    private byte[] transactionAmount;
    private byte[] currencyCode;
    private int atc;
    private byte[] unpredictableNumber;
    private String track2Data;
    private CryptogramDataType cryptogramDataType;
    private byte[] transactionId;

    @Override
    public final CryptogramDataType getCryptogramDataType() {
        return cryptogramDataType;
    }

    @Override
    public final byte[] getExpirationDate() {
        // Round-trips through the date's hex form, so the bytes returned are the hex digits of
        // MChipDate.toHexString parsed back into binary.
        return BinaryValue.fromHexString(expiryDate.toHexString()).toByteArray();
    }

    @Override
    public final byte[] getPan() {
        // Encodes the PAN string with the platform default charset on every call, so the result is
        // the string's character data rather than a packed form.
        return pan.getBytes();
    }

    @Override
    public final byte[] getPanSequenceNumber() {
        // Wraps the single stored byte through BinaryValue to produce the array form the interface
        // expects.
        return BinaryValue.fromByte(panSequenceNumber).toByteArray();
    }

    @Override
    public final byte[] getPar() {
        // Returns the stored array itself, so a caller that changes it also changes this object's
        // value; getTransactionCryptogramData and getTransactionId behave the same way.
        return par;
    }

    @Override
    public final byte[] getTrack2EquivalentData() {
        return track2Data.getBytes();
    }

    @Override
    public final byte[] getTransactionCryptogramData() {
        return transactionCryptogramData;
    }

    @Override
    public final byte[] getTransactionId() {
        return transactionId;
    }

    @Override
    public final String toString() {
        // The report is built as a side effect: each field goes to the logger through d, with PAN
        // and track 2 data masked and byte arrays shown as hex, and only a fixed label is
        // returned.
        MChipLogger logger = ApduContext.getLogger();
        logger.d("mchipDsrpOutputData=");
        logger.d("[mPan=%s", maskCardData(pan));
        logger.d("mPanSequenceNumber=%s", panSequenceNumber);
        logger.d("mExpiryDate=%s", expiryDate.toHexString());
        logger.d("mTransactionCryptogramData=%s", BinaryValue.fromBytes(transactionCryptogramData).toHexString());
        logger.d("mUcafVersion=%s", ucafVersion);
        logger.d("mTransactionAmount=%s", BinaryValue.fromBytes(transactionAmount).toHexString());
        logger.d("mCurrencyCode=%s", BinaryValue.fromBytes(currencyCode).toHexString());
        logger.d("mAtc=%s", atc);
        logger.d("mUnpredictableNumber=%s", BinaryValue.fromBytes(unpredictableNumber).toHexString());
        logger.d("mTrack2Data=%s", maskCardData(track2Data));
        logger.d("mCryptogramDataType=%s", cryptogramDataType);
        logger.d("]");
        return "DsrpOutputData";
    }

    // Keeps only the last four characters so card data does not reach the log in clear
    private static String maskCardData(String value) {
        if (value == null) {
            return null;
        }
        // A value of four characters or fewer, such as "1234", is hidden entirely as "****";
        // "12345678" becomes "****5678"; null is returned unchanged.
        if (value.length() <= 4) {
            return "****";
        }
        return "****" + value.substring(value.length() - 4);
    }

    /**
     * Parameter order differs from field order: par and transactionId are the last two arguments,
     * so positional calls must put them after cryptogramDataType.
     */
    public DsrpOutputDataImpl(String pan, byte panSequenceNumber, MChipDate expiryDate,
            byte[] transactionCryptogramData, UcafVersion ucafVersion, byte[] transactionAmount,
            byte[] currencyCode, int atc, byte[] unpredictableNumber, String track2Data,
            CryptogramDataType cryptogramDataType, byte[] par, byte[] transactionId) {
        this.pan = pan;
        this.panSequenceNumber = panSequenceNumber;
        this.par = par;
        this.expiryDate = expiryDate;
        this.transactionCryptogramData = transactionCryptogramData;
        this.ucafVersion = ucafVersion;
        this.transactionAmount = transactionAmount;
        this.currencyCode = currencyCode;
        this.atc = atc;
        this.unpredictableNumber = unpredictableNumber;
        this.track2Data = track2Data;
        this.cryptogramDataType = cryptogramDataType;
        this.transactionId = transactionId;
    }
}
