package com.sylatix.upgrade.card;

import com.sylatix.mchipengine.core.data.ByteDataPair;
import com.sylatix.mchipengine.core.data.TlvData;
import com.sylatix.mchipengine.credentials.CredentialsBase;
import com.sylatix.mchipengine.errors.AbortedTransactionException;
import com.sylatix.mchipengine.errors.EngineRuntimeException;
import com.sylatix.mchipengine.errors.ErrorCode;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CryptogramDataType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeyType;
import com.sylatix.mpsdk.componentinterface.SingleUseKey;
import com.sylatix.mpsdk.componentinterface.crypto.DatabaseUpgradeCrypto;
import com.sylatix.upgrade.model.CardDataBundle;
import com.sylatix.mpsdk.utils.bytes.ByteArray;

import java.security.GeneralSecurityException;
import java.util.List;

/**
 * Class used to build data needed for crypto service.
 */
public final class KeyDataBuilder {

    // Fields

    /** Source of the data used to build the cryptogram input. */
    private CredentialsBase engine;

    // Constructors

    public KeyDataBuilder() {}

    /**
     * Creates an instance of Key Data Builder.
     *
     * @param credentialsEngine
     *            Source of the data used to build the cryptogram input
     */
    public KeyDataBuilder(final CredentialsBase credentialsEngine) {
        engine = credentialsEngine;
    }

    /**
     * Creates an array of single use keys from the data objects, encrypting the key data
     * with the local DEK of the crypto service.
     *
     * @param keys
     *            List of keys that need to encrypted
     * @param cryptoService
     *            Crypto service for device that will be used for encryption of data
     * @return array of SingleUseKey objects holding the data encrypted using cryptoService
     * @throws GeneralSecurityException
     *             if encryption of the key data fails
     */
    public static SingleUseKey[] createSingleUseKeys(final List<CardDataBundle> keys,
            final DatabaseUpgradeCrypto cryptoService)
                    throws GeneralSecurityException {

        // Initializing keys array
        final SingleUseKey[] skukeys = new SingleUseKey[keys.size()];

        // Creating keys array from data objects
        for (int i = 0; i < keys.size(); i++) {
            // The method returns one key per list element, in list order, and an empty list gives
            // an empty array. A GeneralSecurityException from encrypting cvv, track2, pin or
            // expiry aborts the whole call.
            final byte[] cvvEncrypted = cryptoService.encryptDataUsingLocalDekKey(keys.get(i)
                    .getCvv())
                    .getEncryptedData();
            final byte[] track2Encrypted = cryptoService.encryptDataUsingLocalDekKey(keys
                    .get(i).getTrack2()).getEncryptedData();
            final byte[] pinEncrypted = cryptoService.encryptDataUsingLocalDekKey(keys.get(i)
                    .getPin()).getEncryptedData();
            final byte[] expiryEncrypted = cryptoService.encryptDataUsingLocalDekKey(keys
                    .get(i).getExpiry()).getEncryptedData();
            // The counter bytes are read as one base-16 number, e.g. {0x00, 0x2A} gives "002A" and
            // atc 42. A value above 0x7FFFFFFF makes parseInt throw NumberFormatException.
            final int atc = Integer.parseInt(ByteArray.of(keys.get(i).getCounter()).toHexString()
                    .toUpperCase(), 16);
            final String label = keys.get(i).getLabel();
            final byte[] track1 = keys.get(i).getTrack1();
            // Cryptogram and track1 are stored as given, without local DEK encryption.
            final byte[] hashEncrypted = keys.get(i).getCryptogram();
            final byte[] idnEncrypted;
            byte[] idnUnencrypted;
            try {
                final byte[] atcBytes = keys.get(i).getAtc();
                // IDN length rule: 16 bytes keep bytes 8 to 15, 8 bytes are used as they are, and
                // anything else, including null, is rejected. That rejection is not caught by the
                // catch below.
                if (atcBytes != null && atcBytes.length == 16) {
                    // A 16-byte IDN is reduced to its last 8 bytes
                    idnUnencrypted = new byte[8];
                    System.arraycopy(atcBytes, 8, idnUnencrypted, 0, 8);
                } else if (atcBytes != null && atcBytes.length == 8) {
                    idnUnencrypted = atcBytes;
                } else {
                    throw new IllegalArgumentException("Invalid IDN");
                }

                idnEncrypted = cryptoService.encryptDataUsingLocalDekKey(idnUnencrypted).getEncryptedData();
            } catch (GeneralSecurityException e) {
                // An encryption failure for the IDN surfaces as IllegalArgumentException, whereas
                // failures of the earlier encryptions propagate as GeneralSecurityException.
                throw new IllegalArgumentException("Invalid IDN");
            }
            // All values are captured before this object is built, so the key no longer reads from
            // the list. Getters with no captured value return null.
            skukeys[i] = new SingleUseKey() {

                @Override
                public String getId() {
                    return label;
                }

                @Override
                public byte[] getHash() {
                    return hashEncrypted;
                }

                @Override
                public byte[] getInfo() {
                    return track1;
                }

                @Override
                public byte[] getSukContactlessUmd() {
                    return track2Encrypted;
                }

                @Override
                public byte[] getSukRemotePaymentUmd() {
                    return expiryEncrypted;
                }

                @Override
                public byte[] getSessionKeyContactlessMd() {
                    return cvvEncrypted;
                }

                @Override
                public byte[] getSessionKeyRemotePaymentMd() {
                    return pinEncrypted;
                }

                @Override
                public byte[] getIdn() {
                    return idnEncrypted;
                }

                @Override
                public int getAtc() {
                    return atc;
                }

                @Override
                public void setStatus(int stat) {
                }

                @Override
                public String getTimestamp() {
                    return null;
                }

                @Override
                public byte[] getSessionKeyContactlessUmd() {
                    return null;
                }

                @Override
                public byte[] getSessionKeyRemotePaymentUmd() {
                    return null;
                }

                @Override
                public void wipe() { // nop
                }

            };

        }
        return skukeys;
    }

    /**
     * Builds the data needed for crypto service.
     *
     * @param keyType
     *            the type of key used for generating cryptogram.
     *
     * @return the cryptogram input
     *
     * @throws AbortedTransactionException
     *             if the crypto module fails during processing
     */
    public final ByteDataPair buildCryptogramInput(final KeyType keyType) throws AbortedTransactionException {

        // The engine is set only by the one-argument constructor. With the no-argument constructor
        // it is null, and the resulting NullPointerException is not mapped to AbortedTransactionException.
        try {

            // Card data (CID) and CVR are committed before the cryptogram, as a DSRP proceed does
            engine.getEmvTagSet().createCardData();
            engine.getEmvTagSet().getCardData().indicateOnlineDecisionSoArqcReturned();
            engine.getEmvTagSet().getContext().setFlagsForApproval();

            // Both cryptograms are computed over the same DE55 data. The MD one feeds
            // buildCryptogramData, and the one for keyType is returned. When keyType is MD, the MD
            // cryptogram is computed twice.
            final BinaryValue de55 = engine.getUpgradeState().getValue(CryptogramDataType.DE55);
            final byte[] cgMd = engine.getCrypto2D().computeApplicationCryptogram(de55.getBytes(), KeyType.MD);

            final byte[] cg = engine.getCrypto2D().computeApplicationCryptogram(de55.getBytes(), keyType);

            final TlvData de39 = ProfileConverter.convert(engine.getTransactionRecord().getQrcProfile().getIssuerApplicationData().getBytes(),
                    engine.getEmvTagSet().getContext().getCvr().getBytes(), cgMd);

            return new ByteDataPair(BinaryValue.of(cg), de39);

        } catch (final EngineRuntimeException e) {
            // Only EngineRuntimeException is mapped to AbortedTransactionException; other exceptions pass through unchanged. The original
            // message is appended to the new one.
            throw new AbortedTransactionException(ErrorCode.UNEXPECTED_ERROR,
                    "Crypto module failed during Cryptogram Input generation: " + e.getMessage());
        }
    }

}
