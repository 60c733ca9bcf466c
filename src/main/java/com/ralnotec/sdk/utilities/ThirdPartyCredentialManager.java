/*
 * Stores and reads SDK secrets through the ISecretKeeper from the application component, behind
 * one lazily created instance. The whole partner config is kept as a single secret, written by
 * setThirdPartyCredentials and read back by getThirdPartyCredentials. The account id and token are
 * decrypted from the encrypted payload map held by SDKManager and saved as two separate secrets.
 * The partner reload flag lives in preferences and defaults to true.
 */
package com.ralnotec.sdk.utilities;

import com.common.master.proto.messages.SdkConfigKey;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.NucleiPreferences;
import com.ralnotec.sdk.provider.SDKManager;
import com.ralnotec.sdk.security.ISecretKeeper;
import com.ralnotec.sdk.security.SaveSecretCallBack;
import com.ralnotec.sdk.security.util.AESEncryptionUtils;
import com.ralnotec.sdk.security.util.FormatConverter;
import com.ralnotec.sdk.security.util.MD5HashUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import j.d.b;
import j.d.w;

import java.security.GeneralSecurityException;
import java.util.Map;

public class ThirdPartyCredentialManager {
    private static ThirdPartyCredentialManager instance;

    private ISecretKeeper secretKeeper;

    private static final String TAG = "ThirdPartyCredentialManager";

    private ThirdPartyCredentialManager(){
        this.secretKeeper = NucleiApplication.getInstance().getComponent().getSecretKeeper();
    }

    /**
     * Created on the first call; the application component must be ready by then, because the
     * constructor reads the secret keeper from it.
     */
    public static ThirdPartyCredentialManager getInstance() {
        if (instance == null) {
            instance = new ThirdPartyCredentialManager();
        }

        return instance;
    }

    private b setCleverTapAccountId(String accountId) {
        return b.i(secretKeeper.saveSecret("clevertap_account_id", accountId));
    }

    private b setCleverTapAccountToken(String accountToken) {
        return b.i(secretKeeper.saveSecret("clevertap_account_token", accountToken));
    }

    public w<String> getCleverTapAccountId() {
        return secretKeeper.getSecret("clevertap_account_id");
    }

    public w<String> getCleverTapAccountToken() {
        return secretKeeper.getSecret("clevertap_account_token");
    }

    public synchronized w<String> getThirdPartyCredentials() {
        return secretKeeper.getSecret("nuclei_third_party_sdk_credentials");
    }

    /**
     * Saves off the main thread and calls back on the main thread only after the save succeeds; a
     * failure is logged and the callback never runs.
     */
    public synchronized void setThirdPartyCredentials(String data, SaveSecretCallBack saveSecretCallBack) {
        secretKeeper.saveSecret("nuclei_third_party_sdk_credentials", data)
                .subscribeOn(j.d.j0.a.a())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(secretSaved -> saveSecretCallBack.onSecretSaved()
                        , err -> Logger.logException(TAG, err));
    }

    /**
     * Defaults to true, so credentials are fetched when the flag has never been written.
     */
    public boolean shouldReloadPartnerCredential() {
        return NucleiPreferences.getInstance().getBoolean("should_reload_partner_credential", true);
    }

    /**
     * Returns without saving when the payload map is missing or lacks the id, the token or the
     * nonce entry.
     */
    public void updateCleverTapCred(SaveSecretCallBack saveSecretCallBack) {
        Map<String, String> sdkData = SDKManager.getInstance().getSDKConfigData().encryptedPayloadMap;
        if(sdkData==null){
            return;
        }
        if(!(sdkData.containsKey(SdkConfigKey.CLEVERTAP_ACCOUNT_ID.name())
                && sdkData.containsKey(SdkConfigKey.CLEVERTAP_ACCOUNT_TOKEN.name())
                && sdkData.containsKey("nonce"))){
            return;
        }
        try {
            // The AES key is the bytes of the MD5 hash string of the partner key, and both values
            // are decrypted with the same nonce.
            String key = SDKManager.getInstance().getPartnerKey();
            byte[] secretKey = MD5HashUtils.generateMd5Hash(key).getBytes();
            String decryptedCleverTapAccountId = AESEncryptionUtils.decrypt(
                    secretKey,
                    sdkData.get(SdkConfigKey.CLEVERTAP_ACCOUNT_ID.name()),
                    FormatConverter.toBytes(sdkData.get(
                            "nonce"
                    )));

            String decryptedCleverTapAccountToken = AESEncryptionUtils.decrypt(
                    secretKey,
                    sdkData.get(SdkConfigKey.CLEVERTAP_ACCOUNT_TOKEN.name()),
                    FormatConverter.toBytes(sdkData.get(
                            "nonce"
                    )));
            // Reached only when both decryptions succeed; a GeneralSecurityException from either
            // one skips both saves and is only logged.
            b.j(
                    setCleverTapAccountId(decryptedCleverTapAccountId)
                            .o(j.d.j0.a.b()),
                    setCleverTapAccountToken(decryptedCleverTapAccountToken)
                            .o(j.d.j0.a.b()))
                    .k(AndroidSchedulers.mainThread())
                    .e(saveSecretCallBack::onSecretSaved);
        } catch (GeneralSecurityException e) {
            Logger.log(this.getClass()
                    .getSimpleName(), e);
        }
    }

    public void updateShouldReloadPartnerCredentialFlag(boolean shouldReloadPartnerCredential) {
        NucleiPreferences.getInstance()
                .set("should_reload_partner_credential", shouldReloadPartnerCredential);
    }
}
