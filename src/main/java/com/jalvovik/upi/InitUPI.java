/*
 * Drives one UPI credential capture through the CLServices library, keeping the current
 * transaction in static fields. initService binds the library. Once it connects, integrateLibrary
 * fetches an initial or rotate challenge and, two seconds later, asks the web page to run
 * UPI_GetListKey. registerPSPApp later registers the app with an HMAC and saves the token.
 * getCredential copies the page's request fields into the statics, picks the CredAllowed set from
 * control, builds salt, trust and pay info from those statics and calls clServices.getCredential.
 * parseResult receives the library's answer and packs each encrypted block, plus an encrypted copy
 * of secretToService, into one JSON string for the account listener or the plugin callback.
 */
package com.jalvovik.upi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.iMobilePlugin;
import com.velviria.icici.bank.imobile.tapzo.AccountClickListener;
import com.velviria.icici.bank.imobile.utils.LogUtils2;
import com.velviria.icici.bank.imobile.utils.StringCipher;

import storage.prefs.PocPrefs;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.npci.upi.security.services.CLRemoteResultReceiver;
import org.npci.upi.security.services.CLServices;
import org.npci.upi.security.services.ServiceConnectionStatusNotifier;

public class InitUPI {

    public static final String KEYTOKEN = "Token";
    public static final String KEYSALT = "Salt";
    public static final String KEYTRUST = "Trust";
    public static final String KEYPAYINFO = "PayInfo";
    public static final String KEYTOSERVICE = "ToService";
    /**
     * Holds Token, Salt, Trust and PayInfo for the current request. It is created by the first
     * clearAllORInitJson call and then reused, so parseResult attaches whatever the latest
     * getCredential stored.
     */
    public static JSONObject secretToService;
    /**
     * Set by integrateLibrary and read later by its delayed page call. When a token exists and has
     * not expired, both keep whatever the previous run set.
     */
    static String challenge = "";
    static String SUB_TYPE = "";
    /**
     * Result of the last registerApp call; only true lets registerPSPApp save the token.
     */
    public static boolean clInitialized;
    static String xmlPayloadString = "";
    /**
     * Per-transaction values read by createSalt, createTrust and getPayInfo. Their setters skip
     * empty input, so a value missing from one request keeps the previous value or the default
     * shown.
     */
    static String mobileNumber = "-";
    public static String payerStr = "-";
    public static String payeeStr = "-";
    public static String amtStr = "0.0";
    public static String nameStr = "-";
    public static String noteStr = "-";
    public static String seqString = "-";
    public static String accountStr = "-";

    /**
     * JSON text passed to clServices.getCredential, rebuilt on every call from control and
     * mpinLen.
     */
    public static String credAllowedString;
    /**
     * Set when the service connects and cleared on disconnect; getChallenge needs it to be
     * non-null.
     */
    public static CLServices clServices;
    public static String payInfoStr = "";
    /**
     * Inserted unquoted as a JSON number into credAllowedString, which is why setMpinLen accepts
     * only digits.
     */
    public static String mpinLen = "6";
    public static String bankNameStr = "Example Bank";
    /**
     * Chooses the credential set in getCredential and the pay info shape in getPayInfo; the
     * default is 1.
     */
    public static int control = 1;
    /**
     * When set, parseResult delivers to this listener instead of the plugin callback.
     */
    public static AccountClickListener imaSelectedBankListener;

    public InitUPI() {
    }

    /**
     * Builds a CredAllowed array holding MPIN then OTP, both numeric with length 6 given as
     * strings. A JSON error is logged and the partly filled object is returned.
     */
    public static JSONObject createControls() {
        JSONObject controlsJSON = new JSONObject();
        JSONArray jArray = new JSONArray();
        JSONObject jObjectPIN = new JSONObject();
        JSONObject jObjectOTP = new JSONObject();

        try {
            jObjectPIN.put("type", "PIN");
            jObjectPIN.put("subtype", "MPIN");
            jObjectPIN.put("dtype", "NUM");
            jObjectPIN.put("dlength", "6");

            jObjectOTP.put("type", "OTP");
            jObjectOTP.put("subtype", "OTP");
            jObjectOTP.put("dtype", "NUM");
            jObjectOTP.put("dlength", "6");

            jArray.put(jObjectPIN);
            jArray.put(jObjectOTP);

            controlsJSON.put("CredAllowed", jArray);
        } catch(JSONException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        return controlsJSON;
    }

    /**
     * Display settings for the library's entry screen. bankNameStr is read at call time, which is
     * why getCredential sets it before calling this.
     */
    public static JSONObject createConfiguration() {
        JSONObject configJSON = new JSONObject();
        try {
            configJSON = new JSONObject();
            configJSON.put("payerBankName", bankNameStr);
            configJSON.put("backgroundColor", "#ffffff");
            configJSON.put("color", "#FF9933");
            configJSON.put("resendOTPFeature", "true");
        } catch(JSONException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        return configJSON;
    }

    /**
     * Built from the current statics, so fields the request lacked go in as their defaults, such
     * as "-" or "0.0".
     */
    public static JSONObject createSalt() {
        JSONObject saltJSON = new JSONObject();
        try {
            saltJSON.put("txnId", seqString);
            saltJSON.put("txnAmount", amtStr);
            saltJSON.put("deviceId", IMOBILE.deviceId);
            saltJSON.put("appId", UPIManager.app_id);
            saltJSON.put("mobileNumber", mobileNumber);
            saltJSON.put("payerAddr", payerStr);
            saltJSON.put("payeeAddr", payeeStr);
        } catch(JSONException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        return saltJSON;
    }

    /**
     * Joins the values with '|' in a fixed order. For example, amount 10.00 and seq ICIab12 give
     * "10.00|ICIab12|payer|payee|appId|mobile|deviceId".
     */
    public static String createTrust() {
        StringBuilder stringBuilder = new StringBuilder(100);
        stringBuilder.append(amtStr).append("|");
        stringBuilder.append(seqString).append("|");
        stringBuilder.append(payerStr).append("|");
        stringBuilder.append(payeeStr).append("|");
        stringBuilder.append(UPIManager.app_id).append("|");
        stringBuilder.append(mobileNumber).append("|");
        stringBuilder.append(IMOBILE.deviceId);

        // The stored token is URL-decoded and then Base64-decoded, and these raw bytes are the key
        // handed to CryptLib.encrypt.
        String key = URLDecoder.decode(PocPrefs.getString2(IMOBILE.getInstance(), UPIManager.prefs_token_key));
        byte[] barray = Base64.decode(key, Base64.DEFAULT);
        String token = CryptLib.bytesToHex(barray);
        byte keyBytes[] = CryptLib.hexStringToByteArray(token);

        byte[] trustbyte = null;
        try {
            // CryptLib.encrypt receives the CryptLib.SHA256 result of the joined string together
            // with the token bytes. Its output is Base64-encoded without line breaks.
            trustbyte = CryptLib.encrypt(CryptLib.SHA256(stringBuilder.toString()), barray);
        } catch(Exception e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        return Base64.encodeToString(trustbyte, Base64.NO_WRAP);
    }

    public static String generateSeqNumber() {
        // Removing hyphens from a random UUID leaves 32 hex digits, since the UUID text has no
        // spaces or parentheses. With the ICI prefix the reference is 35 characters, and it also
        // becomes seqString.
        seqString = "ICI" + String.valueOf(UUID.randomUUID()).replaceAll("[\\s\\-()]", "");
        return seqString;
    }

    public static void registerPSPApp(String deviceId, String srcmobNumber) {
        // The deviceId argument acts as the token, and an empty value makes the call do nothing.
        if(!deviceId.isEmpty()) {
            if (srcmobNumber.length() == 10) {
                mobileNumber = srcmobNumber;
            } else {
                mobileNumber = srcmobNumber;
            }
            // The token keys an HMAC over app id, mobile number and IMOBILE.deviceId.
            String hmacStr = populateHMAC(UPIManager.app_id, mobileNumber, deviceId, IMOBILE.deviceId);

            clInitialized = clServices.registerApp(UPIManager.app_id, mobileNumber, IMOBILE.deviceId, hmacStr);
            // Only a successful registration saves the token, and UPIManager.setToken also stamps
            // the time that isTokenExpired later checks.
            if (clInitialized == true) UPIManager.setToken(deviceId);
        }
    }

    public static void getCredential(String deviceId, String mobNumber, JSONArray dataarray) {
        clearAllORInitJson();
        // The token is put into secretToService before the emptiness check below, so an empty
        // token is stored as well.
        String key = PocPrefs.getString2(IMOBILE.getInstance(), UPIManager.prefs_token_key);
        try {
            secretToService.put(KEYTOKEN, key);
        } catch (JSONException e1) {
            LogUtils2.logError(Log.getStackTraceString(e1));
        }
        if (!PocPrefs.getString2(IMOBILE.getInstance(), UPIManager.prefs_token_key).isEmpty()) {
            try {
                // Every field is optional. A JSONException, for example a missing getUpiData
                // object, skips the remaining fields and setMobileNumber, yet the request still
                // goes ahead with the earlier values.
                if (dataarray.getJSONObject (0).getJSONObject ("getUpiData").has ("type")) {
                    setControl(dataarray.getJSONObject (0).getJSONObject ("getUpiData").getInt ("type"));
                }
                if (dataarray.getJSONObject (0).getJSONObject ("getUpiData").has ("seqno")) {
                    setSeqString(dataarray.getJSONObject (0).getJSONObject ("getUpiData").getString ("seqno"));
                }
                if (dataarray.getJSONObject (0).getJSONObject ("getUpiData").has ("amount")) {
                    setAmtStr(dataarray.getJSONObject (0).getJSONObject ("getUpiData").getString ("amount"));
                }
                if (dataarray.getJSONObject (0).getJSONObject ("getUpiData").has("payeeva")) {
                    setPayyeStr(dataarray.getJSONObject (0).getJSONObject ("getUpiData").getString ("payeeva"));
                }
                if (dataarray.getJSONObject (0).getJSONObject ("getUpiData").has("payerva")) {
                    setPayerStr(dataarray.getJSONObject (0).getJSONObject ("getUpiData").getString ("payerva"));
                }
                if (dataarray.getJSONObject (0).getJSONObject ("getUpiData").has("note")) {
                    setNoteStr(dataarray.getJSONObject (0).getJSONObject ("getUpiData").getString ("note"));
                }
                if (dataarray.getJSONObject (0).getJSONObject ("getUpiData").has("name")) {
                    setNameStr(dataarray.getJSONObject (0).getJSONObject ("getUpiData").getString ("name"));
                }
                if (dataarray.getJSONObject (0).getJSONObject ("getUpiData").has("account")) {
                    setAccountStr(dataarray.getJSONObject (0).getJSONObject ("getUpiData").getString ("account"));
                }
                if (dataarray.getJSONObject (0).getJSONObject ("getUpiData").has("mpinlength")) {
                    setMpinLen(dataarray.getJSONObject (0).getJSONObject ("getUpiData").getString ("mpinlength"));
                }
                if (dataarray.getJSONObject (0).getJSONObject ("getUpiData").has("bankname")) {
                    setBankNameStr(dataarray.getJSONObject (0).getJSONObject ("getUpiData").getString ("bankname"));
                }
                setMobileNumber(mobNumber);
            } catch (JSONException e) {
                LogUtils2.logError(Log.getStackTraceString(e));
            }
            // The Handler ties the receiver to the calling thread's looper, so results are handled
            // on that thread.
            final Handler handler = new Handler();
            CLRemoteResultReceiver rec = new CLRemoteResultReceiver(
                    new ResultReceiver(handler) {
                        @Override
                        protected void onReceiveResult(int resultCode, Bundle resultData) {
                            super.onReceiveResult(resultCode, resultData);
                            // result code 2 asks the page to resend the OTP
                            if (resultCode == 2) {
                                IMOBILE.getWebView()
                                        .loadUrl("javascript:npciResentOTP();");
                            } else parseResult(resultData);
                        }
                    });
            // control 1 asks for OTP then MPIN and forces payer and payee to NA before salt and
            // trust are built, so both carry NA. Control 6 adds a 4-digit ATMPIN between OTP and
            // MPIN, 4 asks for MPIN and NMPIN of the same length, and 5 asks for OTP only. Any
            // other value asks for MPIN only. For example, control 6 with mpinLen 4 yields OTP 6,
            // ATMPIN 4 and MPIN 4.
            if (control == 1) {
                payeeStr = "NA";
                payerStr = "NA";
                credAllowedString =
                        "{\n" + "\t\"CredAllowed\": [{\n" + "\t\t\"type\": \"OTP\",\n"
                                + "\t\t\"subtype\": \"OTP\",\n" + "\t\t\"dType\": \"NUM\",\n"
                                + "\t\t\"dLength\": 6\n" + "\t}, {\n"
                                + "\t\t\"type\": \"PIN\",\n" + "\t\t\"subtype\": \"MPIN\",\n"
                                + "\t\t\"dType\": \"NUM\",\n" + "\t\t\"dLength\": " + mpinLen
                                + "\n" + "\t}]\n" + "}";

            } else if (control == 6) {
                credAllowedString =
                        "{\n" + "\t\"CredAllowed\": [{\n" + "\t\t\"type\": \"OTP\",\n"
                                + "\t\t\"subtype\": \"OTP\",\n" + "\t\t\"dType\": \"NUM\",\n"
                                + "\t\t\"dLength\": 6\n" + "\t},{\n"
                                + "\t\t\"type\": \"PIN\",\n"
                                + "\t\t\"subtype\": \"ATMPIN\",\n"
                                + "\t\t\"dType\": \"NUM\",\n"
                                + "\t\t\"dLength\": 4\n"
                                + "\t}, {\n"
                                + "\t\t\"type\": \"PIN\",\n"
                                + "\t\t\"subtype\": \"MPIN\",\n"
                                + "\t\t\"dType\": \"NUM\",\n"
                                + "\t\t\"dLength\": " + mpinLen + "\n"
                                + "\t}]\n" + "}";

            } else if (control == 4) {
                credAllowedString =
                        "{\n" + "\t\"CredAllowed\": [{\n"
                                + "\t\t\"type\": \"PIN\",\n"
                                + "\t\t\"subtype\": \"MPIN\",\n"
                                + "\t\t\"dType\": \"NUM\",\n"
                                + "\t\t\"dLength\": " + mpinLen + "\n"
                                + "\t}, {\n"
                                + "\t\t\"type\": \"PIN\",\n"
                                + "\t\t\"subtype\": \"NMPIN\",\n"
                                + "\t\t\"dType\": \"NUM\",\n"
                                + "\t\t\"dLength\": " + mpinLen + "\n"
                                +"\t}]\n" + "}";

            } else if (control == 5) {
                credAllowedString =
                        "{\n" + "\t\"CredAllowed\": [{\n" + "\t\t\"type\": \"OTP\",\n"
                                + "\t\t\"subtype\": \"OTP\",\n" + "\t\t\"dType\": \"NUM\",\n"
                                + "\t\t\"dLength\": 6\n" + "\t}]\n" + "}";
            } else {
                credAllowedString =
                        "{\n" + "\t\"CredAllowed\": [{\n" + "\t\t\"type\": \"PIN\",\n"
                                + "\t\t\"subtype\": \"MPIN\",\n" + "\t\t\"dType\": \"NUM\",\n"
                                + "\t\t\"dLength\": " + mpinLen + "\n" + "\t}]\n" + "}";

            }
            // Salt and trust are built after the fields and the control 1 override, so both
            // reflect this request. The same strings go into secretToService and to the library.
            String salt = createSalt().toString();
            try {
                secretToService.put(KEYSALT, salt);
            } catch (JSONException e1) {
                LogUtils2.logError(Log.getStackTraceString(e1));
            }
            String trust = createTrust();
            try {
                secretToService.put(KEYTRUST, trust);
            } catch (JSONException e1) {
                LogUtils2.logError(Log.getStackTraceString(e1));
            }
            // The pay info shape follows control; see getPayInfo.
            JSONArray payInfoArray = getPayInfo();
            String payInfo = payInfoArray.toString();
            try {
                secretToService.put(KEYPAYINFO, payInfo);
            } catch (JSONException e1) {
                LogUtils2.logError(Log.getStackTraceString(e1));
            }
            LogUtils2.logDebug("salt, trust and payInfo prepared");
            // With no connected service nothing is sent and the receiver never fires.
            if (clServices != null) {
                clServices.getCredential("NPCI", deviceId, credAllowedString,
                        createConfiguration().toString(), salt, payInfo, trust, "en_US", rec);
            }
        } else {
            // With no stored token, the user only sees a retry message and no request is made.
            AlertDialog.Builder builder = new AlertDialog.Builder(IMOBILE.getInstance());
            AlertDialog dialog = builder.setTitle("iMobile")
                    .setMessage("Sorry, we are unable to process your request at the moment. Please try again after a while.")
                    .setPositiveButton(android.R.string.yes,
                            new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).show();
        }
    }

    /**
     * Removes only the four request keys, so any other key stays, and errors are swallowed.
     */
    public static void clearAllORInitJson() {
        try {
            if (secretToService == null) {
                secretToService = new JSONObject();
            } else {
                if (secretToService.has(KEYTOKEN)) {
                    secretToService.remove(KEYTOKEN);
                }
                if (secretToService.has(KEYSALT)) {
                    secretToService.remove(KEYSALT);
                }
                if (secretToService.has(KEYTRUST)) {
                    secretToService.remove(KEYTRUST);
                }
                if (secretToService.has(KEYPAYINFO)) {
                    secretToService.remove(KEYPAYINFO);
                }
            }
        } catch (Exception e) {
            String stackTrace = "" + Log.getStackTraceString(e);
        }
    }

    public static void integrateLibrary(String mAction, Context context) throws Exception {
        // This ANDROID_ID value is used only to request the challenge; the page call sends
        // IMOBILE.deviceId instead.
        String deviceId = Settings.Secure
                .getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
        // No token gives type initial and an expired token gives rotate; otherwise no challenge is
        // fetched. A null challenge ends the call before anything is posted.
        if (!UPIManager.isTokenAvailable ()) {
            SUB_TYPE = "initial";
            challenge = getChallenge(deviceId, SUB_TYPE);
            if (challenge == null) {
                LogUtils2.logDebug("Error while getting challenge.");
                return ;
            } else {
                LogUtils2.logDebug("challenge Received=" + challenge);
            }
        } else if (UPIManager.isTokenExpired ()) {
            SUB_TYPE = "rotate";
            challenge = getChallenge(deviceId, SUB_TYPE);
            if (challenge == null) {
                LogUtils2.logDebug("Error while getting challenge.");
                return ;
            } else {
                LogUtils2.logDebug("challenge  rotate=" + challenge);
            }
        }
        Handler handler = new Handler();
        // After 2000 ms the page's UPI_GetListKey receives device id, app id, challenge and type
        // as quoted strings. The values are read when the Runnable runs, not when it is posted.
        handler.postDelayed(new Runnable() {
            public void run() {
                IMOBILE.getInstance()
                        .loadUrl(
                                "javascript:UPI_GetListKey('" + IMOBILE.deviceId + "','" + UPIManager.app_id
                                        + "','" + challenge + "','" + SUB_TYPE + "');");
            }
        }, 2000);
    }

    public static void initService(final Context context) {
        try {
            LogUtils2.logDebug("InitUPI Service before");
            CLServices.initService(context,
                    new ServiceConnectionStatusNotifier() {
                        public void serviceConnected(
                                CLServices services) {
                            // integrateLibrary runs inside this callback, so its getChallenge call
                            // happens while the service is bound. The page call it posts runs
                            // later, after unbindService.
                            clServices = services;
                            ApplicationiMobile.inForeground = true;
                            LogUtils2.logDebug("InitUPI Service connected");
                            try {
                                integrateLibrary("initial", context);
                            } catch (Exception e) {
                                LogUtils2.logError(Log.getStackTraceString(e));
                            }
                            if (clServices != null) {
                                clServices.unbindService();
                            }
                        }

                        @Override
                        public void serviceDisconnected() {
                            LogUtils2.logDebug("Service disconnected");
                            if (clServices != null) {
                                clServices.unbindService();
                            }
                            // Clearing clServices makes getCredential skip its library call until
                            // the next connection.
                            clServices = null;
                            ApplicationiMobile.inForeground = false;
                        }
                    });
        } catch (Exception e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
    }

    public static String getChallenge(String deviceId, String reqType) {
        // Requires clServices from an earlier connection; the library takes the request type first
        // and the device id second.
        return clServices.getChallenge(reqType, deviceId);
    }

    public static JSONArray getPayInfo() {
        JSONArray payInfoObject = new JSONArray();
        try {
            // control 3 or 4 gives only the account entry. Other values give six name/value pairs
            // in this order: payeeName, txnAmount, note, refId, an empty refUrl, account.
            if(control == 3 || control == 4) {
                payInfoObject.put(getJSON("account", accountStr));
            } else {
                payInfoObject.put(getJSON("payeeName", nameStr));
                payInfoObject.put(getJSON("txnAmount", amtStr));
                payInfoObject.put(getJSON("note", noteStr));
                payInfoObject.put(getJSON("refId", seqString));
                payInfoObject.put(getJSON("refUrl", ""));
                payInfoObject.put(getJSON("account", accountStr));
            }
        } catch(Exception e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        return payInfoObject;
    }

    /**
     * Signs AppId|mobileNum|deviceId, for example "app|9876543210|dev1", using key bytes from the
     * URL- and Base64-decoded token, in the same way as createTrust. It returns null if any step
     * throws, and registerPSPApp passes that null to registerApp.
     */
    private static String populateHMAC(String AppId, String mobileNum, String token,
                                       String deviceId) {
        String hmactrustbyte = null;
        try {
            String signString = AppId + "|" + mobileNum + "|" + deviceId;
            String key = URLDecoder.decode(token);
            byte[] barray = Base64.decode(key, Base64.DEFAULT);
            String tokenKey = CryptLib.bytesToHex(barray);
            byte KeyBytes[] = CryptLib.hexStringToByteArray(tokenKey);
            byte[] hmacbyte = CryptLib.encrypt(CryptLib.SHA256(signString), barray);
            hmactrustbyte = Base64.encodeToString(hmacbyte, Base64.NO_WRAP);
        } catch(Exception e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        return hmactrustbyte;
    }

    /**
     * Produces {"name": name, "value": value}, the entry shape of the pay info array.
     */
    public static JSONObject getJSON(String name, String value) {
        JSONObject object = new JSONObject();
        try {
            object.put("name", name);
            object.put("value", value);
        } catch(JSONException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        return object;
    }

    private static void parseResult(Bundle resultData) {
        String apiError = resultData.getString("error");
        // An absent or empty error means success, and credBlocks holds one JSON string per
        // captured credential.
        if((apiError == null) || (apiError.isEmpty())) {
            HashMap<String, String> credBlocks = (HashMap<String, String>) resultData.getSerializable("credBlocks");
            Set<String> mapSet = credBlocks.keySet();
            Iterator<String> iterator = mapSet.iterator();
            JSONObject resultObject = new JSONObject();
            String type = "";
            String subType = "";
            while(iterator.hasNext()) {
                try {
                    String key = iterator.next();
                    JSONObject elementsJSON = new JSONObject(credBlocks.get(key));
                    String payloadString = elementsJSON.getJSONObject("data").getString("encryptedBase64String");
                    String secBlockPayloadString = "";
                    try {
                        // the second part of the encrypted block is URL-encoded
                        String[] encryptionResponseArray = payloadString.split("\\|");
                        // Each block becomes code,ki,first|encodedSecond. For example, code C1, ki
                        // K1 and payload "ab|c+d=" give "C1,K1,ab|c%2Bd%3D". Only the first two
                        // '|' parts are kept.
                        secBlockPayloadString = elementsJSON.getJSONObject("data").getString("code") + ","
                                + elementsJSON.getJSONObject("data").getString("ki") + ","
                                + encryptionResponseArray[0] + "|"
                                + URLEncoder.encode(encryptionResponseArray[1], "UTF-8");
                    } catch(UnsupportedEncodingException e) {
                        LogUtils2.logError(Log.getStackTraceString(e));
                    }
                    type = elementsJSON.getString("type");
                    // PIN blocks are keyed by subtype NMPIN, MPIN or ATMPIN, and other PIN
                    // subtypes are dropped. Any non-PIN type is stored under OTP, so a second such
                    // block replaces the first.
                    if(type.equalsIgnoreCase("PIN")) {
                        subType = elementsJSON.getString("subType");
                        if (subType.equalsIgnoreCase("NMPIN")) {
                            resultObject.put("NMPIN", secBlockPayloadString);
                        } else if (subType.equalsIgnoreCase("MPIN")) {
                            resultObject.put("MPIN", secBlockPayloadString);
                        }
                        if (subType.equalsIgnoreCase("ATMPIN")) {
                            resultObject.put("ATMPIN", secBlockPayloadString);
                        }
                    } else {
                        resultObject.put("OTP", secBlockPayloadString);
                    }
                    try {
                        StringCipher sc = new StringCipher ();
                        // ToService is rewritten on each pass with the same encrypted
                        // secretToService text. This happens only when a signature key exists and
                        // secretToService is non-empty.
                        if ((secretToService != null) && (IMOBILE.getSignatureKey() != null)) {
                            if (secretToService.length () > 0) {
                                resultObject.put (KEYTOSERVICE,
                                        sc.encryptWithSignatureKey (secretToService.toString (),
                                                IMOBILE.getSignatureKey ()));
                            }
                        }
                    } catch (Exception e) {
                        LogUtils2.logError(Log.getStackTraceString(e));
                    }
                } catch(JSONException e) {
                    LogUtils2.logError(Log.getStackTraceString(e));
                }
            }
            // The listener takes precedence; if neither receiver is set, the result is dropped.
            if (imaSelectedBankListener != null) {
                imaSelectedBankListener.onAccountSelected(resultObject.toString());
            } else if (iMobilePlugin.callbackContext != null){
                iMobilePlugin.callbackContext.success(resultObject.toString());
            }
        } else {
            try {
                JSONObject errorObj = new JSONObject(apiError);
                String errorCode = errorObj.getString("errorCode");
                String errorMsg = errorObj.getString("errorText");
            } catch(JSONException e) {
                LogUtils2.logError(Log.getStackTraceString(e));
            }
        }
    }

    /*
    ** S E T T E R - G E T T E R
     */
    public static String setMobileNumber(String mobNumber) {
        // Unlike the other setters, this one accepts any value, including an empty one.
        mobileNumber = mobNumber;
        return mobNumber;
    }

    public static void setPayerStr(String payerUpi) {
        // Empty input keeps the previous value; null input throws from isEmpty.
        if (!payerUpi.isEmpty()) payerStr = payerUpi;
    }

    public static void setPayyeStr(String payeeUpi) {
        if (!payeeUpi.isEmpty()) payeeStr = payeeUpi;
    }

    public static void setAmtStr(String strAmt) {
        if (!strAmt.isEmpty()) amtStr = strAmt;
    }

    public static void setNameStr(String strName) {
        if(!strName.isEmpty()) nameStr = strName;
    }

    public static void setSeqString(String seqNum) {
        if (!seqNum.isEmpty()) seqString = seqNum;
    }

    public static void setPayInfoStr(String strpayInfo) {
        if (!strpayInfo.isEmpty()) payInfoStr = strpayInfo;
    }

    public static void setControl(int strType) { control = strType; }

    public static void setAccountStr(String strAccount) {
        if (!strAccount.isEmpty()) accountStr = strAccount;
    }

    public static void setNoteStr(String strNote) {
        if (!strNote.isEmpty()) noteStr = strNote;
    }

    public static void setMpinLen(String strMPIN) {
        // Only all-digit strings are accepted, such as "4" or "06"; "" and "6a" keep the old
        // value.
        if (strMPIN.matches("\\d+")) mpinLen = strMPIN;
    }

    public static void setBankNameStr(String strBank) {
        if (!strBank.isEmpty()) bankNameStr = strBank;
    }

    public static String getMpinLen() {
        return mpinLen;
    }

    public static String getBankNameStr() {
        return bankNameStr;
    }
}
