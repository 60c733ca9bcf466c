/*
 * Hands out the crypto sub-services of an McbpCryptoServices instance and runs key rollovers that
 * re-encrypt stored data from the current key to a new one. Each rollover first tells the listener
 * that transactions are suspended. It then gets the current key id from a KeyLifeCycleManager,
 * starts a rollover that yields the new id, re-encrypts data with rolloverData(current, new,
 * bytes), persists the result and calls rolloverComplete. Any exception triggers abandonRollover
 * and is not rethrown. The finally block resumes transactions on every path.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.card.profile.sdk.DigitizedCardJson;
import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.componentinterface.SingleUseKey;
import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.KeyLifeCycleManager;
import com.sylatix.mpsdk.componentinterface.crypto.McbpCryptoServices;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.RemoteManagementCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.TransactionCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.WalletDataCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.WalletIdentificationDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.keys.EncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.LocalDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedMobileKeys;
import com.sylatix.mpsdk.componentinterface.crypto.keys.WalletDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.database.McbpDataBase;
import com.sylatix.mpsdk.interfaces.KeyRolloverEventListener;
import com.sylatix.mpsdk.interfaces.SecurityServices;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Security service implementation
 */
public class SecurityServicesImpl implements SecurityServices {

    /**
     * Told to suspend transactions before each rollover and to resume them in finally; it is
     * called without a null check, so it must be set.
     */
    private KeyRolloverEventListener rolloverListener;
    private McbpCryptoServices cryptoServices;
    private McbpDataBase database;
    private WalletIdentificationDataProvider walletIdentificationProvider;
    /**
     * May be null; the wallet key rollover then skips the PIN step.
     */
    private PinDataProvider pinDataProvider;
    private LogUtils logger = LogUtils.getInstance("SDK | " + SecurityServicesImpl.class.getName());

    public SecurityServicesImpl(McbpDataBase database,
                                KeyRolloverEventListener rolloverEventListener,
                                McbpCryptoServices cryptoServices,
                                WalletIdentificationDataProvider walletIdentificationProvider,
                                PinDataProvider pinDataProvider) {
        this.database = database;
        this.rolloverListener = rolloverEventListener;
        this.cryptoServices = cryptoServices;
        this.walletIdentificationProvider = walletIdentificationProvider;
        this.pinDataProvider = pinDataProvider;
    }

    @Override
    public DatabaseCrypto getDatabaseCryptoApi() {
        // These getters return whatever the crypto services hold; nothing is cached here.
        return cryptoServices.getDatabaseCrypto();
    }

    @Override
    public RemoteManagementCrypto getRemoteManagementCryptoApi() {
        return cryptoServices.getRemoteManagementCrypto();
    }

    @Override
    public RMKekEncryptedMobileKeys getRemoteManagementKeysForMobileKeySetId(final String mobileKeySetId)
            throws GeneralSecurityException {
        // Reads the three key entries by fixed names; these names must match those written back by
        // rolloverRemoteManagementKeyEncryptionKey, or rolled keys would land under entries this
        // lookup never reads.
        final RMKekEncryptedData dekKey = database
                .getEncryptedMobileKey(mobileKeySetId, "DEK_KEY");
        final RMKekEncryptedData transportKey = database
                .getEncryptedMobileKey(mobileKeySetId, "TRANSPORT_KEY");
        final RMKekEncryptedData macKey = database
                .getEncryptedMobileKey(mobileKeySetId, "MAC_KEY");


        // The returned object captures the values read above, so it is a snapshot; later database
        // changes, including a rollover, do not show through it.
        return new RMKekEncryptedMobileKeys() {

            @Override
            public RMKekEncryptedData getEncryptedDek() {
                return dekKey;
            }

            @Override
            public RMKekEncryptedData getEncryptedTransportKey() {
                return transportKey;
            }

            @Override
            public RMKekEncryptedData getEncryptedMacKey() {
                return macKey;
            }

            @Override
            public String getKeySetId() {
                return mobileKeySetId;
            }
        };

    }

    @Override
    public TransactionCrypto getTransactionCryptoApi() {
        return cryptoServices.getTransactionCrypto();
    }

    @Override
    public WalletDataCrypto getWalletCryptoApi() {
        return cryptoServices.getWalletDataCrypto();
    }

    @Override
    public void rolloverDatabaseStorageKeys() {
        // Suspends before any key id is read; the finally block resumes transactions even if
        // fetching the ids or the rollover itself fails.
        rolloverListener.onTransactionsSuspended();
        KeyLifeCycleManager dekManager = cryptoServices.getDatabaseStorageKeyManager();
        KeyLifeCycleManager macManager = cryptoServices.getDatabaseStorageMacKeyManager();
        try {
            byte[] currentDekId = dekManager.getCurrentKeyId();
            byte[] newDekId = dekManager.startRollover();
            byte[] currentMacKeyId = macManager.getCurrentKeyId();
            byte[] newMacKeyId = macManager.startRollover();
            // Re-encryption of the stored rows is left to the database, which receives both
            // managers and both current/new id pairs, so the DEK and MAC key roll in one pass.
            database.rolloverData(
                    dekManager, macManager,
                    currentDekId, newDekId, currentMacKeyId, newMacKeyId
            );
            // Both managers complete only after the database call returns; if it throws, both are
            // abandoned instead, so the two keys stay in step.
            dekManager.rolloverComplete();
            macManager.rolloverComplete();
        } catch (Exception e) {
            e.getMessage();
            dekManager.abandonRollover();
            macManager.abandonRollover();
        } finally {
            rolloverListener.onTransactionsResumed();
        }
    }

    @Override
    public void rolloverLocalDataEncryptionKey() {
        rolloverListener.onTransactionsSuspended();
        KeyLifeCycleManager dekManager = cryptoServices.getLocalDataEncryptionKeyManager();
        try {
            byte[] currentDekId = dekManager.getCurrentKeyId();
            byte[] newDekId = dekManager.startRollover();
            // Every rolled credential and card profile is first collected in memory and then
            // written in one database call at the end, so a failure on any card means no rolled
            // data is written and the rollover is abandoned.
            List<String> cardIds = database.getAllCardIds();
            // Maps each card id to a map from credential id to the serialized rolled credential.
            HashMap<String, HashMap<String, byte[]>> rolledCredentials = new HashMap<>();
            HashMap<String, byte[]> rolledCardProfileContentMap = new HashMap<>();
            for (String cardId : cardIds) {
                List<String> credentialIds = database
                        .getTransactionCredentialIdsForCardId(cardId);
                HashMap<String, byte[]> dekRolledCredentials = new HashMap<>();
                for (String credentialId : credentialIds) {
                    byte[] credentialJson = database
                            .getTransactionCredentialForCardId(cardId, credentialId);
                    // Each credential is parsed, its seven encrypted fields are re-encrypted from
                    // the current to the new key, and info, ATC and hash are copied unchanged. For
                    // example, 2 cards with 3 credentials each make 42 rolloverData calls here,
                    // plus 2 for the ICC keys below.
                    SingleUseKey singleUseKey = SingleUseKeyData.fromJson(credentialJson);
                    SingleUseKeyData rolledOverSingleUseKey = new SingleUseKeyData(
                            credentialId,
                            singleUseKey.getInfo(),
                            dekManager.rolloverData(
                                    currentDekId,
                                    newDekId,
                                    singleUseKey.getSukContactlessUmd()
                            ),
                            dekManager.rolloverData(
                                    currentDekId,
                                    newDekId,
                                    singleUseKey.getSukRemotePaymentUmd()
                            ),
                            dekManager.rolloverData(
                                    currentDekId,
                                    newDekId,
                                    singleUseKey.getSessionKeyContactlessMd()
                            ),
                            dekManager.rolloverData(
                                    currentDekId,
                                    newDekId,
                                    singleUseKey.getSessionKeyRemotePaymentMd()
                            ),
                            dekManager.rolloverData(
                                    currentDekId,
                                    newDekId,
                                    singleUseKey.getSessionKeyContactlessUmd()
                            ),
                            dekManager.rolloverData(
                                    currentDekId,
                                    newDekId,
                                    singleUseKey.getSessionKeyRemotePaymentUmd()
                            ),
                            dekManager.rolloverData(currentDekId, newDekId, singleUseKey.getIdn()),
                            singleUseKey.getAtc(),
                            singleUseKey.getHash()
                    );
                    byte[] rolledOverSingleUseKeyBlobStr = SingleUseKeyData
                            .toJson(rolledOverSingleUseKey);
                    dekRolledCredentials.put(credentialId, rolledOverSingleUseKeyBlobStr);
                }
                rolledCredentials.put(cardId, dekRolledCredentials);
                // The profile is parsed from its stored bytes so its ICC private key ciphertext
                // can be rolled; a card with no credentials still reaches this step and gets an
                // empty inner map.
                DigitizedCard card = new DigitizedCardJson()
                        .getCard(database.getCardProfileByCardId(cardId));

                // Re-encrypt the ICC private key CRT components under the new key
                byte[] localDataEncryptedBytes = dekManager.rolloverData(
                        currentDekId,
                        newDekId,
                        card.getContactlessPaymentData().getIccPrivateKeyCrtComponents()
                                .getEncryptedData()
                );
                LocalDekEncryptedData internalEncryptedData =
                        new LocalDekEncryptedData(localDataEncryptedBytes);
                // Wrapping makes getContent serialize the profile with only the ICC key ciphertext
                // replaced.
                RolledOverDigitizedCard rolledOverDigitizedCard =
                        new RolledOverDigitizedCard(this, card, internalEncryptedData);
                byte[] cardContent = new DigitizedCardJson().getContent(rolledOverDigitizedCard);

                rolledCardProfileContentMap.put(cardId, cardContent);
            }
            // Both maps are written together; rolloverComplete runs only after this write returns.
            database.rolloverTransactionCredentialsAndCardProfiles(
                    rolledCredentials,rolledCardProfileContentMap);
            dekManager.rolloverComplete();
        } catch (Exception e) {
            dekManager.abandonRollover();
            e.getMessage();
        } finally {
            rolloverListener.onTransactionsResumed();
        }
    }

    @Override
    public void rolloverRemoteManagementKeyEncryptionKey() {
        rolloverListener.onTransactionsSuspended();
        KeyLifeCycleManager kekManager = cryptoServices.getRemoteManagementKeyEncryptionKeyManager();
        try {
            byte[] currentKekId = kekManager.getCurrentKeyId();
            byte[] newKekId = kekManager.startRollover();
            String mobileKeysetId = database.getMobileKeySetId();
            // With no mobile key set stored (a null or empty id), nothing is re-encrypted, yet the
            // rollover is still completed.
            if (mobileKeysetId != null && !mobileKeysetId.isEmpty()) {
                // Reads the three keys through the lookup above, so the names used there and the
                // names put into the map below must agree.
                RMKekEncryptedMobileKeys mobileKeys = getRemoteManagementKeysForMobileKeySetId(
                        mobileKeysetId);
                RMKekEncryptedData rolledOverDek = new RMKekEncryptedData(
                        kekManager.rolloverData(
                                currentKekId, newKekId, mobileKeys.getEncryptedDek()
                                        .getEncryptedData()
                        )
                );
                RMKekEncryptedData rolledOverTransportKey = new RMKekEncryptedData(
                        kekManager.rolloverData(
                                currentKekId, newKekId, mobileKeys.getEncryptedTransportKey()
                                        .getEncryptedData()
                        )
                );
                RMKekEncryptedData rolledOverMacKey = new RMKekEncryptedData(
                        kekManager.rolloverData(
                                currentKekId, newKekId, mobileKeys.getEncryptedMacKey()
                                        .getEncryptedData()
                        )
                );
                HashMap<String, RMKekEncryptedData> rolledOverMobileKeys = new HashMap<>();
                rolledOverMobileKeys.put("DEK_KEY", rolledOverDek);
                rolledOverMobileKeys.put("TRANSPORT_KEY", rolledOverTransportKey);
                rolledOverMobileKeys.put("MAC_KEY", rolledOverMacKey);
                // Writes all three rolled keys in one call under the same key set id.
                database.rolloverMobileKeys(mobileKeysetId, rolledOverMobileKeys);
            }
            kekManager.rolloverComplete();
        } catch (Exception e) {
            kekManager.abandonRollover();
            e.getMessage();
        } finally {
            rolloverListener.onTransactionsResumed();
        }
    }

    @Override
    public void rolloverWalletDataEncryptionKey() {
        rolloverListener.onTransactionsSuspended();
        KeyLifeCycleManager walletDeksManager = cryptoServices.getWalletDataEncryptionKeyManager();
        try {
            byte[] currentWalletDekId = walletDeksManager.getCurrentKeyId();
            byte[] newWalletDekId = walletDeksManager.startRollover();
            // The device fingerprint is always rolled; getEncryptedDeviceFingerPrint must return
            // data, since the result is dereferenced without a check.
            byte[] rolledDeviceFingerprint = walletDeksManager.rolloverData(
                    currentWalletDekId, newWalletDekId,
                    walletIdentificationProvider.getEncryptedDeviceFingerPrint()
                            .getEncryptedData()
            );
            // Hands the rolled fingerprint to the provider now, ahead of the PIN step and
            // rolloverComplete.
            walletIdentificationProvider.onKeyRollover(
                    new WalletDekEncryptedData(rolledDeviceFingerprint)
            );
            if (pinDataProvider != null) {
                EncryptedData encryptedPin = pinDataProvider.getEncryptedCurrentPin();
                // The PIN is rolled only when the provider exists and its ciphertext is non-null
                // and non-empty; a zero-length PIN is left as it is and the rollover still
                // completes.
                if (encryptedPin.getEncryptedData() != null &&
                        encryptedPin.getEncryptedData().length > 0) {
                    byte[] rolledOverPinData = walletDeksManager.rolloverData(
                            currentWalletDekId,
                            newWalletDekId,
                            encryptedPin.getEncryptedData()
                    );
                    WalletDekEncryptedData rolledOverPinObj =
                            new WalletDekEncryptedData(rolledOverPinData);
                    pinDataProvider.onKeyRollover(rolledOverPinObj);
                }
            }
            walletDeksManager.rolloverComplete();
        } catch (Exception e) {
            walletDeksManager.abandonRollover();
            e.getMessage();
        } finally {
            rolloverListener.onTransactionsResumed();
        }
    }

    @Override
    public boolean wipeCryptoParameters() {
        // Delegates the wipe and returns its result unchanged.
        return cryptoServices.wipeCryptoParameters();
    }
}
