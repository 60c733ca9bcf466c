/*
 * Presents one synchronized facade over six encrypted stores: card profiles, transaction
 * credentials, mobile keys, wallet data, transaction logs and the remote management URL. The
 * builder-style methods (withDatabaseCrypto, withMaxTransactionLogsCount, usingOptional...) must
 * run before initialize, because initialize copies their values into the shared
 * DatabaseEnvironment and the stores. Reads and writes after that pass straight to one store.
 * Rollover and wipe calls fan out to several stores in a fixed order. The class is also the
 * DatabaseHelper callback, so schema creation and upgrades come back through onCreate and
 * onUpgrade. Most methods also advance two static counters whose parity picks between branches
 * that make the same store call.
 */
package com.sylatix.mpsdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.sylatix.mpsdk.componentinterface.SecurityIncidentService;
import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.KeyDataRollover;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedData;
import com.sylatix.mpsdk.componentinterface.database.DatabaseUpgradeHelper;
import com.sylatix.mpsdk.componentinterface.database.McbpDataBase;
import com.sylatix.mpsdk.componentinterface.database.TransactionCredentialInfo;
import com.sylatix.mpsdk.componentinterface.database.WalletData;
import com.sylatix.mpsdk.cardmodel.DatabaseEnvironment;
import com.sylatix.mpsdk.cardmodel.KeyRolloverData;
import com.sylatix.mpsdk.database2.CardProfileDatabase;
import com.sylatix.mpsdk.database2.DatabaseHelper;
import com.sylatix.mpsdk.database2.EncryptedCardStore;
import com.sylatix.mpsdk.database2.MobileKeysTable;
import com.sylatix.mpsdk.database2.TransactionCredentialStore;
import com.sylatix.mpsdk.database2.TransactionLogStore;
import com.sylatix.mpsdk.database2.WalletDataTable;
import com.sylatix.mpsdk.utils.log.LogUtils;
import com.sylatix.upgrade.DatabaseUpgrader;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.List;

/**
 * Every store field is null until initialize runs, so any data method called before it fails on a
 * null store.
 */
public final class AndroidBasicMcbpDatabase implements DatabaseCallback, McbpDataBase {
    /**
     * Logger tagged "DATABASE"; initialize uses it to report that no security incident service was
     * given.
     */
    private final LogUtils log = LogUtils.getInstance("DATABASE");

    /**
     * Built in initialize from one shared DatabaseEnvironment; the profile, version, state and
     * card-id calls below all go to this store.
     */
    private CardProfileDatabase cardProfiles;
    private TransactionCredentialStore transactionCredentials;
    private MobileKeysTable mobileKeys;
    private WalletDataTable walletData;
    private TransactionLogStore transactionLogs;
    private EncryptedCardStore remoteManagementUrl;

    /**
     * Read only when onUpgrade fires, so it may be set after initialize, as long as that happens
     * before the helper triggers an upgrade; when null, upgrades are skipped.
     */
    private DatabaseUpgradeHelper upgradeHelper;
    /**
     * Captured by initialize into the environment and also passed to DatabaseUpgrader, so it must
     * be set before initialize to reach the stores.
     */
    private DatabaseCrypto databaseCrypto;
    /**
     * Kept from initialize because onUpgrade needs it for the upgrader long after initialize
     * returns.
     */
    private Context context;
    private SecurityIncidentService securityIncidentService;
    /**
     * Passed to TransactionLogStore only at construction; an int field left unset stays 0, and a
     * change after initialize has no effect on the existing store.
     */
    private int maxTransactionLogsCount;

    @Override
    public final synchronized List<String> getAllCardIds() {
        // Each data method adds a fixed odd step to one counter and stores the result mod 128 in
        // the other counter; the parity picks a branch, and here both branches use the same store.
        int counter = rotatingIndexB + 67;
        rotatingIndexA = counter % 128;
        // Both arms of the conditional name cardProfiles, so the ids always come from listCardIds
        // whatever the parity.
        List<String> cardIds = ((counter % 2 != 0 ? 97 : 46) != 97 ? this.cardProfiles : this.cardProfiles)
                .listCardIds();
        int next = rotatingIndexA + 109;
        rotatingIndexB = next % 128;
        if (next % 2 == 0) {
        }
        return cardIds;
    }

    @Override
    public final synchronized byte[] getCardProfileByCardId(String cardId) {
        int counter = rotatingIndexA + 35;
        rotatingIndexB = counter % 128;
        // Returns the stored encrypted profile bytes exactly as getEncryptedData gives them; no
        // decryption happens in this class.
        byte[] profile = ((counter % 2 == 0 ? 43 : 9) != 43 ? this.cardProfiles : this.cardProfiles)
                .getEncryptedData(cardId);
        int next = rotatingIndexB + 91;
        rotatingIndexA = next % 128;
        if (next % 2 != 0) {
        }
        return profile;
    }

    @Override
    public final synchronized String getCardProfileVersionByCardId(String cardId) {
        int counter = rotatingIndexB + 45;
        rotatingIndexA = counter % 128;
        int parity = counter % 2;
        // The returned version string is whatever getCardLabel yields for the id; a missing card
        // is handled by that store, not here.
        String session = this.cardProfiles.getCardLabel(cardId);
        int next = rotatingIndexB + 83;
        rotatingIndexA = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            ((AndroidBasicMcbpDatabase) null).superHashCode();
            return session;
        }
        return session;
    }

    @Override
    public final synchronized int getCardStateByCardId(String cardId) {
        int counter = rotatingIndexA + 69;
        rotatingIndexB = counter % 128;
        // Both parity arms select cardProfiles, so the state value is always read through
        // getStateValue.
        int result = ((counter % 2 == 0 ? 1 : 0) != 1 ? this.cardProfiles : this.cardProfiles)
                .getStateValue(cardId);
        int next = rotatingIndexB + 41;
        rotatingIndexA = next % 128;
        int nextParity = next % 2;
        return result;
    }

    @Override
    public final synchronized RMKekEncryptedData getEncryptedMobileKey(String keySetId, String type) {
        int counter = rotatingIndexB + 53;
        rotatingIndexA = counter % 128;
        // Both branches fetch the key with the same (keySetId, type) pair from the mobile key
        // store.
        if ((counter % 2 != 0 ? 6 : 63) != 63) {
            RMKekEncryptedData mobileKey = this.mobileKeys.getKey(keySetId, type);
            ((AndroidBasicMcbpDatabase) null).superHashCode();
            return mobileKey;
        }
        return this.mobileKeys.getKey(keySetId, type);
    }

    @Override
    public final synchronized String getFirstTransactionCredentialIdForCardIdWithStatus(String cardId, int status) {
        int counter = rotatingIndexB + 55;
        rotatingIndexA = counter % 128;
        String credentialId;
        // Both branches call findTimeStamp with the same cardId and status, and its result is
        // returned as the credential id.
        if ((counter % 2 != 0 ? 86 : 58) != 86) {
            credentialId = this.transactionCredentials.findTimeStamp(cardId, status);
        } else {
            credentialId = this.transactionCredentials.findTimeStamp(cardId, status);
            ((AndroidBasicMcbpDatabase) null).superHashCode();
        }
        int next = rotatingIndexB + 107;
        rotatingIndexA = next % 128;
        int nextParity = next % 2;
        return credentialId;
    }

    @Override
    public final synchronized String getMobileKeySetId() {
        int counter = rotatingIndexA + 115;
        rotatingIndexB = counter % 128;
        // Both arms pick mobileKeys; getStoredKey supplies the key set id.
        String keySetId = ((counter % 2 == 0 ? 1 : 0) != 0 ? this.mobileKeys : this.mobileKeys).getStoredKey();
        int next = rotatingIndexB + 65;
        rotatingIndexA = next % 128;
        int nextParity = next % 2;
        return keySetId;
    }

    @Override
    public final synchronized List<String> getMobileKeyTypesInKeySet(String keySetId) {
        int counter = rotatingIndexA + 115;
        rotatingIndexB = counter % 128;
        int parity = counter % 2;
        // Lists key types for one key set id through listKeyIds.
        List<String> keyTypes = this.mobileKeys.listKeyIds(keySetId);
        int next = rotatingIndexA + 51;
        rotatingIndexB = next % 128;
        int nextParity = next % 2;
        return keyTypes;
    }

    @Override
    public final synchronized String getRemoteManagementUrl() {
        int counter = rotatingIndexB + 3;
        rotatingIndexA = counter % 128;
        // Either branch reads the URL through getCardData on the remote management store.
        if ((counter % 2 != 0 ? 53 : 89) != 89) {
            String url = this.remoteManagementUrl.getCardData();
            ((AndroidBasicMcbpDatabase) null).superHashCode();
            return url;
        }
        return this.remoteManagementUrl.getCardData();
    }

    @Override
    public final synchronized byte[] getTransactionCredentialForCardId(String cardId, String timeStamp) {
        int counter = rotatingIndexA + 11;
        rotatingIndexB = counter % 128;
        // Both arms choose transactionCredentials; cardId plus timeStamp select the encrypted
        // credential.
        byte[] credential = ((counter % 2 == 0 ? 37 : 32) != 37 ? this.transactionCredentials
                : this.transactionCredentials).getEncryptedCredential(cardId, timeStamp);
        int next = rotatingIndexB + 107;
        rotatingIndexA = next % 128;
        if ((next % 2 != 0 ? 0 : 10) != 0) {
            return credential;
        }
        ((AndroidBasicMcbpDatabase) null).superHashCode();
        return credential;
    }

    @Override
    public final synchronized List<String> getTransactionCredentialIdsForCardId(String cardId) {
        int counter = rotatingIndexB + 71;
        rotatingIndexA = counter % 128;
        int parity = counter % 2;
        // Credential ids for a card come from getCredentialIds.
        List<String> credentialIds = this.transactionCredentials.getCredentialIds(cardId);
        int next = rotatingIndexA + 11;
        rotatingIndexB = next % 128;
        if (next % 2 == 0) {
        }
        return credentialIds;
    }

    @Override
    public final synchronized int getTransactionCredentialStatusForCardId(String cardId, String credentialId) {
        int counter = rotatingIndexA + 13;
        rotatingIndexB = counter % 128;
        // Both branches return getStatus for the same card and credential ids.
        if ((counter % 2 == 0 ? 0 : 1) != 0) {
            return this.transactionCredentials.getStatus(cardId, credentialId);
        }
        return this.transactionCredentials.getStatus(cardId, credentialId);
    }

    @Override
    public final String getTransactionCredentialTimeStampForCardId(String cardId, String credentialId) {
        // Unlike the other data reads, this method is not synchronized, so its store call and
        // counter updates can run at the same time as another thread's synchronized call.
        int counter = rotatingIndexA + 93;
        rotatingIndexB = counter % 128;
        int parity = counter % 2;
        String session = this.transactionCredentials.findCredentialValue(cardId, credentialId);
        int next = rotatingIndexB + 27;
        rotatingIndexA = next % 128;
        if ((next % 2 != 0 ? 19 : 70) != 19) {
            return session;
        }
        ((AndroidBasicMcbpDatabase) null).superHashCode();
        return session;
    }

    @Override
    public final synchronized byte[] getTransactionLogByIdForCardId(String cardId, int index) {
        int counter = rotatingIndexA + 31;
        rotatingIndexB = counter % 128;
        int parity = counter % 2;
        // The int index picks one log entry of the card; the bytes are returned as stored.
        byte[] logEntry = this.transactionLogs.loadEncryptedDek(cardId, index);
        int next = rotatingIndexA + 23;
        rotatingIndexB = next % 128;
        if (next % 2 == 0) {
        }
        return logEntry;
    }

    @Override
    public final synchronized List<Integer> getTransactionLogIdsForCardId(String cardId) {
        int counter = rotatingIndexA + 63;
        rotatingIndexB = counter % 128;
        List<Integer> logIds;
        if ((counter % 2 == 0 ? 1 : 0) != 0) {
            // Both branches fetch the same list of entry indexes for the card.
            logIds = this.transactionLogs.getEntryIndexes(cardId);
            ((AndroidBasicMcbpDatabase) null).superHashCode();
        } else {
            logIds = this.transactionLogs.getEntryIndexes(cardId);
        }
        int next = rotatingIndexB + 61;
        rotatingIndexA = next % 128;
        if (next % 2 != 0) {
        }
        return logIds;
    }

    @Override
    public final synchronized WalletData getWalletData() {
        int counter = rotatingIndexA + 119;
        rotatingIndexB = counter % 128;
        // Delegates to getWalletDataForCardId with a key built by decodeString: an even counter
        // builds it with step 94, an odd counter with step 60, which is the step saveWalletData
        // always uses.
        WalletData data = this.getWalletDataForCardId((counter % 2 == 0 ? 0 : 1) != 1
                ? this.decodeString(-1155662369, (short) 94, 912960038, -1347385246).intern()
                : this.decodeString(-1155662369, (short) 60, 912960038, -1347385246).intern());
        int next = rotatingIndexB + 79;
        rotatingIndexA = next % 128;
        int nextParity = next % 2;
        return data;
    }

    @Override
    public final synchronized WalletData getWalletDataForCardId(String cardId) {
        int counter = rotatingIndexA + 97;
        rotatingIndexB = counter % 128;
        int parity = counter % 2;
        // Wallet data is kept per key; this reads the row for the given id through loadWalletData.
        WalletData data = this.walletData.loadWalletData(cardId);
        int next = rotatingIndexA + 37;
        rotatingIndexB = next % 128;
        int nextParity = next % 2;
        return data;
    }

    @Override
    public final McbpDataBase initialize(Context context) {
        // Stored so onUpgrade can hand it to the upgrader later.
        this.context = context;
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
        // Registering here makes DatabaseHelper call back into onCreate and onUpgrade of this
        // instance.
        dbHelper.registerCallback(this);
        // One environment is shared by all six stores, so they use the same crypto, helper and
        // incident service given before this call.
        DatabaseEnvironment environment = new DatabaseEnvironment(this.context, this.databaseCrypto, dbHelper, 
                this.securityIncidentService);
        this.cardProfiles = new CardProfileDatabase(environment);
        this.transactionCredentials = new TransactionCredentialStore(environment);
        this.mobileKeys = new MobileKeysTable(environment);
        this.walletData = new WalletDataTable(environment);
        // Only the log store gets the configured maximum; if withMaxTransactionLogsCount was never
        // called it gets 0.
        this.transactionLogs = new TransactionLogStore(environment, this.maxTransactionLogsCount);
        this.remoteManagementUrl = new EncryptedCardStore(environment);
        // The condition is true only when no security incident service was set, and then just an
        // info line is logged; initialization still goes on.
        if ((this.securityIncidentService == null ? 1 : 36) != 36) {
            int counter = rotatingIndexA + 21;
            rotatingIndexB = counter % 128;
            int parity = counter % 2;
            this.log.infoLog("AndroidBasicMcbpDatabase | Security incident service is disabled");
        }
        // Both outcomes return this, so the call can be chained.
        int next = rotatingIndexA + 105;
        rotatingIndexB = next % 128;
        if ((next % 2 == 0 ? 57 : 88) != 57) {
            return this;
        }
        ((AndroidBasicMcbpDatabase) null).superHashCode();
        return this;
    }

    @Override
    public final synchronized void rolloverData(KeyDataRollover oldKeys, KeyDataRollover newKeys, byte[] profileSig, 
            byte[] paramBundleSig, byte[] invalidationSig, byte[] revocationSig) throws GeneralSecurityException {
        // Bundles old and new key data plus four signature arrays into one object that every store
        // receives.
        KeyRolloverData panelMode = new KeyRolloverData(oldKeys, newKeys, profileSig, paramBundleSig, invalidationSig
                , revocationSig);
        // Stores are processed in a fixed order: profiles, credentials, mobile keys, wallet, URL,
        // then logs; a GeneralSecurityException from one stops the rest, leaving earlier stores
        // already changed.
        this.cardProfiles.resignAll(panelMode);
        this.transactionCredentials.rolloverKeys(panelMode);
        this.mobileKeys.migrate(panelMode);
        this.walletData.reencryptAll(panelMode);
        this.remoteManagementUrl.rolloverMacs(panelMode);
        this.transactionLogs.rolloverEntries(panelMode);
        int counter = rotatingIndexB + 19;
        rotatingIndexA = counter % 128;
        if ((counter % 2 != 0 ? 59 : 82) != 82) {
            ((AndroidBasicMcbpDatabase) null).superHashCode();
            return;
        }
    }

    @Override
    public final synchronized void rolloverMobileKeys(String keySetId, HashMap<String, RMKekEncryptedData> encryptedKeys)
            throws GeneralSecurityException {
        // Both arms select mobileKeys, so all entries of the map are handed to saveAll under
        // keySetId.
        int counter = rotatingIndexB + 19;
        rotatingIndexA = counter % 128;
        ((counter % 2 != 0 ? 0 : 1) != 1 ? this.mobileKeys : this.mobileKeys).saveAll(keySetId, encryptedKeys);
        int next = rotatingIndexA + 81;
        rotatingIndexB = next % 128;
        int nextParity = next % 2;
    }

    @Override
    public final synchronized void rolloverTransactionCredentialsAndCardProfiles(
            HashMap<String, HashMap<String, byte[]>> credentials, HashMap<String, byte[]> profiles) {
        int counter = rotatingIndexA + 123;
        rotatingIndexB = counter % 128;
        // Either branch updates profiles first and credentials second; the outer map of
        // credentials is keyed by card id, the inner by credential id.
        if ((counter % 2 == 0 ? 79 : 53) != 53) {
            this.cardProfiles.updateCardDataBatch(profiles);
            this.transactionCredentials.bulkUpdate(credentials);
            return;
        }
        this.cardProfiles.updateCardDataBatch(profiles);
        this.transactionCredentials.bulkUpdate(credentials);
    }

    @Override
    public final synchronized void saveCardProfile(String cardId, byte[] encryptedFields, String digitizedCardId)
            throws GeneralSecurityException {
        int counter = rotatingIndexB + 39;
        rotatingIndexA = counter % 128;
        // Both branches insert the card with the same three arguments; a GeneralSecurityException
        // from insertCard reaches the caller.
        if ((counter % 2 != 0 ? 1 : 0) != 1) {
            this.cardProfiles.insertCard(cardId, encryptedFields, digitizedCardId);
            return;
        }

        this.cardProfiles.insertCard(cardId, encryptedFields, digitizedCardId);
    }

    @Override
    public final synchronized void saveCardStateByCardId(String cardId, int state) {
        int counter = rotatingIndexB + 39;
        rotatingIndexA = counter % 128;
        int parity = counter % 2;
        // Writes the new state through updateCardState; the result is not checked here.
        this.cardProfiles.updateCardState(cardId, state);
        int next = rotatingIndexB + 103;
        rotatingIndexA = next % 128;
        if (next % 2 != 0) {
        }
    }

    @Override
    public final synchronized void saveEncryptedMobileKey(String keySetId, String type, RMKekEncryptedData mobileKey) {
        int counter = rotatingIndexB + 45;
        rotatingIndexA = counter % 128;
        int parity = counter % 2;
        // Saves one key under (keySetId, type) through saveKey.
        this.mobileKeys.saveKey(keySetId, type, mobileKey);
        int next = rotatingIndexA + 61;
        rotatingIndexB = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            ((AndroidBasicMcbpDatabase) null).superHashCode();
            return;
        }
    }

    @Override
    public final synchronized void saveRemoteManagementUrl(String cardData) {
        // Both arms select the URL store, which keeps the value through saveCardData.
        int counter = rotatingIndexA + 15;
        rotatingIndexB = counter % 128;
        ((counter % 2 == 0 ? 41 : 27) != 27 ? this.remoteManagementUrl : this.remoteManagementUrl)
                .saveCardData(cardData);
        int next = rotatingIndexB + 85;
        rotatingIndexA = next % 128;
        if (next % 2 != 0) {
        }
    }

    @Override
    public final synchronized void saveTransactionLogForCardId(String cardId, String logId, String timestamp,
            String dekFingerprint, byte[] logData) {
        int counter = rotatingIndexA + 103;
        rotatingIndexB = counter % 128;
        int parity = counter % 2;
        // All five arguments go unchanged to saveEntry; any limit on entry count lives in the
        // store, which was given maxTransactionLogsCount.
        this.transactionLogs.saveEntry(cardId, logId, timestamp, dekFingerprint, logData);
        int next = rotatingIndexA + 81;
        rotatingIndexB = next % 128;
        int nextParity = next % 2;
    }

    @Override
    public final synchronized void saveWalletData(WalletData data) {
        int counter = rotatingIndexB + 15;
        rotatingIndexA = counter % 128;
        int parity = counter % 2;
        // Writes under the key decodeString builds with step 60, the same one getWalletData reads
        // on its odd-counter path.
        this.saveWalletDataForCardId(this.decodeString(-1155662369, (short) 60, 912960038, -1347385246).intern(), data);
        int next = rotatingIndexA + 41;
        rotatingIndexB = next % 128;
        if (next % 2 == 0) {
        }
    }

    @Override
    public final synchronized void saveWalletDataForCardId(String cardId, WalletData data) {
        int counter = rotatingIndexA + 71;
        rotatingIndexB = counter % 128;
        int parity = counter % 2;
        // Writes wallet data for the given key through saveWalletData.
        this.walletData.saveWalletData(cardId, data);
        int next = rotatingIndexB + 57;
        rotatingIndexA = next % 128;
        int nextParity = next % 2;
    }

    @Override
    public final synchronized void updateCardProfile(String cardId, byte[] profile, String version) {
        int counter = rotatingIndexA + 51;
        rotatingIndexB = counter % 128;
        // Both branches pass the same id, profile and version to updateCardData.
        if ((counter % 2 == 0 ? 3 : 57) != 3) {
            this.cardProfiles.updateCardData(cardId, profile, version);
            return;
        }

        this.cardProfiles.updateCardData(cardId, profile, version);
        ((AndroidBasicMcbpDatabase) null).superHashCode();
    }

    @Override
    public final synchronized void updateTransactionCredentialStatusForCardId(String cardId, int status, int threshold,
            String deviceId) {
        // Both arms pick transactionCredentials; status, threshold and device id go to
        // updateCounter together.
        int counter = rotatingIndexA + 59;
        rotatingIndexB = counter % 128;
        ((counter % 2 == 0 ? 0 : 1) != 1 ? this.transactionCredentials : this.transactionCredentials)
                .updateCounter(cardId, status, threshold, deviceId);
        int next = rotatingIndexB + 57;
        rotatingIndexA = next % 128;
        int nextParity = next % 2;
    }

    @Override
    public final McbpDataBase usingOptionalDatabaseUpgradeHelper(DatabaseUpgradeHelper helper) {
        int counter = rotatingIndexA + 87;
        int index = counter % 128;
        rotatingIndexB = index;
        if (counter % 2 == 0) {
        }
        // Only stored here; it is checked when onUpgrade runs.
        this.upgradeHelper = helper;
        index += 101;
        rotatingIndexA = index % 128;
        int parity = index % 2;
        return this;
    }

    @Override
    public final McbpDataBase usingOptionalSecurityIncidentService(SecurityIncidentService service) {
        int counter = rotatingIndexA + 113;
        int index = rotatingIndexB = counter % 128;
        int parity = counter % 2;
        // Must be set before initialize, since initialize copies it into the environment and logs
        // when it is null.
        this.securityIncidentService = service;
        int next = index + 79;
        rotatingIndexA = next % 128;
        if ((next % 2 != 0 ? 32 : 83) != 32) {
            return this;
        }
        ((AndroidBasicMcbpDatabase) null).superHashCode();
        return this;
    }

    @Override
    public final synchronized void wipeAllData() {
        int counter = rotatingIndexA + 79;
        rotatingIndexB = counter % 128;
        int parity = counter % 2;
        // Clears all six stores in this order: mobile keys, profiles, credentials, logs, wallet,
        // URL; an exception midway leaves the later stores untouched.
        this.mobileKeys.deleteAll();
        this.cardProfiles.deleteAll();
        this.transactionCredentials.clearAll();
        this.transactionLogs.clearAll();
        this.walletData.deleteAllRows();
        this.remoteManagementUrl.clearEntries();
        int next = rotatingIndexA + 1;
        rotatingIndexB = next % 128;
        int nextParity = next % 2;
    }

    @Override
    public final synchronized void wipeCardProfileAndRelatedData(String cardId) {
        int counter = rotatingIndexB + 117;
        rotatingIndexA = counter % 128;
        int parity = counter % 2;
        // Only the card profile store is called; credentials, logs and wallet rows are not touched
        // by this method.
        this.cardProfiles.deleteCard(cardId);
        int next = rotatingIndexA + 117;
        rotatingIndexB = next % 128;
        int nextParity = next % 2;
    }

    @Override
    public final synchronized void wipeMobileKeysForKeySetId(String keySetId) {
        int counter = rotatingIndexA + 37;
        rotatingIndexB = counter % 128;
        // Both branches remove the key set through deleteEntry.
        if ((counter % 2 == 0 ? 1 : 0) != 1) {
            this.mobileKeys.deleteEntry(keySetId);
            return;
        }

        this.mobileKeys.deleteEntry(keySetId);
        ((AndroidBasicMcbpDatabase) null).superHashCode();
    }

    @Override
    public final synchronized void wipeOldAndSaveNewTransactionCredentialsForCardId(String cardId, 
            List<String> credentialIds, String timeStamp, List<TransactionCredentialInfo> credentialInfos) {
        int counter = rotatingIndexA + 107;
        rotatingIndexB = counter % 128;
        // Both branches hand the old ids and new infos to replaceCredentials in one call, so the
        // swap happens inside that store.
        if ((counter % 2 == 0 ? 1 : 0) != 1) {
            this.transactionCredentials.replaceCredentials(cardId, credentialIds, timeStamp, credentialInfos);
            return;
        }

        this.transactionCredentials.replaceCredentials(cardId, credentialIds, timeStamp, credentialInfos);
    }

    @Override
    public final synchronized void wipeTransactionCredentialsForCardId(String cardId) {
        int counter = rotatingIndexB + 53;
        rotatingIndexA = counter % 128;
        // Both branches remove every credential of the card through deleteByCard.
        if ((counter % 2 != 0 ? 68 : 35) != 68) {
            this.transactionCredentials.deleteByCard(cardId);
            return;
        }

        this.transactionCredentials.deleteByCard(cardId);
        ((AndroidBasicMcbpDatabase) null).superHashCode();
    }

    @Override
    public final synchronized void wipeTransactionLogByIdForCardId(String cardId, String dekFingerprint) {
        int counter = rotatingIndexA + 7;
        rotatingIndexB = counter % 128;
        // Both branches pass cardId and dekFingerprint to updateRecord.
        if ((counter % 2 == 0 ? 30 : 44) != 30) {
            this.transactionLogs.updateRecord(cardId, dekFingerprint);
        } else {
            this.transactionLogs.updateRecord(cardId, dekFingerprint);
            ((AndroidBasicMcbpDatabase) null).superHashCode();
        }
        int next = rotatingIndexB + 99;
        rotatingIndexA = next % 128;
        int nextParity = next % 2;
    }

    @Override
    public final synchronized void wipeTransactionLogsForCardId(String cardId) {
        int counter = rotatingIndexA + 101;
        rotatingIndexB = counter % 128;
        int parity = counter % 2;
        // Removes all log entries of the card through removeCard.
        this.transactionLogs.removeCard(cardId);
        int next = rotatingIndexA + 29;
        rotatingIndexB = next % 128;
        int nextParity = next % 2;
    }

    @Override
    public final McbpDataBase withDatabaseCrypto(DatabaseCrypto crypto) {
        int counter = rotatingIndexA + 97;
        rotatingIndexB = counter % 128;
        // Both branches store the crypto and return this for chaining; it must precede initialize.
        if ((counter % 2 == 0 ? 42 : 25) != 42) {
            this.databaseCrypto = crypto;
            return this;
        }
        this.databaseCrypto = crypto;
        return this;
    }

    @Override
    public final McbpDataBase withMaxTransactionLogsCount(int count) {
        int index = rotatingIndexB;
        int counter = index + 33;
        rotatingIndexA = counter % 128;
        int parity = counter % 2;
        // Takes effect only if set before initialize builds the log store.
        this.maxTransactionLogsCount = count;
        int next = index + 111;
        rotatingIndexA = next % 128;
        int nextParity = next % 2;
        return this;
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int version) {
        int counter = rotatingIndexA + 93;
        rotatingIndexB = counter % 128;
        // Both parity paths return early when no upgrade helper was set, so without one an upgrade
        // request does nothing here.
        if ((counter % 2 == 0 ? 1 : 0) != 1) {
            if (this.upgradeHelper == null) {
                return;
            }
        } else if (this.upgradeHelper == null) {
            return;
        }

        // A fresh upgrader is configured on every call with the open database, saved context,
        // crypto and helper.
        DatabaseUpgrader upgrader = new DatabaseUpgrader();
        upgrader.configure(database, this.context, this.databaseCrypto, this.upgradeHelper);
        // The version passed in is the one the upgrade starts from.
        upgrader.upgradeFromVersion(version);
        int next = rotatingIndexA + 71;
        rotatingIndexB = next % 128;
        int nextParity = next % 2;
    }

    @Override
    public final synchronized void onCreate(SQLiteDatabase db) {
        int counter = rotatingIndexB + 33;
        rotatingIndexA = counter % 128;
        int parity = counter % 2;
        // Runs six SQL statements in fixed order, each built by decodeString and interned; an
        // exception from execSQL stops the remaining statements.
        db.execSQL(this.decodeString(-1155662234, (short) -10, 912958965, -1347385266).intern());
        db.execSQL(this.decodeString(-1155662309, (short) -64, 912959113, -1347385266).intern());
        db.execSQL(this.decodeString(-1155662205, (short) -50, 912959186, -1347385266).intern());
        db.execSQL(this.decodeString(-1155662114, (short) -125, 912959363, -1347385266).intern());
        db.execSQL(this.decodeString(-1155662150, (short) 75, 912959631, -1347385266).intern());
        db.execSQL(this.decodeString(-1155662207, (short) 24, 912959863, -1347385266).intern());
        int next = rotatingIndexA + 67;
        rotatingIndexB = next % 128;
        if (next % 2 == 0) {
        }
    }

    // Counters advanced on every call; their parity selects between branches.
    private static int rotatingIndexB = 1;
    /**
     * Added to charSeed to form the first character of each decoded string; set in the static
     * block.
     */
    private static int charOffset;
    private static int rotatingIndexA;
    /**
     * Used in decodeString as an index offset and as a shift distance; Java uses only its low five
     * bits when shifting an int.
     */
    private static int decodeShift = -912958965;
    /**
     * Byte table read by decodeString; a null table sends decodeString into its short[] paths.
     */
    private static byte[] encodedStrings;
    /**
     * Added to lengthSeed to form the string length, and to a table byte when the length is read
     * from the table.
     */
    private static int stringKeyOffset = 1155662383;
    static {
        // The table is filled from a 1086-byte copy, and then charOffset is set.
        try {
            byte[] data = new byte[1086];
            System.arraycopy(""
                    .getBytes("ISO-8859-1"), 0, data, 0, 1086);
            encodedStrings = data;
            charOffset = 1347385333;
        } catch (Throwable thrown) {
            // Any failure here is rethrown unchecked, so it surfaces as an error while the class
            // initializes.
            throw AndroidBasicMcbpDatabase.rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to a type variable is erased, so the original throwable, checked or not, is
        // thrown unchanged; the RuntimeException return type lets callers write "throw
        // rethrow(...)".
        throw (T) thrown;
    }

    // Builds a string from the encoded table: the first char comes from charSeed,
    // each following one adds the next table byte (read backwards) plus step.
    private static String decodeString(int lengthSeed, short step, int index, int charSeed) {
        StringBuilder builder = new StringBuilder();
        int keyOffset = stringKeyOffset;
        // A sum of exactly -1 means the length is not given by the seed and is read from the table
        // instead.
        int length = lengthSeed + keyOffset;
        int lengthFromTable;
        // lengthFromTable is 1 only for that -1 case; any other sum is used directly as the
        // length.
        if ((length == -1 ? 1 : 0) != 0) {
            lengthFromTable = 1;
        } else {
            int counter = rotatingIndexB + 79;
            rotatingIndexA = counter % 128;
            int parity = counter % 2;
            lengthFromTable = 0;
        }
        // True only when lengthFromTable is 1.
        if ((lengthFromTable != 0 ? 23 : 85) != 85) {
            byte[] table = encodedStrings;
            if (table != null) {
                int counter = rotatingIndexB + 71;
                rotatingIndexA = counter % 128;
                // The table byte plus keyOffset is narrowed to a byte, so the length lies between
                // -128 and 127; an odd counter indexes with a shift, an even one with an addition.
                length = (byte) ((counter % 2 != 0 ? table[index << decodeShift] : table[decodeShift + index])
                        + keyOffset);
            } else {
                length = (short) (((short[]) null)[decodeShift + index] + keyOffset);
            }
        }
        // A length of zero or less yields an empty string.
        if (length > 0) {
            int counter = rotatingIndexA + 23;
            rotatingIndexB = counter % 128;
            int base;
            int adjust;
            if ((counter % 2 == 0 ? 0 : 1) != 1) {
                // An even counter derives the start position by subtraction and shifts; an odd one
                // by index + length - 2 + decodeShift.
                base = index - length >>> 5 >> decodeShift;
                if ((lengthFromTable != 0 ? 62 : 64) == 64) {
                    adjust = 0;
                } else {
                    adjust = 1;
                }
            } else {
                base = index + length - 2 + decodeShift;
                if (lengthFromTable == 0) {
                    adjust = 0;
                } else {
                    adjust = 1;
                }
            }
            // adjust is 1 only when the length came from the table, which moves the start one byte
            // further.
            int position = base + adjust;
            // The first character needs no table byte; for example, if charSeed + charOffset were
            // 97 the string would start with 'a'.
            char current = (char) (charSeed + charOffset);
            builder.append(current);
            // Runs length - 1 times, so a length of 1 gives just the first character.
            for (int charIndex = 1; (charIndex < length ? 0 : 1) != 1; charIndex++) {
                byte[] table = encodedStrings;
                if (table != null) {
                    int loopCounter = rotatingIndexB + 45;
                    rotatingIndexA = loopCounter % 128;
                    int loopParity = loopCounter % 2;
                    // Each character is the previous one plus a table byte plus step, with
                    // position moving backwards; for example, from 'a' (97) with a byte sum of 2
                    // the next is 'c', and the char arithmetic wraps past 65535.
                    current += (byte) (table[position] + step);
                    position--;
                } else {
                    current += (short) (((short[]) null)[position] + step);
                    position--;
                }
                builder.append(current);
            }
        }
        // The caller interns the result, so equal decoded strings share one instance.
        return builder.toString();
    }

    /**
     * Returns the identity-based hash from Object, since this class does not override hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
