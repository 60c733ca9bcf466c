package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.componentinterface.crypto.DatabaseUpgradeCrypto;
import com.sylatix.mpsdk.componentinterface.database.DatabaseUpgradeHelper;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.log.LogUtils;

/**
 * Implementation of DatabaseUpgradeHelper that allows the migration of old database to the new format.
 */
public class DatabaseUpgradeHelperImpl implements DatabaseUpgradeHelper {

    private LogUtils log = LogUtils.getInstance("SDK | " + DatabaseUpgradeHelperImpl.class.getName());
    private final DatabaseUpgradeCrypto crypto;
    /**
     * The key array is kept by reference and handed back as is by getMpaKey, so a change made
     * through either reference is seen through the other.
     */
    private final byte[] mpaKey;

    /**
     * Creates a new DatabaseUpgradeHelperImpl.
     *
     * @param crypto cryptography services to decrypt old data
     * @param mpaKey MPA key used to encrypt old data
     */
    public DatabaseUpgradeHelperImpl(final DatabaseUpgradeCrypto crypto, final byte[] mpaKey) {
        // Neither argument is checked; a null passed here is returned unchanged by the matching
        // getter.
        this.crypto = crypto;
        this.mpaKey = mpaKey;
    }

    /**
     * Returns cryptography services to decrypt old data.
     *
     * @return DatabaseUpgradeCrypto instance
     */
    @Override
    public DatabaseUpgradeCrypto getDatabaseUpgradeCrypto() {
        return this.crypto;
    }

    /**
     * Returns MPA key used to encrypt data.
     *
     * @return MPA key used to encrypt data
     */
    @Override
    public byte[] getMpaKey() {
        return this.mpaKey;
    }

    /**
     * Creates a serialized TransactionCredentials object from an old transaction credential content.
     *
     * @param digitizedCardId     Digitized Card for which the transaction credentials are generated.
     * @param aip                 The value to use for the AIP for this transaction.
     * @param cvrMaskAnd          The value to use for the CVR Mask And for this transaction.
     * @param ciacDecline         The value to use for the CIAC Decline for this transaction.
     * @param expiryDate          The value to use for the Expiry Date for this transaction.
     * @param iad                 The value to use for the IAD for this transaction.
     * @param panSequenceNumber   The value to use for the PAN Sequence Number for this transaction.
     * @param par                 The value to use for the PAR for this transaction.
     * @param track2EquivalentData The value to use for the Track 2 Equivalent Data for this transaction.
     * @param atc                 The value to use for the Atc for this transaction.
     * @param encryptionKey       The single use key used for this transaction.
     * @return The serialized TransactionCredential object.
     */
    @Override
    public byte[] serializeTransactionCredential(final String digitizedCardId, final byte[] aip, final byte[] cvrMaskAnd,
                                           final byte[] ciacDecline, final byte[] expiryDate, final byte[] iad,
                                           final byte[] panSequenceNumber, final byte[] par, final byte[] track2EquivalentData,
                                           final int atc, final byte[] encryptionKey) {

        Utils.fromByteArrayToHexString(aip);
        Utils.fromByteArrayToHexString(cvrMaskAnd);
        Utils.fromByteArrayToHexString(ciacDecline);
        Utils.fromByteArrayToHexString(expiryDate);
        Utils.fromByteArrayToHexString(iad);
        Utils.fromByteArrayToHexString(panSequenceNumber);
        Utils.fromByteArrayToHexString(par);
        Utils.fromByteArrayToHexString(track2EquivalentData);
        Utils.fromByteArrayToHexString(encryptionKey);

        // The byte arrays go into SingleUseKeyData in the same order as this method's parameters.
        // Swapping two of them still compiles but builds a wrong credential, so keep this call in
        // step with that constructor.
        SingleUseKeyData suk = new SingleUseKeyData(digitizedCardId, aip, cvrMaskAnd, ciacDecline, expiryDate, iad, panSequenceNumber, par, track2EquivalentData, atc, encryptionKey);

        // The returned bytes are the JSON form from SingleUseKeyData.toJson, not a concatenation
        // of the raw fields.
        byte[] serializedContent = SingleUseKeyData.toJson(suk);

        Utils.fromByteArrayToHexString(serializedContent);

        return serializedContent;
    }

    /**
     * Creates a serialized ContactlessLog object from an old transaction log content.
     *
     * @param digitizedCardId             Digitized Card for which the contactless log is built.
     * @param transactionId               The transaction identifier.
     * @param transactionTimestamp        The transaction date and time.
     * @param transactionAmount           The Transaction Amount, in the currency in which the transaction has been performed.
     * @param transactionCurrencyCode     The Currency Code of the transaction in ISO numeric form (e.g: "978" for Euro).
     * @param contactlessTransactionOutcome The outcome of the contactless transaction.
     * @param contactlessFailureReason      The information coming to the register in case of a failure.
     * @return The serialized ContactlessLog object.
     */
    @Override
    public byte[] serializeTransactionLog(final String digitizedCardId, final byte[] transactionId,
                                    final long transactionTimestamp, final long transactionAmount,
                                    final int transactionCurrencyCode, final byte contactlessTransactionOutcome,
                                    final byte[] contactlessFailureReason) {

        Utils.fromByteArrayToHexString(transactionId);
        Utils.fromByteArrayToHexString(new byte[]{contactlessTransactionOutcome});
        Utils.fromByteArrayToHexString(contactlessFailureReason);

        // The old log fields are carried over unchanged: timestamp, amount and currency code (for
        // example 978) are not converted here.
        TransactionLogImpl contactlessLog = new TransactionLogImpl(digitizedCardId, transactionId, transactionTimestamp,
                transactionAmount, transactionCurrencyCode, contactlessTransactionOutcome, contactlessFailureReason);

        // The result is whatever TransactionLogImpl.serialize produces for the rebuilt log object.
        byte[] serializedContent = TransactionLogImpl.serialize(contactlessLog);

        Utils.fromByteArrayToHexString(serializedContent);

        return serializedContent;
    }


}
