/*
 * Builds, serializes and restores the persisted record of one transaction: token reference,
 * amount, currency code, timestamp, cryptogram format byte, transaction id and unpredictable
 * number. Separate constructors map DSRP, QRC and contactless inputs into these fields, and a
 * plain field-by-field constructor is used when a record is read back. serialize turns any
 * TransactionLog into JSON bytes through TransactionLogJson, and fromValue parses those bytes
 * back. Byte arrays are stored and returned as the same instances, so wipe affects every holder of
 * them.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TerminalTechnology;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionOutcome;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.ContactlessLog;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DsrpInputData;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.QrcInputData;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.TerminalInformation;
import com.sylatix.mpsdk.componentinterface.database.TransactionLog;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.utils.json.JsonUtils;
import com.sylatix.mpsdk.utils.log.LogUtils;

import flexjson.JSONDeserializer;

/**
 * Contains E2E local or remote transaction information that needs to be persisted.
 * This class do not persist pan, pan sequence number nor PIK.
 */
public class TransactionLogImpl implements TransactionLog {
    /**
     * Byte specifying format of the cryptogram: MChip.
     */
    public static final byte FORMAT_MCHIP = 0x01;

    /**
     * Byte specifying format of the cryptogram: MagStripe.
     */
    public static final byte FORMAT_MAGSTRIPE = 0x02;

    /**
     * Byte specifying format of the cryptogram: PPMC + DSRP (DE55).
     */
    public static final byte FORMAT_PPMC_DSRP_DE55 = 0x03;

    /**
     * Byte specifying format of the cryptogram: PPMC + DSRP (UCAF).
     */
    public static final byte FORMAT_PPMC_DSRP_UCAF = 0x04;

    /**
     * Byte specifying format of the cryptogram: QRC/COP.
     */
    public static final byte FORMAT_QRC = 0x05;

    /**
     * Byte specifying format of failed transaction.
     */
    public static final byte FORMAT_FAILED = 0x06;

    private static LogUtils sLogUtils = LogUtils.getInstance(new StringBuilder("SDK | ")
            .append(TransactionLogImpl.class.getName()).toString());

    private final long mAmount;
    private final String mTokenUniqueReference;
    private final byte mCryptogramFormat;
    private final int mCurrencyCode;
    /**
     * Epoch milliseconds; the first three constructors use the time the object is built, not a
     * time taken from the transaction data.
     */
    private final long mDate;
    /**
     * Kept as the caller's array instance, not a copy.
     */
    private final byte[] mTransactionId;
    private final byte[] mUnpredictableNumber;

    /**
     * Constructor specific to DSRP transactions.
     *
     * @param aTokenUniqueReference token unique reference
     * @param aDsrpInputData        DSRP input data of the transaction
     * @param aTransactionId        transaction identifier
     */
    public TransactionLogImpl(
            String aTokenUniqueReference,
            DsrpInputData aDsrpInputData,
            byte[] aTransactionId) {

        mTokenUniqueReference = aTokenUniqueReference;
        mUnpredictableNumber = aDsrpInputData.getUnpredictableNumber();
        mDate = System.currentTimeMillis();
        // The amount bytes are turned into hex text and read in base 16, so text "0100" gives 256.
        mAmount = Long.valueOf(ByteArray.of(aDsrpInputData.getAmount()).toHexString(), 16);
        mCurrencyCode = Integer.valueOf(ByteArray.of(aDsrpInputData.getCurrencyCode()).toHexString(), 16);
        // UCAF maps to 0x04, while DE55 and every other type map to 0x03; a null type makes the
        // enum switch throw NullPointerException.
        switch (aDsrpInputData.getCryptogramType()) {
            case UCAF:
                mCryptogramFormat = FORMAT_PPMC_DSRP_UCAF;
                break;
            case DE55:
            default:
                mCryptogramFormat = FORMAT_PPMC_DSRP_DE55;
                break;
        }
        mTransactionId = aTransactionId;
    }

    public TransactionLogImpl(
            String aTokenUniqueReference,
            QrcInputData aQrcInputData,
            byte[] aTransactionId) {
        mTokenUniqueReference = aTokenUniqueReference;
        mUnpredictableNumber = null;
        mDate = System.currentTimeMillis();
        // Missing QRC data or a missing amount gives 0 instead of throwing; the currency code
        // below follows the same rule.
        mAmount = aQrcInputData != null && aQrcInputData.getAmount() != null ?
                Long.valueOf(ByteArray.of(aQrcInputData.getAmount()).toHexString(), 16) : 0L;
        mCurrencyCode = aQrcInputData != null && aQrcInputData.getCurrencyCode() != null ?
                Integer.valueOf(ByteArray.of(aQrcInputData.getCurrencyCode()).toHexString(), 16) : 0;
        mCryptogramFormat = FORMAT_QRC;
        mTransactionId = aTransactionId;
    }

    /**
     * Constructor specific to E2E transactions.
     *
     * @param aTokenUniqueReference token unique reference
     * @param aContactlessLog       Onboard contactless log
     */
    public TransactionLogImpl(
            String aTokenUniqueReference,
            ContactlessLog aContactlessLog) {

        mTokenUniqueReference = aTokenUniqueReference;
        mUnpredictableNumber = null;
        mDate = System.currentTimeMillis();
        // Here the hex text is read as decimal digits, so text "0001500" gives 1500, and text
        // containing a letter throws NumberFormatException.
        mAmount = Long.valueOf(ByteArray.of(aContactlessLog.getTransactionInformation().getAuthorizedAmount()).toHexString()).longValue();
        // Same decimal reading as the amount: text "0123" gives 123.
        mCurrencyCode = Integer.valueOf(ByteArray.of(aContactlessLog.getTransactionInformation().getCurrencyCode()).toHexString(), 10);
        mCryptogramFormat = getTransactionTechnology(aContactlessLog);
        mTransactionId = aContactlessLog.getTransactionId();
    }

    /**
     * Fields are assigned as given; fromValue uses this to rebuild a record with its stored date
     * rather than the current time.
     */
    public TransactionLogImpl(String aTokenUniqueReference,
            byte[] anUnpredictableNumber,
            long aDate,
            long anAmount,
            int aCurrencyCode,
            byte aCryptogramFormat,
            byte[] aTransactionId) {

        mTokenUniqueReference = aTokenUniqueReference;
        mUnpredictableNumber = anUnpredictableNumber;
        mDate = aDate;
        mAmount = anAmount;
        mCurrencyCode = aCurrencyCode;
        mCryptogramFormat = aCryptogramFormat;
        mTransactionId = aTransactionId;


    }

    /**
     * Reads the transaction log record.
     *
     * @param aTransactionLogByteArray the transaction log record
     * @return a <code>TransactionLog</code> object containing the information of the log record
     */
    public static TransactionLog fromValue(
            byte[] aTransactionLogByteArray) {

        TransactionLogImpl transactionLogImpl;
        // Decoded with the platform default charset, which matches the encoding serialize uses.
        String transactionLog = new String(aTransactionLogByteArray);

        TransactionLogJson transactionLogJson = new JSONDeserializer<TransactionLogJson>().deserialize(transactionLog, TransactionLogJson.class);

        transactionLogImpl = new TransactionLogImpl(
                transactionLogJson.getTokenUniqueReference(),
                transactionLogJson.getUnpredictableNumber() == null ? new byte[0] : ByteArray.of(transactionLogJson.getUnpredictableNumber()).getBytes(),
                transactionLogJson.getDate(),
                transactionLogJson.getAmount(),
                transactionLogJson.getCurrencyCode(),
                transactionLogJson.getCryptogramFormat(),
                ByteArray.of(transactionLogJson.getTransactionId()).getBytes());


        return transactionLogImpl;
    }

    /**
     * Get transaction technology by means of a byte.
     *
     * @param aContactlessLog the contactless log object of a transaction
     * @return the transaction technology specification
     */
    private static byte getTransactionTechnology(
            ContactlessLog aContactlessLog) {

        // Returns 0x00 whenever the log, its terminal information, the terminal technology or the
        // outcome is null.
        if (aContactlessLog == null) {
            return 0x00;
        }

        final TerminalInformation terminalInformation = aContactlessLog.getTerminalInformation();

        if (terminalInformation == null) {
            return 0x00;
        }

        final TerminalTechnology terminalTechnology = terminalInformation.getTerminalTechnology();
        final TransactionOutcome transactionOutcome = aContactlessLog.getTransactionOutcome();

        if (terminalTechnology == null || transactionOutcome == null) {
            return 0x00;
        }

        // Only online authorization gives a cryptogram format: contactless EMV gives 0x01,
        // contactless magstripe 0x02, any other technology 0x00. Offline authentication, either
        // decline and wallet action required all give 0x06; any other outcome gives 0x00.
        switch (transactionOutcome) {
            case AUTHORIZE_ONLINE:
                switch (terminalTechnology) {
                    case CONTACTLESS_EMV:
                        return FORMAT_MCHIP;

                    case CONTACTLESS_MAGSTRIPE:
                        return FORMAT_MAGSTRIPE;

                    default:
                        return 0x00;
                }
            case AUTHENTICATE_OFFLINE:
            case DECLINE_BY_CARD:
            case DECLINE_BY_TERMINAL:
            case WALLET_ACTION_REQUIRED:
                return FORMAT_FAILED;

            default:
                return 0x00;
        }
    }

    /**
     * Writes the transaction record.
     *
     * @param aTransaction The transaction record
     * @return a byte array serializing the given transaction record
     */
    public static byte[] serialize(
            TransactionLog aTransaction) {

        // Works from the interface getters, so any TransactionLog implementation can be
        // serialized; getCardId supplies the token unique reference.
        TransactionLogJson transactionLogJson = new TransactionLogJson(
                aTransaction.getCardId(),
                aTransaction.getUnpredictableNumber(),
                aTransaction.getDate(),
                aTransaction.getAmount(),
                aTransaction.getCurrencyCode(),
                aTransaction.getCryptogramFormat(),
                aTransaction.getTransactionId());

        final JsonUtils<TransactionLogJson> jsonEngine = new JsonUtils<>(TransactionLogJson.class);

        String record = jsonEngine.toJsonString(transactionLogJson);

        // Encoded with the platform default charset so fromValue's new String reads it back.
        return record.getBytes();
    }

    @Override
    public long getAmount() {
        return mAmount;
    }

    @Override
    public String getCardId() {
        return mTokenUniqueReference;
    }

    @Override
    public byte getCryptogramFormat() {
        Utils.fromByteArrayToHexString(new byte[]{mCryptogramFormat});
        return mCryptogramFormat;
    }

    @Override
    public int getCurrencyCode() {
        return mCurrencyCode;
    }

    @Override
    public long getDate() {
        return mDate;
    }

    /**
     * Returns the stored array itself, or null if none was set.
     */
    @Override
    public byte[] getTransactionId() {
        byte[] transactionId = null;

        if (mTransactionId != null) {
            transactionId = mTransactionId;
        }

        Utils.fromByteArrayToHexString(transactionId);

        return transactionId;
    }

    /**
     * Returns the stored array itself, or null; records rebuilt by fromValue without one return an
     * empty array instead.
     */
    @Override
    public byte[] getUnpredictableNumber() {
        byte[] unpredictableNumber = null;

        if (mUnpredictableNumber != null) {
            unpredictableNumber = mUnpredictableNumber;
        }

        Utils.fromByteArrayToHexString(unpredictableNumber);

        return unpredictableNumber;
    }

    /**
     * Passes the stored arrays to Utils.clearByteArray; as they are the same instances returned by
     * the getters and given to the constructors, every holder of them is affected.
     */
    public void wipe() {
        Utils.clearByteArray(mTransactionId);
        Utils.clearByteArray(mUnpredictableNumber);
    }
}
