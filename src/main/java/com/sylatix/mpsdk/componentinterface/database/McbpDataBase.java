/*
 * Stores the SDK's data per card id: profiles and their version strings, integer card states,
 * transaction credentials with status and timestamp, transaction logs and wallet data, plus the
 * mobile key set and the remote management URL. It is configured by chaining the with and
 * usingOptional methods and initialize, each of which returns an McbpDataBase. Key rollovers go
 * through rolloverData, rolloverMobileKeys and the combined credential and profile rollover.
 */
package com.sylatix.mpsdk.componentinterface.database;

import android.content.Context;
import com.sylatix.mpsdk.componentinterface.SecurityIncidentService;
import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.KeyDataRollover;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedData;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.List;

/**
 * The SDK's card database: profiles, card states, mobile keys, transaction credentials and logs, wallet data.
 */
public interface McbpDataBase {
    List<String> getAllCardIds();

    byte[] getCardProfileByCardId(String cardId);

    String getCardProfileVersionByCardId(String cardId);

    /**
     * Card states are stored as plain ints, so mapping them to CardState happens outside this
     * interface.
     */
    int getCardStateByCardId(String cardId);

    RMKekEncryptedData getEncryptedMobileKey(String keySetId, String type);

    String getFirstTransactionCredentialIdForCardIdWithStatus(String cardId, int status);

    String getMobileKeySetId();

    List<String> getMobileKeyTypesInKeySet(String keySetId);

    String getRemoteManagementUrl();

    byte[] getTransactionCredentialForCardId(String cardId, String timeStamp);

    List<String> getTransactionCredentialIdsForCardId(String cardId);

    /**
     * Status is an int; SingleUseKeyStatus.Status getValue and fromValue convert it, and fromValue
     * throws IllegalArgumentException for a number it does not know.
     */
    int getTransactionCredentialStatusForCardId(String cardId, String credentialId);

    String getTransactionCredentialTimeStampForCardId(String cardId, String credentialId);

    byte[] getTransactionLogByIdForCardId(String cardId, int index);

    List<Integer> getTransactionLogIdsForCardId(String cardId);

    WalletData getWalletData();

    WalletData getWalletDataForCardId(String cardId);

    /**
     * Returns the database, so initialize can sit in the configuration chain.
     */
    McbpDataBase initialize(Context context);

    void rolloverData(KeyDataRollover oldKeys, KeyDataRollover newKeys, byte[] profileSig, byte[] paramBundleSig, byte[] invalidationSig, byte[] revocationSig) throws GeneralSecurityException;

    /**
     * The new keys come in a map keyed by type string, the same kind of key that
     * getEncryptedMobileKey and getMobileKeyTypesInKeySet use.
     */
    void rolloverMobileKeys(String keySetId, HashMap<String, RMKekEncryptedData> encryptedKeys) throws GeneralSecurityException;

    void rolloverTransactionCredentialsAndCardProfiles( HashMap<String, HashMap<String, byte[]>> credentials, HashMap<String, byte[]> profiles);

    void saveCardProfile(String cardId, byte[] encryptedFields, String digitizedCardId) throws GeneralSecurityException;

    void saveCardStateByCardId(String cardId, int state);

    void saveEncryptedMobileKey(String keySetId, String type, RMKekEncryptedData mobileKey);

    void saveRemoteManagementUrl(String cardData);

    void saveTransactionLogForCardId(String cardId, String logId, String timestamp, String dekFingerprint, byte[] logData);

    void saveWalletData(WalletData data);

    void saveWalletDataForCardId(String cardId, WalletData data);

    void updateCardProfile(String cardId, byte[] profile, String version);

    void updateTransactionCredentialStatusForCardId(String cardId, int status, int threshold, String deviceId);

    McbpDataBase usingOptionalDatabaseUpgradeHelper(DatabaseUpgradeHelper helper);

    McbpDataBase usingOptionalSecurityIncidentService(SecurityIncidentService service);

    void wipeAllData();

    void wipeCardProfileAndRelatedData(String cardId);

    void wipeMobileKeysForKeySetId(String keySetId);

    void wipeOldAndSaveNewTransactionCredentialsForCardId(String cardId, List<String> credentialIds, String timeStamp, List<TransactionCredentialInfo> credentialInfos);

    void wipeTransactionCredentialsForCardId(String cardId);

    void wipeTransactionLogByIdForCardId(String cardId, String dekFingerprint);

    void wipeTransactionLogsForCardId(String cardId);

    McbpDataBase withDatabaseCrypto(DatabaseCrypto crypto);

    /**
     * Caps the number of transaction logs and is chained like the other configuration methods.
     */
    McbpDataBase withMaxTransactionLogsCount(int count);
}
