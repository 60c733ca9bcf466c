/*
 * Implements the SDK's token calls: the public instance methods start with verifyAndCheckSDK, then
 * check their inputs and either build a request object for the server or apply a server response
 * to local storage through tokenDao, tvlDao and settingsDao. Responses carrying encrypted key
 * material are decrypted with cryptoServiceProvider, using the key and data of the session held by
 * SessionHolder; when that session is not valid, DASServiceManager.getInstance is called and the
 * session is read again. Writes that span keys and dynamic parameters run inside a tokenDao
 * transaction, and a change to the selected card is followed by preProcessSelectedCardTokenInfo.
 * Deletions and resumes start an in-package service through an Intent, and static helpers run the
 * SafetyNet checks and record the result in the device-trusted setting.
 */
package com.pelvinex.cbp.sdk;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.safetynet.HarmfulAppsData;
import com.protect.strings.StringCipher;
import com.pelvinex.cbp.external.aam.ReplenishAckRequest;
import com.pelvinex.cbp.external.aam.ReplenishRequest;
import com.pelvinex.cbp.external.aam.Signature;
import com.pelvinex.cbp.external.common.AidInfo;
import com.pelvinex.cbp.external.common.Base64;
import com.pelvinex.cbp.external.common.CardMetadataUpdateResponse;
import com.pelvinex.cbp.external.common.DeviceInfo;
import com.pelvinex.cbp.external.common.DynParams;
import com.pelvinex.cbp.external.common.EnrollDeviceCerts;
import com.pelvinex.cbp.external.common.Hex;
import com.pelvinex.cbp.external.common.NullAndEmptyValueValidator;
import com.pelvinex.cbp.external.common.ODAData;
import com.pelvinex.cbp.external.common.ReplenishODAData;
import com.pelvinex.cbp.external.common.ReplenishODAResponse;
import com.pelvinex.cbp.external.common.TokenInfo;
import com.pelvinex.cbp.external.common.UpdateReason;
import com.pelvinex.cbp.external.enp.InitiateRepersoResponse;
import com.pelvinex.cbp.external.enp.ProvisionAckRequest;
import com.pelvinex.cbp.external.enp.ProvisionResponse;
import com.pelvinex.cbp.external.enp.ProvisioningStatus;
import com.pelvinex.cbp.external.enp.RepersoTokenRequest;
import com.pelvinex.cbp.external.enp.RepersoTokenResponse;
import com.pelvinex.cbp.external.lcm.LcmTokenRequest;
import com.pelvinex.cbp.crypto.KeyStoreHelper;
import com.pelvinex.cbp.sdk.facade.DASService;
import com.pelvinex.cbp.sdk.facade.DASServiceManager;
import com.pelvinex.cbp.sdk.facade.DasDeviceInfo;
import com.pelvinex.cbp.sdk.facade.EnrollDeviceDasRequest;
import com.pelvinex.cbp.sdk.facade.EnrollDeviceDasResponse;
import com.pelvinex.cbp.sdk.facade.SafetyNetWrapper;
import com.pelvinex.cbp.sdk.facade.TokenRepersoStatus;
import com.pelvinex.cbp.sdk.facade.activeaccountmanagement.RequestMapperUtil;
import com.pelvinex.cbp.sdk.facade.data.KeyType;
import com.pelvinex.cbp.sdk.facade.data.LcmParams;
import com.pelvinex.cbp.sdk.facade.data.NotificationAction;
import com.pelvinex.cbp.sdk.facade.data.TokenData;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.facade.data.TokenStatus;
import com.pelvinex.cbp.sdk.facade.data.TokenType;
import com.pelvinex.cbp.sdk.facade.data.TvlEntry;
import com.pelvinex.cbp.sdk.facade.error.ReasonCode;
import com.pelvinex.cbp.sdk.facade.exception.CryptoException;
import com.pelvinex.cbp.sdk.facade.exception.DeviceIDValidationException;
import com.pelvinex.cbp.sdk.facade.exception.InvalidInputException;
import com.pelvinex.cbp.sdk.facade.exception.InvalidInputForReplenishmentException;
import com.pelvinex.cbp.sdk.facade.exception.TokenInvalidException;
import com.pelvinex.cbp.sdk.facade.exception.TokenKeyInvalidException;
import com.pelvinex.cbp.sdk.facade.exception.VisaPaymentSDKException;
import com.pelvinex.cbp.sdk.facade.util.MiscUtils;
import com.pelvinex.cbp.sdk.facade.util.Utils;
import com.pelvinex.cbp.sdk.facade.util.Validator;
import com.pelvinex.cbp.sdk.keys.KeyMaterial;
import com.pelvinex.cbp.sdk.scheduler.ScheduleHelper;
import com.pelvinex.cbp.sdk.session.SdkSession;
import com.pelvinex.cbp.sdk.session.SessionHolder;
import com.pelvinex.cbp.sdk.storage.dao.SettingsDao;
import com.pelvinex.cbp.sdk.storage.dao.TokenDao;
import com.pelvinex.cbp.sdk.storage.dao.model.TokenDetails;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Abstract; tokenDao, tvlDao, settingsDao, cryptoServiceProvider and helpers such as
 * verifyAndCheckSDK, getSelectedCard and isTokenRepersoComplete are inherited, not declared here.
 */
public abstract class SdkServiceImpl extends SdkBase {

    /**
     * Log tag holding the simple class name, assigned in the static block after the string key.
     */
    private static final String TAG;
    // Key for the encoded string constants
    private static int[] stringKey;

    static {
        // Must run before any decodeString call, because decodeString clones stringKey and would
        // fail while it is still null.
        initStringKey();
        TAG = SdkServiceImpl.class.getSimpleName();
    }

    // Decodes an encoded string constant
    private static String decodeString(int[] data, int length) {
        // Each int holds two 16-bit chars, high half first, and each pair of ints forms a
        // four-char block that StringCipher.decrypt works on in place.
        char[] block = new char[4];
        char[] chars = new char[data.length << 1];
        // Each call takes a fresh copy of the key, so stringKey stays as initStringKey set it,
        // whatever decrypt does with the array it is given.
        int[] key = (int[]) stringKey.clone();
        // The loop reads data[i + 1], so data needs an even length; four ints yield eight chars.
        for (int i = 0; i < data.length; i += 2) {
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            int next = i + 1;
            block[2] = (char) (data[next] >> 16);
            block[3] = (char) data[next];
            StringCipher.decrypt(block, key, false);
            int offset = i << 1;
            chars[offset] = block[0];
            chars[offset + 1] = block[1];
            chars[offset + 2] = block[2];
            chars[offset + 3] = block[3];
        }
        // The output is cut to the requested length, which drops any padding in the last block;
        // the cert ID calls pass four ints and a length of 8, so they use every char.
        return new String(chars, 0, length);
    }

    // Reads a two-byte little-endian length
    private int byteArraytoInt(byte[] bArr) {
        // The two bytes are swapped into big-endian order and read as hex. For example, {0x05,
        // 0x00} becomes "0005", which is 5. Results range from 0 to 65535, and only the first two
        // bytes of bArr are read.
        byte[] bArr2 = new byte[2];
        bArr2[1] = bArr[0];
        bArr2[0] = bArr[1];
        return Integer.parseInt(new String(Hex.encode(bArr2)), 16);
    }

    /**
     * Asks this app's replenish service to refresh one token. The key goes into a one-element list
     * under the TOKENS extra, and setPackage keeps the Intent inside the calling app.
     * updateTokenStatus uses this after a resumed token has been set active.
     */
    private void callReplenish(Context context, TokenKey tokenKey) {
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(tokenKey);
        Intent intent = new Intent("com.pelvinex.cbp.action.REPLENISH");
        intent.putExtra("TOKENS", arrayList);
        intent.setPackage(context.getPackageName());
        context.startService(intent);
    }

    /**
     * Runs the SafetyNet harmful apps check and maps its result for the caller. A wrapper result
     * of 3002, which is logged as harmful apps found, is passed on as 3000 with the list; any
     * other result is passed on as 3002 with null. Wrapper errors and a missing wrapper both reach
     * onError with 3000. The device-trusted setting ends false only when harmful apps were found,
     * and every other path sets it true.
     */
    public static void checkHarmfulApps(Context context, final DASService.HarmfulAppsCallback harmfulAppsCallback) {
        // A null instance skips the SafetyNet call and leads to the fallback at the end of the
        // method.
        SafetyNetWrapper instance = SafetyNetWrapper.getInstance(context);
        if (instance != null) {
            instance.listHarmfulApps(new DASService.HarmfulAppsCallback() {
                @Override
                public final void onError(int i, Exception exc) {
                    ErrorCode2 errorCode = ErrorCode2.SAFETYNET_LIST_HARMFUL_APPS_ERROR;
                    Logger2.debug(TAG, errorCode.getMessage());
                    harmfulAppsCallback.onError(3000, new VisaPaymentSDKException(errorCode));
                    SettingsDao settingsDao2 = SdkBase.settingsDao;
                    if (settingsDao2 != null) {
                        settingsDao2.setDeviceTrusted(true);
                    }
                }

                @Override
                public final void onResult(int i, List<HarmfulAppsData> list) {
                    // Trusted is set first and then cleared just below on the 3002 result, so a
                    // clean scan leaves it true.
                    SettingsDao settingsDao2 = SdkBase.settingsDao;
                    if (settingsDao2 != null) {
                        settingsDao2.setDeviceTrusted(true);
                    }
                    if (i == 3002) {
                        Logger2.debug(TAG, "Found potentially harmful apps.");
                        SettingsDao settingsDao3 = SdkBase.settingsDao;
                        if (settingsDao3 != null) {
                            settingsDao3.setDeviceTrusted(false);
                        }
                        harmfulAppsCallback.onResult(3000, list);
                        return;
                    }
                    Logger2.debug(TAG, "No harmful apps found.");
                    harmfulAppsCallback.onResult(3002, null);
                }
            });
            return;
        }
        Logger2.debug(TAG, ErrorCode2.GOOGLE_PLAY_SERVICES_UPDATE.getMessage());
        // The fallback reports the list-harmful-apps error code, while the log line above names
        // the Google Play services update message.
        harmfulAppsCallback.onError(3000, new VisaPaymentSDKException(ErrorCode2.SAFETYNET_LIST_HARMFUL_APPS_ERROR));
        SettingsDao settingsDao2 = SdkBase.settingsDao;
        if (settingsDao2 != null) {
            settingsDao2.setDeviceTrusted(true);
        }
    }

    /**
     * Parses a TLV buffer into certificate IDs. Type 0 is stored as INTEGRITY and type 1 as
     * CONFIDENTIALITY; other types are read and skipped. For example, the bytes 00 04 00 61 62 63
     * 64 give type 0, length 4 (little-endian through byteArraytoInt) and the value "abcd", so
     * INTEGRITY maps to abcd. A repeated type overwrites the earlier value, and null or empty
     * input throws IllegalArgumentException.
     */
    private HashMap<String, String> getCertIDs(byte[] bArr) {
        if (bArr == null || bArr.length <= 0) {
            throw new IllegalArgumentException("Invalid TLV");
        }
        ByteArrayInputStream byteArrayInputStream = null;
        HashMap<String, String> hashMap = new HashMap<>();
        try {
            byteArrayInputStream = new ByteArrayInputStream(bArr);
            // Each entry: one type byte, a two-byte length, then the value
            while (byteArrayInputStream.available() > 0) {
                byte[] typeBytes = new byte[1];
                byteArrayInputStream.read(typeBytes, 0, 1);
                int type = MiscUtils.byteArrayToInt(typeBytes);
                KeyType.values();
                byte[] lengthBytes = new byte[2];
                byteArrayInputStream.read(lengthBytes, 0, 2);
                int length = byteArraytoInt(lengthBytes);
                byte[] value = new byte[length];
                byteArrayInputStream.read(value, 0, length);
                if (type == 0) {
                    hashMap.put("INTEGRITY", new String(value));
                } else if (type == 1) {
                    hashMap.put("CONFIDENTIALITY", new String(value));
                }
            }
        } finally {
            // The close runs in finally, so the stream is released even when a read or a parse
            // throws; a failure to close is only logged.
            if (byteArrayInputStream != null) {
                try {
                    byteArrayInputStream.close();
                } catch (IOException e) {
                    Logger2.error(TAG, "IO error");
                }
            }
        }
        return hashMap;
    }

    /**
     * Serializes the response's dynamic parameters into TokenDetails bytes and encrypts them with
     * cryptoServiceProvider. storeProvisionedToken passes the result to tokenDao as the secure
     * token info. Returns null only for a null response.
     */
    private byte[] getSecureTokenInfoEncryptedBytes(Context context, ProvisionResponse provisionResponse) {
        if (provisionResponse == null) {
            Logger2.error(TAG, "provisionResponse cannot be null");
            return null;
        }
        byte[] bArr = new TokenDetails(provisionResponse.getTokenInfo().getHceData().getDynParams()).toByteArray();
        return cryptoServiceProvider.encrypt(context, bArr);
    }

    /**
     * Builds the MAC signature for a replenish request. The stored API and SC are joined with the
     * log string of the newest TVL entry, hex-encoded, cut to at most 255 characters and turned
     * back into bytes as the MAC input. For example, API "12", SC "3" and no TVL entries give
     * "123", then hex "313233", then the bytes 31 32 33. Returns null when the session or its data
     * is missing or empty.
     */
    private Signature getSignature(Context context, TokenKey tokenKey, TokenDao tokenDao, List<TvlEntry> list) {
        // Sorting by descending ATC changes the caller's list in place and puts the newest entry
        // at index 0.
        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object obj, Object obj2) {
                return compare((TvlEntry) obj, (TvlEntry) obj2);
            }

            // Orders entries by descending ATC
            public int compare(TvlEntry tvlEntry, TvlEntry tvlEntry2) {
                if (tvlEntry.getAtc() > tvlEntry2.getAtc()) {
                    return -1;
                }
                return tvlEntry.getAtc() == tvlEntry2.getAtc() ? 0 : 1;
            }
        });
        // With an empty TVL list, only the API and SC go into the MAC input.
        String str = "";
        if (list.size() > 0) {
            str = list.get(0).getTvlLogString();
        }
        TokenDetails tokenDetails = tokenDao.getTokenDetails(context, tokenKey);
        String str2 = tokenDetails.getApi() + tokenDetails.getSc() + str;
        String str3 = new String(Hex.encode(str2.getBytes()));
        if (str3.length() > 255) {
            str3 = str3.substring(0, 255);
        }
        byte[] macInput = Utils.hexToByteArray(str3);
        KeyMaterial keyMaterial = tokenDao.getKeyMaterial(tokenKey);
        SdkSession sdkSession = SessionHolder.getSession();
        byte[] sessionData = SessionHolder.getSessionData();
        // A MAC needs both the session key and non-empty session data; without them the request
        // carries a null signature.
        if (sdkSession != null && sessionData != null && sessionData.length > 0) {
            byte[] sessionKey = sdkSession.getKey();
            byte[] mac = cryptoServiceProvider.computeMac(context, keyMaterial.getMacKey(), macInput, sessionKey, sessionData);
            Signature signature = new Signature();
            signature.setMac(new String(Hex.encode(mac)));
            return signature;
        }
        return null;
    }

    // True when the new API value differs from the current one
    private boolean isNewApiValid(String currentApi, String newApi) {
        // If either value is null, both stay 0 and the result is false, so the replenishment is
        // refused. For example, current "5" and new "6" give true, while "5" and "5" give false. A
        // value that is not a long throws InvalidInputForReplenishmentException.
        long newValue = 0L;
        long currentValue = 0L;
        if (currentApi != null && newApi != null) {
            try {
                newValue = Long.valueOf(newApi).longValue();
                currentValue = Long.valueOf(currentApi).longValue();
            } catch (Exception e) {
                throw new InvalidInputForReplenishmentException(ErrorCode2.INVALID_INPUT_EXCEPTION_FOR_REPLENISH_API_VALUE, ReasonCode.INVALID_INPUT_ERROR);
            }
        }
        return newValue != currentValue;
    }

    /**
     * Applies a replenish response to an active token. It checks the session, the token and that
     * the API has changed, then, inside one transaction, decrypts the new encryption key, stores
     * it with the DKI, updates the dynamic parameters and sets the status to ACTIVE. The
     * transaction is marked successful, and true returned, only when all three storage steps
     * report success; otherwise the transaction ends without that mark and false is returned.
     */
    private boolean processReplenishmentResponseData(Context context, TokenKey tokenKey, TokenInfo tokenInfo) throws VisaPaymentSDKException {
        verifyAndCheckSDK(context);
        byte[] sessionData = SessionHolder.getSessionData();
        SdkSession sdkSession = SessionHolder.getSession();
        // When the session is not valid, DASServiceManager.getInstance is called and the session
        // is read again; if it is still null, the call fails with a session error.
        if (!SessionHolder.isSessionValid()) {
            DASServiceManager.getInstance(context, settingsDao);
            sdkSession = SessionHolder.getSession();
        }
        if (sdkSession == null) {
            throw new VisaPaymentSDKException(ErrorCode2.SDK_SESSION_NOT_AVAILABLE, ReasonCode.SESSION_ERROR);
        }
        if (tokenKey == null || tokenKey.getTokenId() <= 0L) {
            throw new TokenInvalidException(ErrorCode2.TOKEN_INVALID_EXCEPTION);
        }
        TokenData tokenData = tokenDao.getTokenData(tokenKey);
        // Only tokens whose stored status is ACTIVE can be replenished; a missing token fails the
        // same way.
        if (tokenData == null || !tokenData.getTokenStatus().equals("ACTIVE")) {
            throw new TokenInvalidException(ErrorCode2.TOKEN_INVALID_EXCEPTION);
        }
        boolean updated = false;
        try {
            tokenDao.beginTransaction();
            DynParams dynParams = tokenInfo.getHceData().getDynParams();
            TokenDetails tokenDetails = tokenDao.getTokenDetails(context, tokenKey);
            if (tokenDetails == null || !isNewApiValid(tokenDetails.getApi(), dynParams.getApi())) {
                throw new InvalidInputForReplenishmentException(ErrorCode2.INVALID_INPUT_FOR_REPLENISH_API_VALUE, ReasonCode.INVALID_INPUT_ERROR);
            }
            // The new key is decrypted with the session key and data before any write in this
            // block, so a crypto failure stops the method before keys or parameters change.
            byte[] encKey = cryptoServiceProvider.decrypt(context, dynParams.getEncKeyInfo().getBytes(), sdkSession.getKey(), sessionData);
            KeyMaterial keyMaterial = new KeyMaterial();
            keyMaterial.setEncKey(encKey);
            boolean keysUpdated = tokenDao.updateKeys(tokenKey, dynParams.getDki(), keyMaterial);
            boolean paramsUpdated = tokenDao.updateDynamicParams(context, tokenKey, tokenDetails, dynParams);
            // updateTokenStatus with ACTIVE takes the tokenDao.setTokenStatus path, and its result
            // joins the key and parameter results in deciding the commit.
            if (updateTokenStatus(context, tokenKey, TokenStatus.ACTIVE) && keysUpdated && paramsUpdated) {
                tokenDao.setTransactionSuccessful();
                updated = true;
            }
        } catch (InvalidInputForReplenishmentException e) {
            // rethrown without ending the transaction
            throw e;
        } catch (CryptoException e) {
            // A crypto failure is wrapped with the SDK crypto error code, other exceptions become
            // a replenishment error, and Errors pass through unchanged; each of these paths first
            // ends the transaction.
            tokenDao.endTransaction();
            throw new CryptoException(e, ErrorCode2.CRYPTO_EXCEPTION, ReasonCode.SDK_EXCEPTION);
        } catch (Exception e) {
            tokenDao.endTransaction();
            throw new VisaPaymentSDKException(ErrorCode2.REPLENISHMENT_EXCEPTION, ReasonCode.REPLENISH_ERROR);
        } catch (Error e) {
            tokenDao.endTransaction();
            throw e;
        }
        // On a normal exit the transaction ends here, and whether it is marked successful was
        // decided above.
        tokenDao.endTransaction();
        return updated;
    }

    /**
     * Removes the PEM BEGIN and END CERTIFICATE marker lines and Base64-decodes the rest, giving
     * the raw certificate bytes.
     */
    private byte[] removeHeadings(byte[] bArr) {
        return Base64.decode(new String(bArr).replace("-----BEGIN CERTIFICATE-----", "").replace("-----END CERTIFICATE-----", ""));
    }

    /**
     * Checks whether the Verify Apps feature is on before scanning for harmful apps. A result of
     * 1002, logged as the feature being disabled, asks the user to enable it. On the enable result
     * 2001, logged as consent given, checkHarmfulApps runs, and either way the caller's onResult
     * receives the enable result. Any other verify result goes straight to checkHarmfulApps; its
     * findings are only logged there, and its errors reach the caller's onError. Without a
     * wrapper, the caller gets the Google Play services update error code.
     */
    public static void verifyAppsInit(final Context context, final DASService.VerifyAppsCallback verifyAppsCallback) {
        final SafetyNetWrapper instance = SafetyNetWrapper.getInstance(context);
        if (instance != null) {
            instance.verifyApps(new DASService.VerifyAppsCallback() {
                @Override
                public final void onResult(int i) {
                    // Trusted is set before the feature check, and checkHarmfulApps may clear it
                    // later.
                    SettingsDao settingsDao2 = SdkBase.settingsDao;
                    if (settingsDao2 != null) {
                        settingsDao2.setDeviceTrusted(true);
                    }
                    if (i == 1002) {
                        Logger2.debug(TAG, "The Verify Apps feature is disabled.");
                        instance.enableVerifyApps(new DASService.VerifyAppsCallback() {
                            @Override
                            public void onError(int i, Exception exc) {
                                Logger2.debug(TAG, ErrorCode2.SAFETYNET_VERIFY_APPS_ERROR.getMessage());
                                verifyAppsCallback.onError(i, exc);
                            }

                            @Override
                            public void onResult(int i) {
                                if (i == 2001) {
                                    Logger2.debug(TAG, "The user gave consent to enable the Verify Apps feature.");
                                    // Harmful apps results on this path are only logged; the
                                    // caller learns the consent result through onResult below.
                                    SdkServiceImpl.checkHarmfulApps(context, new DASService.HarmfulAppsCallback() {
                                        @Override
                                        public void onError(int i, Exception exc) {
                                            Logger2.debug(TAG, "The List Harmful Apps feature encountered an error: " + i + ".  " + exc.getMessage());
                                        }

                                        @Override
                                        public void onResult(int i, List<HarmfulAppsData> list) {
                                            // 3000 is the code checkHarmfulApps uses when it
                                            // passes on a list of found apps.
                                            if (i == 3000) {
                                                for (HarmfulAppsData next : list) {
                                                    Logger2.debug(TAG, "  APK: " + next.apkPackageName);
                                                    Logger2.debug(TAG, "  Category: " + next.apkCategory);
                                                }
                                            }
                                        }
                                    });
                                } else {
                                    Logger2.debug(TAG, "The user didn't give consent to enable the Verify Apps feature.");
                                }
                                verifyAppsCallback.onResult(i);
                            }
                        });
                        return;
                    }
                    // In this branch the caller's callback hears only of scan errors; the scan
                    // results are logged.
                    SdkServiceImpl.checkHarmfulApps(context, new DASService.HarmfulAppsCallback() {
                        @Override
                        public void onError(int i, Exception exc) {
                            Logger2.debug(TAG, "The List Harmful Apps feature encountered an error: " + i + ".  " + exc.getMessage());
                            verifyAppsCallback.onError(i, exc);
                        }

                        @Override
                        public void onResult(int i, List<HarmfulAppsData> list) {
                            if (i == 3000) {
                                for (HarmfulAppsData next : list) {
                                    Logger2.debug(TAG, "  APK: " + next.apkPackageName);
                                    Logger2.debug(TAG, "  Category: " + next.apkCategory);
                                }
                            }
                        }
                    });
                }

                @Override
                public final void onError(int i, Exception exc) {
                    Logger2.debug(TAG, ErrorCode2.SAFETYNET_VERIFY_APPS_ERROR.getMessage());
                    verifyAppsCallback.onError(i, exc);
                    SettingsDao settingsDao2 = SdkBase.settingsDao;
                    if (settingsDao2 != null) {
                        settingsDao2.setDeviceTrusted(true);
                    }
                }
            });
            return;
        }
        ErrorCode2 errorCode = ErrorCode2.GOOGLE_PLAY_SERVICES_UPDATE;
        Logger2.debug(TAG, errorCode.getMessage());
        verifyAppsCallback.onError(errorCode.getCode(), new VisaPaymentSDKException(errorCode));
        SettingsDao settingsDao2 = SdkBase.settingsDao;
        if (settingsDao2 != null) {
            settingsDao2.setDeviceTrusted(true);
        }
    }

    /**
     * Sets the key that decodeString works with; the static block calls this before TAG is
     * assigned.
     */
    static void initStringKey() {
        stringKey = new int[]{1825221999, 971053955, -1558655940, 492405991, -2064186584, 1852303662, 1024673663, -481228366, -664779076, -1414683288, 1679892431, 461663580, 799143859, 1621372124, -2030634536, -574559881, -1619756476, -1024709634};
    }

    @Override
    public EnrollDeviceDasRequest constructEnrollDeviceDasRequest(Context context, DasDeviceInfo dasDeviceInfo, String str) {
        verifyAndCheckSDK(context);
        if (dasDeviceInfo == null) {
            return null;
        }
        return DASServiceManager.getDasServiceProcessor().buildEnrollDeviceRequest(dasDeviceInfo, str);
    }

    @Override
    public synchronized LcmTokenRequest constructLcmRequest(Context context, LcmParams lcmParams) throws TokenInvalidException {
        verifyAndCheckSDK(context);
        // A reason code is required; the description is copied as given and may be null.
        if (lcmParams == null || lcmParams.getReasonCode() == null) {
            throw new InvalidInputException(ErrorCode2.INVALID_INPUT_FOR_LCM_FORMAT_REQUEST);
        }
        LcmTokenRequest lcmTokenRequest = new LcmTokenRequest();
        UpdateReason updateReason = new UpdateReason();
        updateReason.setReasonCode(lcmParams.getReasonCode());
        updateReason.setReasonDesc(lcmParams.getReasonDesc());
        lcmTokenRequest.setUpdateReason(updateReason);
        return lcmTokenRequest;
    }

    @Override
    public synchronized ProvisionAckRequest constructProvisionAck(Context context, TokenKey tokenKey) {
        // Plain acknowledgement, with the reperso flag off and no notification ID.
        return constructProvisionAck(context, tokenKey, false, null);
    }

    @Override
    public synchronized ProvisionAckRequest constructProvisionAck(Context context, TokenKey tokenKey, boolean z, String str) {
        verifyAndCheckSDK(context);
        if (z && str == null) {
            throw new InvalidInputException(ErrorCode2.INVALID_INPUT_FOR_REPERSO_TOKEN_REQUEST_VNOTIFICATION_ID);
        }
        if (!Validator.isTokenKeyValid(context, tokenDao, tokenKey)) {
            throw new TokenKeyInvalidException(ErrorCode2.TOKEN_KEY_INVALID_EXCEPTION);
        }
        TokenDetails tokenDetails = tokenDao.getTokenDetails(context, tokenKey);
        if (tokenDetails == null) {
            throw new TokenKeyInvalidException(ErrorCode2.TOKEN_KEY_INVALID_EXCEPTION);
        }
        ProvisionAckRequest provisionAckRequest = new ProvisionAckRequest();
        provisionAckRequest.setApi(tokenDetails.getApi());
        provisionAckRequest.setProvisioningStatus(ProvisioningStatus.SUCCESS.toString());
        if (z) {
            provisionAckRequest.setReperso("true");
            provisionAckRequest.setVNotificationID(str);
        }
        return provisionAckRequest;
    }

    @Override
    public synchronized RepersoTokenRequest constructRepersoTokenRequest(Context context, String str, String str2, String str3, String str4, boolean z) {
        verifyAndCheckSDK(context);
        if (str != null && str2 != null && str3 != null && str4 != null) {
            RepersoTokenRequest repersoTokenRequest = new RepersoTokenRequest();
            repersoTokenRequest.setClientAppID(str);
            repersoTokenRequest.setClientDeviceID(str2);
            repersoTokenRequest.setClientWalletAccountID(str3);
            repersoTokenRequest.setvNotificationID(str4);
            repersoTokenRequest.setFullReperso(z);
            return repersoTokenRequest;
        }
        ErrorCode2 errorCode;
        if (str == null) {
            errorCode = ErrorCode2.INVALID_INPUT_FOR_REPERSO_TOKEN_REQUEST_CLIENT_APP_ID;
        } else if (str2 == null) {
            errorCode = ErrorCode2.INVALID_INPUT_FOR_REPERSO_TOKEN_REQUEST_CLIENT_DEVICE_ID;
        } else if (str3 == null) {
            errorCode = ErrorCode2.INVALID_INPUT_FOR_REPERSO_TOKEN_REQUEST_CLIENT_WALLET_ACCOUNT_ID;
        } else {
            errorCode = ErrorCode2.INVALID_INPUT_FOR_REPERSO_TOKEN_REQUEST_VNOTIFICATION_ID;
        }
        throw new InvalidInputException(errorCode);
    }

    @Override
    public synchronized ReplenishAckRequest constructReplenishAcknowledgementRequest(Context context, TokenKey tokenKey) throws TokenInvalidException {
        verifyAndCheckSDK(context);
        if (tokenKey == null || tokenKey.getTokenId() <= 0L || !SessionHolder.isSessionValid()) {
            throw new TokenKeyInvalidException(ErrorCode2.TOKEN_KEY_INVALID_EXCEPTION);
        }
        TokenData tokenData = tokenDao.getTokenData(tokenKey);
        if (tokenData == null || !tokenData.getTokenStatus().equals("ACTIVE")) {
            throw new TokenKeyInvalidException(ErrorCode2.TOKEN_KEY_INVALID_EXCEPTION);
        }
        TokenInfo tokenInfo = RequestMapperUtil.trimTokenInfoForRequest(context, tokenKey, tokenDao);
        ReplenishAckRequest replenishAckRequest = new ReplenishAckRequest();
        replenishAckRequest.setTokenInfo(tokenInfo);
        return replenishAckRequest;
    }

    @Override
    public synchronized ReplenishRequest constructReplenishRequest(Context context, TokenKey tokenKey) throws TokenInvalidException {
        verifyAndCheckSDK(context);
        if (!SessionHolder.isSessionValid()) {
            throw new VisaPaymentSDKException(ErrorCode2.SDK_SESSION_NOT_AVAILABLE, ReasonCode.SESSION_ERROR);
        }
        if (tokenKey == null || tokenKey.getTokenId() <= 0L) {
            throw new TokenKeyInvalidException(ErrorCode2.TOKEN_KEY_INVALID_EXCEPTION);
        }
        TokenData tokenData = tokenDao.getTokenData(tokenKey);
        if (tokenData == null || !tokenData.getTokenStatus().equals("ACTIVE")) {
            throw new TokenKeyInvalidException(ErrorCode2.TOKEN_KEY_INVALID_EXCEPTION);
        }
        TokenRepersoStatus repersoStatus = isTokenRepersoComplete(context, tokenData.getVProvisionedTokenID());
        if (repersoStatus != TokenRepersoStatus.COMPLETED_REPERSO && repersoStatus != TokenRepersoStatus.NO_MIGRATION) {
            throw new TokenKeyInvalidException(ErrorCode2.INVALID_TOKEN_REPERSO_STATE_EXCEPTION);
        }
        TokenInfo tokenInfo = RequestMapperUtil.trimTokenInfoForRequest(context, tokenKey, tokenDao);
        List<TvlEntry> tvlEntries = tvlDao.getTvlEntries(tokenKey);
        List<String> tvls = new ArrayList<>();
        for (TvlEntry next : tvlEntries) {
            tvls.add(next.getTvlLogString());
        }
        tokenInfo.getHceData().getDynParams().setTvls(tvls);
        ReplenishRequest replenishRequest = new ReplenishRequest();
        replenishRequest.setTokenInfo(tokenInfo);
        // getSignature sorts tvlEntries in place; the tvls list built above keeps the order from
        // before that sort.
        replenishRequest.setSignature(getSignature(context, tokenKey, tokenDao, tvlEntries));
        return replenishRequest;
    }

    @Override
    public synchronized void deleteAllTokensLocally(Context context) {
        verifyAndCheckSDK(context);
        if (tokenDao.deleteAllTokens(context) <= 0) {
            return;
        }
        settingsDao.setSelectedTokenKey(new TokenKey(-1L));
        Intent intent = new Intent("com.pelvinex.cbp.action.VISA_SDK_NOTIFICATION");
        intent.putExtra("com.pelvinex.cbp.action.VISA_SDK_NOTIFICATION_ACTION", NotificationAction.ACTION_DELETED_ALL_TOKENS.getCode());
        intent.setPackage(context.getPackageName());
        context.startService(intent);
    }

    @Override
    public synchronized List<TokenData> getAllTokenData(Context context) {
        verifyAndCheckSDK(context);
        return tokenDao.getAllTokenData();
    }

    @Override
    public synchronized EnrollDeviceCerts getCerts(Context context) throws CertificateEncodingException {
        verifyAndCheckSDK(context);
        String str = null;
        try {
            str = getDeviceId(context);
        } catch (DeviceIDValidationException e) {
            return getCerts(context, str);
        }
        return getCerts(context, str);
    }

    /**
     * Collects the public keys stored under the two keystore aliases, leaving a field unset when
     * its key is absent, and sets fixed certificate IDs decoded from constants. The result always
     * reports onboarding as successful.
     */
    public EnrollDeviceCerts getCerts(Context context, String str) throws CertificateEncodingException {
        verifyAndCheckSDK(context);
        EnrollDeviceCerts enrollDeviceCerts = new EnrollDeviceCerts();
        enrollDeviceCerts.setDeviceId(str);
        enrollDeviceCerts.setOnBoardDeviceSuccessful(true);
        KeyStoreHelper keyStoreHelper = new KeyStoreHelper();
        byte[] confidentialityKey = keyStoreHelper.getPublicKeyBytes(context, "VISA_SDK_KTR_VTS_ALIAS1");
        byte[] integrityKey = keyStoreHelper.getPublicKeyBytes(context, "VISA_SDK_KDID_VTS_ALIAS1");
        if (confidentialityKey != null) {
            enrollDeviceCerts.setConfidentialityKey(confidentialityKey);
        }
        if (integrityKey != null) {
            enrollDeviceCerts.setIntegrityKey(integrityKey);
        }
        // Each certificate ID is decoded from four ints into eight characters and then interned.
        enrollDeviceCerts.setVisaConfidentialityCertId(decodeString(new int[]{-1230513446, 1045068022, 1547004347, -570365960}, 8).intern());
        enrollDeviceCerts.setVisaIntegrityCertId(decodeString(new int[]{1851480730, 102352482, -1954433986, -1747755876}, 8).intern());
        return enrollDeviceCerts;
    }

    @Override
    public synchronized DeviceInfo getDeviceInfo(Context context, String str) {
        verifyAndCheckSDK(context);
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.init(context, str);
        return deviceInfo;
    }

    @Override
    public synchronized String getEnrollPANTemplate(Context context) {
        verifyAndCheckSDK(context);
        return "{\n  \"paymentInstrument\": {\n    \"accountNumber\": \"%ccnum%\",\n    \"name\": \"%name%\",\n    \"cvv2\": \"%cvv2%\",\n    \"expirationDate\": {\n      \"month\": \"%exp_month%\",\n      \"year\": \"%exp_year%\"\n    },\n    \"billingAddress\": {\n      \"line1\": \"%addr_line1%\",\n      \"line2\": \"%addr_line2%\",\n      \"city\": \"%addr_city%\",\n      \"state\": \"%addr_state%\",\n      \"country\": \"%addr_country%\",\n      \"postalCode\": \"%addr_pcode%\"\n    }\n  }\n}\n";
    }

    @Override
    public synchronized long getODAExpirationTime(Context context, TokenKey tokenKey) throws VisaPaymentSDKException {
        verifyAndCheckSDK(context);
        long j = -1L;
        if (!tokenDao.containsToken(tokenKey)) {
            throw new TokenKeyInvalidException(ErrorCode2.TOKEN_KEY_INVALID_EXCEPTION);
        }
        if (tokenDao.getTokenType(tokenKey) == TokenType.ODA) {
            j = tokenDao.getOdaExpirationTime(tokenKey);
        }
        return j;
    }

    @Override
    public synchronized byte[] getSignature(Context context, String str) {
        verifyAndCheckSDK(context);
        if (str != null && !str.isEmpty()) {
            return cryptoServiceProvider.sign(context, str);
        }
        throw new InvalidInputException(ErrorCode2.INVALID_INPUT_EXCEPTION_CUSTOM_MSG, "Input data is wrong. Input parameters must not be null or Empty.");
    }

    @Override
    public synchronized TokenData getTokenData(Context context, TokenKey tokenKey) {
        verifyAndCheckSDK(context);
        if (tokenKey == null || tokenKey.getTokenId() <= 0L) {
            throw new TokenKeyInvalidException(ErrorCode2.TOKEN_KEY_INVALID_EXCEPTION);
        }
        return tokenDao.getTokenData(tokenKey);
    }

    @Override
    public synchronized TokenKey getTokenKeyForProvisionedToken(Context context, String str) {
        verifyAndCheckSDK(context);
        if (str == null) {
            return null;
        }
        return tokenDao.findTokenKey(str);
    }

    @Override
    public synchronized List<TvlEntry> getTvlLog(Context context, TokenKey tokenKey) {
        verifyAndCheckSDK(context);
        if (tokenKey == null || tokenKey.getTokenId() <= 0L) {
            throw new TokenKeyInvalidException(ErrorCode2.TOKEN_KEY_INVALID_EXCEPTION);
        }
        return tvlDao.getTvlEntries(tokenKey);
    }

    @Override
    public void processEnrollDeviceDasResponse(Context context, EnrollDeviceDasResponse enrollDeviceDasResponse) throws VisaPaymentSDKException {
        verifyAndCheckSDK(context);
        try {
            DASServiceManager.getDasServiceProcessor().processEnrollDeviceResponse(enrollDeviceDasResponse);
            DASServiceManager.getInstance(context, settingsDao);
        } catch (VisaPaymentSDKException e) {
            throw e;
        }
    }

    @Override
    public void processInitiateRepersoResponse(Context context, TokenKey tokenKey, InitiateRepersoResponse initiateRepersoResponse) {
        verifyAndCheckSDK(context);
        if (!tokenDao.containsToken(tokenKey)) {
            throw new TokenKeyInvalidException(ErrorCode2.TOKEN_KEY_INVALID_EXCEPTION);
        }
        if (initiateRepersoResponse == null) {
            Logger2.debug(TAG, "initiateRepersoResponse == null");
            throw new InvalidInputException(ErrorCode2.INVALID_INPUT_FOR_INIT_REPERSO_TOKEN_RESPONSE);
        }
        Logger2.debug(TAG, "initiateRepersoResponse != null");
        if (initiateRepersoResponse.getDeviceID() != null && initiateRepersoResponse.getDeviceID().length() != 0) {
            setDeviceId(context, initiateRepersoResponse.getDeviceID());
            if (initiateRepersoResponse.getVNotificationID() != null && initiateRepersoResponse.getVNotificationID().length() > 0) {
                tokenDao.setRepersoStatus(tokenKey, TokenRepersoStatus.CALL_REPERSO.getValue());
                return;
            }
            tokenDao.setRepersoStatus(tokenKey, TokenRepersoStatus.PENDING_NOTIFICATION.getValue());
            return;
        }
        throw new VisaPaymentSDKException(ErrorCode2.INVALID_INPUT_FIELDS, InputField.DEVICEID);
    }

    @Override
    public synchronized void processODAReplenishResponse(Context context, TokenKey tokenKey, ReplenishODAResponse replenishODAResponse) {
        verifyAndCheckSDK(context, true);
        NullAndEmptyValueValidator.processAnnotations(replenishODAResponse);
        if (!tokenDao.containsToken(tokenKey)) {
            throw new TokenKeyInvalidException(ErrorCode2.TOKEN_KEY_INVALID_EXCEPTION);
        }
        String s = new String(Hex.encode(Base64.decode(replenishODAResponse.getODAData().getIccPubKeyCert().getCertificate())));
        replenishODAResponse.getODAData().getIccPubKeyCert().setCertificate(s);
        ReplenishODAData odaData = replenishODAResponse.getODAData();
        tokenDao.updateOdaData(tokenKey, odaData);
        if (getSelectedCard(context).getTokenId() == tokenKey.getTokenId()) {
            preProcessSelectedCardTokenInfo(context, tokenKey);
        }
    }

    @Override
    public synchronized void processRepersoTokenResponse(Context context, TokenKey tokenKey, RepersoTokenResponse repersoTokenResponse) throws VisaPaymentSDKException {
        verifyAndCheckSDK(context);
        if (repersoTokenResponse == null) {
            tokenDao.setRepersoStatus(tokenKey, TokenRepersoStatus.ERROR_IN_REPERSO.getValue());
            throw new InvalidInputException(ErrorCode2.INVALID_INPUT_FOR_REPERSO_TOKEN_RESPONSE);
        }
        // The dynamic parameters are read before the token check, so a response without token info
        // or HCE data fails here with a NullPointerException even for an unknown token.
        DynParams dynParams = repersoTokenResponse.getTokenInfo().getHceData().getDynParams();
        if (!tokenDao.containsToken(tokenKey)) {
            throw new TokenKeyInvalidException(ErrorCode2.TOKEN_KEY_INVALID_EXCEPTION);
        }
        KeyMaterial keyMaterial = tokenDao.getKeyMaterial(tokenKey);
        byte[] sessionData = SessionHolder.getSessionData();
        SdkSession sdkSession = SessionHolder.getSession();
        if (!SessionHolder.isSessionValid()) {
            DASServiceManager.getInstance(context, settingsDao);
            sdkSession = SessionHolder.getSession();
        }
        if (sdkSession == null) {
            throw new VisaPaymentSDKException(ErrorCode2.SDK_SESSION_NOT_AVAILABLE, ReasonCode.SESSION_ERROR);
        }
        // Only the first AID entry's ODA data is processed, and the payment account reference is
        // copied into the token info whenever AID info exists.
        if (repersoTokenResponse.getTokenInfo().getHceData().getStaticParams().getAidInfo() != null) {
            repersoTokenResponse.getTokenInfo().setPaymentAccountReference(repersoTokenResponse.getPaymentInstrument().getPaymentAccountReference());
            ODAData oDAData = ((AidInfo) repersoTokenResponse.getTokenInfo().getHceData().getStaticParams().getAidInfo().get(0)).getODAData();
            if (oDAData != null) {
                String enciccPrivateKey = oDAData.getEnciccPrivateKey();
                keyMaterial.setIccPrivateKey(cryptoServiceProvider.decrypt(context, enciccPrivateKey.getBytes(), sdkSession.getKey(), sessionData));
                ((AidInfo) repersoTokenResponse.getTokenInfo().getHceData().getStaticParams().getAidInfo().get(0)).getODAData().getIccPubKeyCert().setCertificate(new String(Hex.encode(Base64.decode(oDAData.getIccPubKeyCert().getCertificate()))));
                ((AidInfo) repersoTokenResponse.getTokenInfo().getHceData().getStaticParams().getAidInfo().get(0)).getODAData().getTokenBinPubKeyCert().setCertificate(new String(Hex.encode(Base64.decode(oDAData.getTokenBinPubKeyCert().getCertificate()))));
                ((AidInfo) repersoTokenResponse.getTokenInfo().getHceData().getStaticParams().getAidInfo().get(0)).getODAData().getTokenBinPubKeyCert().setRemainder(new String(Hex.encode(Base64.decode(oDAData.getTokenBinPubKeyCert().getRemainder()))));
                // The encrypted private key is cleared, so the response passed to
                // updateRepersoToken no longer carries it; the decrypted copy travels in
                // keyMaterial.
                oDAData.setEnciccPrivateKey(null);
            }
        }
        tokenDao.updateRepersoToken(tokenKey, repersoTokenResponse, keyMaterial);
        if (dynParams != null) {
            Logger2.debug(TAG, "update the Dynamic parameters");
            try {
                tokenDao.beginTransaction();
                // This new TokenDetails holds only the ATC parsed from the response, and its bytes
                // go to updateRepersoKeys along with the new keys.
                TokenDetails tokenDetails = new TokenDetails();
                byte[] encKey = cryptoServiceProvider.decrypt(context, dynParams.getEncKeyInfo().getBytes(), sdkSession.getKey(), sessionData);
                KeyMaterial newKeyMaterial = new KeyMaterial();
                newKeyMaterial.setEncKey(encKey);
                byte[] encTokenInfo = repersoTokenResponse.getTokenInfo().getEncTokenInfo().getBytes();
                newKeyMaterial.setTokenInfo(cryptoServiceProvider.decrypt(context, encTokenInfo, sdkSession.getKey(), sessionData));
                // parseInt throws on a non-numeric ATC; that lands in the generic catch and
                // becomes a replenishment error.
                Logger2.debug(TAG, "Reperso ATC: " + Integer.parseInt(repersoTokenResponse.getTokenInfo().getAtc()));
                Logger2.debug(TAG, "Reperso DKI: " + dynParams.getDki());
                Logger2.debug(TAG, "Reperso Keyexpts: " + dynParams.getKeyExpTS());
                Logger2.debug(TAG, "Reperso SC: " + dynParams.getSc());
                Logger2.debug(TAG, "Reperso Maxpmts: " + dynParams.getMaxPmts());
                Logger2.debug(TAG, "Reperso API: " + dynParams.getApi());
                tokenDetails.setAtc(Integer.valueOf(Integer.parseInt(repersoTokenResponse.getTokenInfo().getAtc())));
                boolean keysUpdated = tokenDao.updateRepersoKeys(tokenKey, dynParams.getDki(), newKeyMaterial, tokenDetails.toByteArray());
                boolean paramsUpdated = tokenDao.updateRepersoDynamicParams(context, tokenKey, tokenDetails, dynParams);
                // The transaction is marked successful only when both the key update and the
                // parameter update report success.
                if (keysUpdated && paramsUpdated) {
                    tokenDao.setTransactionSuccessful();
                }
            } catch (InvalidInputForReplenishmentException e) {
                // rethrown without ending the transaction
                throw e;
            } catch (CryptoException e) {
                tokenDao.endTransaction();
                throw new CryptoException(ErrorCode2.CRYPTO_EXCEPTION, ReasonCode.SDK_EXCEPTION);
            } catch (Exception e) {
                tokenDao.endTransaction();
                throw new VisaPaymentSDKException(ErrorCode2.REPLENISHMENT_EXCEPTION, ReasonCode.REPLENISH_ERROR);
            } catch (Error e) {
                tokenDao.endTransaction();
                throw e;
            }
            tokenDao.endTransaction();
        }
        // Reached once the dynamic parameter step returns without throwing, or directly when the
        // response had no dynamic parameters.
        tokenDao.setRepersoStatus(tokenKey, TokenRepersoStatus.COMPLETED_REPERSO.getValue());
        if (getSelectedCard(context).getTokenId() == tokenKey.getTokenId()) {
            preProcessSelectedCardTokenInfo(context, tokenKey);
        }
    }

    @Override
    public synchronized boolean processReplenishmentResponse(Context context, TokenKey tokenKey, TokenInfo tokenInfo) throws TokenInvalidException {
        verifyAndCheckSDK(context, true);
        if (!isSdkEnabled()) {
            Logger2.debug(TAG, "SDK is currently disabled");
            throw new VisaPaymentSDKException(ErrorCode2.SDK_DISABLED, ReasonCode.SDK_EXCEPTION);
        }
        boolean processed = processReplenishmentResponseData(context, tokenKey, tokenInfo);
        if (processed && getSelectedCard(context).getTokenId() == tokenKey.getTokenId()) {
            preProcessSelectedCardTokenInfo(context, tokenKey);
        }
        return processed;
    }

    @Override
    public synchronized TokenKey storeProvisionedToken(Context context, ProvisionResponse provisionResponse, String str) throws TokenInvalidException, VisaPaymentSDKException {
        verifyAndCheckSDK(context, true);
        if (provisionResponse == null) {
            Logger2.error(TAG, "provisionResponse cannot be null");
            return null;
        }
        if (!isSdkEnabled()) {
            Logger2.debug(TAG, "SDK is currently disabled");
            throw new VisaPaymentSDKException(ErrorCode2.SDK_DISABLED, ReasonCode.SDK_EXCEPTION);
        }
        SdkSession sdkSession = SessionHolder.getSession();
        if (!SessionHolder.isSessionValid()) {
            DASServiceManager.getInstance(context, settingsDao);
            sdkSession = SessionHolder.getSession();
        }
        if (sdkSession == null) {
            throw new VisaPaymentSDKException(ErrorCode2.SDK_SESSION_NOT_AVAILABLE, ReasonCode.SESSION_ERROR);
        }
        byte[] sessionData = SessionHolder.getSessionData();
        // This runs after the null check, so it cannot return null here, and it reads the dynamic
        // parameters before any field of the response is rewritten below.
        byte[] secureTokenInfoEncryptedBytes = getSecureTokenInfoEncryptedBytes(context, provisionResponse);
        KeyMaterial keyMaterial = new KeyMaterial();
        TokenInfo tokenInfo = provisionResponse.getTokenInfo();
        tokenInfo.setPaymentAccountReference(provisionResponse.getPaymentInstrument().getPaymentAccountReference());
        String encKeyInfo = tokenInfo.getHceData().getDynParams().getEncKeyInfo();
        ODAData oDAData = provisionResponse.getODAData();
        if (oDAData != null) {
            String enciccPrivateKey = oDAData.getEnciccPrivateKey();
            keyMaterial.setIccPrivateKey(cryptoServiceProvider.decrypt(context, enciccPrivateKey.getBytes(), sdkSession.getKey(), sessionData));
            provisionResponse.getODAData().getIccPubKeyCert().setCertificate(new String(Hex.encode(Base64.decode(oDAData.getIccPubKeyCert().getCertificate()))));
            provisionResponse.getODAData().getTokenBinPubKeyCert().setCertificate(new String(Hex.encode(Base64.decode(oDAData.getTokenBinPubKeyCert().getCertificate()))));
            provisionResponse.getODAData().getTokenBinPubKeyCert().setRemainder(new String(Hex.encode(Base64.decode(oDAData.getTokenBinPubKeyCert().getRemainder()))));
            // Clearing the encrypted private key keeps it out of the response handed to tokenDao;
            // only the decrypted copy travels in keyMaterial.
            provisionResponse.getODAData().setEnciccPrivateKey(null);
        }
        byte[] encKey = cryptoServiceProvider.decrypt(context, encKeyInfo.getBytes(), sdkSession.getKey(), sessionData);
        byte[] decryptedTokenInfo = cryptoServiceProvider.decrypt(context, tokenInfo.getEncTokenInfo().getBytes(), sdkSession.getKey(), sessionData);
        keyMaterial.setEncKey(encKey);
        keyMaterial.setTokenInfo(decryptedTokenInfo);
        TokenKey tokenKey = tokenDao.storeProvisionedToken(provisionResponse, secureTokenInfoEncryptedBytes, keyMaterial, str);
        ScheduleHelper.schedule(ScheduleHelper.ScheduleInterval.DAY);
        return tokenKey;
    }

    @Override
    public synchronized boolean updateCardMetaData(Context context, CardMetadataUpdateResponse cardMetadataUpdateResponse) {
        verifyAndCheckSDK(context);
        return tokenDao.updateCardMetadata(cardMetadataUpdateResponse);
    }

    @Override
    public boolean updateTokenStatus(Context context, TokenKey tokenKey, TokenStatus tokenStatus) throws TokenKeyInvalidException {
        verifyAndCheckSDK(context);
        if (tokenKey == null || tokenKey.getTokenId() <= 0L || tokenDao.getTokenData(tokenKey) == null) {
            throw new TokenKeyInvalidException(ErrorCode2.TOKEN_KEY_INVALID_EXCEPTION);
        }
        boolean updated = false;
        try {
            if (tokenStatus == TokenStatus.DELETED || tokenStatus == TokenStatus.NOT_FOUND) {
                boolean deleted = tokenDao.deleteToken(context, tokenKey);
                if (deleted) {
                    Logger2.info(TAG, "successful update token status with token ID: ".concat(String.valueOf(tokenKey)));
                    Intent intent = new Intent("com.pelvinex.cbp.action.VISA_SDK_NOTIFICATION");
                    TokenKey selectedTokenKey = settingsDao.getSelectedTokenKey();
                    NotificationAction action;
                    // A null selection, or a different selected token, reports only that a token
                    // was deleted and leaves the selection in place.
                    if (selectedTokenKey == null || tokenKey.getTokenId() != selectedTokenKey.getTokenId()) {
                        action = NotificationAction.ACTION_TOKEN_DELETED;
                    } else {
                        settingsDao.setSelectedTokenKey(new TokenKey(-1L));
                        action = NotificationAction.ACTION_SELECTED_CARD_DELETED;
                    }
                    intent.putExtra("com.pelvinex.cbp.action.VISA_SDK_NOTIFICATION_ACTION", action.getCode());
                    intent.putExtra("TOKEN_KEY", tokenKey);
                    intent.setPackage(context.getPackageName());
                    context.startService(intent);
                }
                updated = deleted;
            } else {
                // A resumed token is set active and replenished; if that fails the requested status is stored
                boolean activated = tokenStatus == TokenStatus.RESUME && tokenDao.setTokenStatus(tokenKey, TokenStatus.ACTIVE.toString());
                if (activated) {
                    callReplenish(context, tokenKey);
                    updated = true;
                } else {
                    updated = tokenDao.setTokenStatus(tokenKey, tokenStatus.toString());
                }
            }
        } catch (Exception e) {
            // failure is reported through the result below
        }
        String keyText = String.valueOf(tokenKey);
        // The log line reflects the final result, so a swallowed exception is logged as
        // unsuccessful.
        if (updated) {
            Logger2.info(TAG, "successful update token status with token ID: ".concat(keyText));
        } else {
            Logger2.warn(TAG, "- unsuccessful!! update token status with token ID: ".concat(keyText));
        }
        return updated;
    }
}
