/*
 * Cordova plugin that, on the OpenNucleifromIMALI action, stores the session values passed from
 * the web layer in static fields, themes the SDK, logs a dashboard event and then opens the
 * requested travel or shopping service. If the SDK already has a signed-in user, the service opens
 * straight away, or after a one-time disclaimer dialog whose acceptance is saved on the server and
 * in preferences. Otherwise a token is fetched from the server and handed to the SDK to validate.
 * The static fields are shared by the static helpers and the response callbacks, so execute must
 * run before any of those helpers.
 */
package com.velviria.icici.bank.imobile.tapzo;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.iMobilePlugin;
import com.velviria.icici.bank.imobile.welrolix.ResponseCallback;
import com.velviria.icici.bank.imobile.utils.TextViewEx;
import com.velviria.icici.bank.imobile.utils.LogUtils2;
import com.ralnotec.test.NucleiSDK;

import analytics.callback.ClickTracker;

import storage.prefs.PocPrefs;

import java.util.HashMap;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImaNucleiPlugin extends CordovaPlugin {

    /**
     * Service key from the last accepted execute call, such as "flights"; the disclaimer callback
     * reads it to decide which service to open after acceptance.
     */
    static String type ;
    /**
     * Session key taken from the plugin args and sent with every server request built in this
     * class.
     */
    static String sessionKey ;
    static String mobileNumber;
    static String token;
    static String deviceToken;
    static String userType;
    /**
     * Set at the start of every execute call; the static helpers use it for the content resolver
     * and for requests, so they need execute to have run first.
     */
    static Context appContext;
    /**
     * Fetched from the application object only on the OpenNucleifromIMALI action; the static
     * helpers rely on it being set there.
     */
    static NucleiSDK nucleiSdk;
    static Dialog disclaimerDialog;
    static CheckBox termsCheckBox;
    static TextViewEx tapzoContentEnd;
    /**
     * A single shared map; each saveSessionData call overwrites its three keys and hands the same
     * map to the application.
     */
    static  HashMap<String, String> eventData = new HashMap<String, String>();

    /**
     * Entry point for the dialog's submit button, called only after the terms checkbox has been
     * ticked.
     */
    static void acceptDisclaimer(){
        submitDisclaimer();
    }


    /**
     * The event is dropped when no IMOBILE instance exists.
     */
    private void logImballEvent(String eventAction1, String eventCategory1, String eventLabel1){
        if(IMOBILE.getInstance()!=null) {
            IMOBILE.getInstance().trackEvent(eventAction1, eventCategory1, eventLabel1);
        }
    }

    private void logNtbGtmEvent(String eventLabel, String ScreenName){

        // The GTM user id comes from the application object, and the client id comes from the main
        // plugin.
        String GTMId = (((ApplicationiMobile) appContext.getApplicationContext()).getGtmUserId());
        String ClientId = iMobilePlugin.getClientId();

        Bundle paramBundle = new Bundle();
        paramBundle.putString("eventCategory", "NTB_Dashboard");
        paramBundle.putString("eventAction", "NTB_Travel&Shop");
        paramBundle.putString("eventLabel", eventLabel);
        paramBundle.putString("screen_name", ScreenName);
        paramBundle.putString("login_status", "LI");
        paramBundle.putString("user_id", GTMId);
        paramBundle.putString("client_id", ClientId);
        paramBundle.putString("segment", "NTB");
        IMOBILE.printLog("callNTBNucleiGTMCodeEvent : " + paramBundle.toString());
        // The event is logged only when an analytics instance is available.
        if(ApplicationiMobile.getFirebaseAnalytics() != null) {
            ApplicationiMobile.getFirebaseAnalytics().logEvent("custom_event", paramBundle);
        }
    }


    /**
     * Asks the server (IMAGETNUCLEITKN) for an SDK token for this session and device, then passes
     * the token, mobile number and country code to the SDK. The caller shows the progress
     * indicator; only the failure paths here dismiss it.
     */
    public static void requestNucleiToken() {

        JSONObject fingInput = new JSONObject();

        // The Android ID is sent as the device identifier.
        String deviceId = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);

        try {
            fingInput.put("OPERATIONID","IMAGETNUCLEITKN");
            fingInput.put("SESSIONKEY",sessionKey);
            fingInput.put("mobileNo",mobileNumber);
            fingInput.put("deviceIdentifier",deviceId);
            fingInput.put("IMA","yes");

        } catch (JSONException e) {
            TapzoPlugin.logException(e);
        }

        AdapterRequest req = new AdapterRequest("", fingInput, "UPI", "ICREGVPA01", appContext, false, false);
        req.setCallback(new ResponseCallback() {
            public void onResponse(JSONArray result) {

                String StatusCode = "";

                try {
                    // The reply is the first array element; its "data" string holds JSON whose
                    // MB.RS object carries the status and token.
                    JSONObject rsp = (JSONObject) result.get(0);
                    // The value is discarded, but getString throws when reqcode is missing, which
                    // sends the reply to the failure branch.
                    rsp.getString("reqcode");

                    String dat = rsp.getString("data");
                    JSONObject data = new JSONObject(dat);
                    JSONObject MB = data.getJSONObject("MB");
                    JSONObject rs = MB.getJSONObject("RS");

                    StatusCode = rs.getString("STATUSCODE");
                    // Status "0" means the token was issued; any other code dismisses the progress
                    // indicator and shows the retry toast.
                    if (StatusCode.equals("0")) {
                        token = "";
                        if(rs.has("token")){
                            token = rs.getString("token");
                        }
                        deviceToken = "";
                        if(rs.has("deviceToken")){
                            deviceToken =  rs.getString("deviceToken");
                        }
                        String mobileNo = "";
                        if(rs.has("mobileNo")){
                            mobileNo =  rs.getString("mobileNo");
                        }
                        // Country code defaults to 91 when the response omits it.
                        Integer countryCodeInteger = 91;
                        if (rs.has("countryCode")) {
                            countryCodeInteger = rs.getInt("countryCode");
                        }
                        // The progress indicator is not dismissed on this path.
                        nucleiSdk.validateToken(token,mobileNo ,countryCodeInteger);

                    }else{
                        ProgressHelper.dismiss();
                        TapzoPlugin.showToast("Sorry, Problem connecting to the server. Please try again");
                    }


                } catch (Exception e) {
                    TapzoPlugin.logException(e);
                    ProgressHelper.dismiss();
                    TapzoPlugin.showToast("Sorry, Problem connecting to the server. Please try again");
                }

            }
        });
        req.execute();

    }


    /**
     * Records disclaimer acceptance on the server (IMASAVEDSCLMR) with the app version and OS
     * type. Once the reply arrives, it saves the preference flag so later launches skip the
     * dialog, and then opens the service held in type.
     */
    private static void submitDisclaimer() {
        ProgressHelper.show(IMOBILE.getCurrentContext());
        String appVersion = "";
        try {
            // If the package lookup fails, the version is sent as an empty string.
            appVersion = IMOBILE.getCurrentContext().getPackageManager().getPackageInfo(IMOBILE.getCurrentContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }catch (Exception e){
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        JSONObject fingInput = new JSONObject();

        Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);

        try {
            fingInput.put("OPERATIONID","IMASAVEDSCLMR");
            fingInput.put("SESSIONKEY",sessionKey);
            fingInput.put("App-Version", appVersion);
            fingInput.put("OSTYPE", "Android");
            fingInput.put("IMA","yes");

        } catch (JSONException e) {
            TapzoPlugin.logException(e);
        }

        AdapterRequest req = new AdapterRequest("disclaimer", fingInput, "UPI", "ICREGVPA01", appContext, false, false);
        req.setCallback(new ResponseCallback() {
            public void onResponse(JSONArray result) {

                String reqCode = "";

                try {
                    JSONObject rsp = (JSONObject) result.get(0);
                    reqCode = rsp.getString("reqcode");

                    // Only a reply whose reqcode is "disclaimer" saves the flag and opens the
                    // service; any other reqcode is ignored.
                    if(reqCode.equals("disclaimer")) {

                        ProgressHelper.dismiss();

                        // The key must match the one read in openOrShowDisclaimer, or the dialog
                        // would appear on every launch.
                        PocPrefs.putBoolean(IMOBILE.getCurrentContext(), "nuclei_imfa_disclamaier", true);
                        openNuclei(type);
                    }

                } catch (Exception e) {
                    TapzoPlugin.logException(e);
                    ProgressHelper.dismiss();
                    TapzoPlugin.showToast("Sorry, Problem connecting to the server. Please try again");
                }

            }
        });
        req.execute();

    }


    /**
     * Maps a service key to the matching SDK screen; an unrecognised key does nothing. A switch on
     * a null String throws NullPointerException, so callers check for null, as onSdkAuthenticated
     * does.
     */
    public static void openNucleiService(String type) {
        switch (type) {
            case "flights":
                nucleiSdk.openFlights();
                break;
            case "hotels":
                nucleiSdk.openHotels();
                break;
            case "giftcard":
                nucleiSdk.openGiftCard();
                break;
            case "bus":
                nucleiSdk.openBus();
                break;
            case "recharge":
                nucleiSdk.openRecharge();
                break;
            case "datacard":
                // Data card has no direct SDK method, so it opens through a deep link, and only
                // when the SDK recognises that link.
                if (nucleiSdk.isNucleiDeeplink("torverio://torverio/recharge?rechargeType=Datacard")) {
                    nucleiSdk.openDeeplink("torverio://torverio/recharge?rechargeType=Datacard");
                }
                break;
            case "donations":
                nucleiSdk.openDonation();
                break;
        }
    }

    /**
     * Reads the first object in args. If "type" is empty, it returns at once, and type, sessionKey
     * and the account map keep their values from earlier calls.
     */
    private void saveSessionData(JSONArray data){

        try {
            JSONObject jsonObject = data.optJSONObject(0);

            String storedType = jsonObject.optString("type");
            if((storedType==null) || storedType.equalsIgnoreCase("") ) {
                return;
            }
            type=storedType;

            ((ApplicationiMobile) cordova.getActivity().getApplicationContext()).setNucleiUserId(type);

            // The session key is replaced only when present; otherwise the previous value stays.
            if(jsonObject.has("sessionkey")){
                sessionKey = jsonObject.getString("sessionkey");
                ((ApplicationiMobile) cordova.getActivity().getApplicationContext()).setLoginId(sessionKey);
            }


                // optString yields "" for a missing mobileno or userType.
                mobileNumber = jsonObject.optString("mobileno");
                userType = jsonObject.optString("userType");
                JSONArray arJson = jsonObject.optJSONArray("vpadata");

                // String.valueOf turns a missing vpadata array into the text "null".
                eventData.put("data" , String.valueOf(arJson));
                eventData.put("mobileno", mobileNumber);
                eventData.put("userType",userType);

                ((ApplicationiMobile) appContext).setAccountDataMap(eventData);

        } catch (JSONException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
  }


    /**
     * Sets the SDK theme on the UI thread, and only on API 21 and above. An empty tag selects the
     * default theme, and "PB", "GPC" and "Wealth"/"WSL"/"WM" (any case) pick their own themes. Any
     * other tag leaves the theme unchanged, and nothing runs when there is no IMOBILE instance.
     */
    private void applyTheme(String tag){
       if(IMOBILE.getInstance()!=null) {
           IMOBILE.getInstance().runOnUiThread(new Runnable() {
               @Override
               public void run() {
                   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                       if (tag.equalsIgnoreCase("")) {
                           nucleiSdk.setTheme(R.style.ICICIAppTheme);
                       } else if (tag.equalsIgnoreCase("PB")) {
                           nucleiSdk.setTheme(R.style.PBTheme);
                       } else if (tag.equalsIgnoreCase("GPC")) {
                           nucleiSdk.setTheme(R.style.GPCTheme);
                       } else if (tag.equalsIgnoreCase("Wealth") || tag.equalsIgnoreCase("WSL") || tag.equalsIgnoreCase("WM")) {
                           nucleiSdk.setTheme(R.style.WealthTheme);
                       }
                   }
               }
           });
       }
    }

    /**
     * Builds a non-cancelable disclaimer dialog. The recharge variant uses smaller text, its own
     * image and hides the mobile number; every other service shows the masked number instead.
     */
    public static void showDisclaimerDialog(String service) {

        disclaimerDialog = new Dialog(IMOBILE.getCurrentContext());
        disclaimerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        disclaimerDialog.setContentView(R.layout.disclaimer_tapzo);
        disclaimerDialog.setCancelable(false);
        TextView disclaimer_submit = (TextView) disclaimerDialog.findViewById(R.id.disclaimer_submit);
        termsCheckBox = (CheckBox)disclaimerDialog.findViewById(R.id.tapzo_chckBx);
        TextView tapzoContentStart = (TextView)disclaimerDialog.findViewById(R.id.tapzo_content_start);
        ImageView imgTapzoPopup = (ImageView)disclaimerDialog.findViewById(R.id.img_tapzo_popup);
        tapzoContentEnd = (TextViewEx)disclaimerDialog.findViewById(R.id.tapzo_content_end);
        TextView mobileNumberTv = (TextView) disclaimerDialog.findViewById(R.id.mobile_number_id);
        TextView termsOfUse = (TextView)disclaimerDialog.findViewById(R.id.terms_of_use_id);

        if(service.equals("recharge")){
            tapzoContentStart.setTextSize(TypedValue.COMPLEX_UNIT_PX,IMOBILE.getInstance().getResources().getDimension(R.dimen.fourteen_px));
            tapzoContentStart.setText(IMOBILE.getInstance().getResources().getString(R.string.tapzo_alert_start_recharge_new));
            tapzoContentEnd.setContentText(IMOBILE.getInstance().getResources().getString(R.string.tapzo_alert_end_recharge_new), false);
            imgTapzoPopup.setImageResource(R.drawable.tapzo_recharge_popup);
            mobileNumberTv.setVisibility(View.GONE);
        }else{
            tapzoContentStart.setTextSize(TypedValue.COMPLEX_UNIT_PX,IMOBILE.getInstance().getResources().getDimension(R.dimen.sixteen_px));
            tapzoContentStart.setText(IMOBILE.getInstance().getResources().getString(R.string.tapzo_alert_start_new));
            tapzoContentEnd.setContentText(IMOBILE.getInstance().getResources().getString(R.string.tapzo_alert_end_new), true);
            imgTapzoPopup.setImageResource(R.drawable.tapzo_popup);
            mobileNumberTv.setVisibility(View.VISIBLE);
            if(mobileNumber != null){
                // Masking keeps the last two digits; for example, "9876543210" becomes
                // "XXXXXXXX10".
                String lastTwo = mobileNumber.substring(mobileNumber.length() - 2);
                String maskedMobileNumber = "";
                for(int i=0 ; i<(mobileNumber.length()-2) ; i++){
                    maskedMobileNumber = maskedMobileNumber+"X";
                }
                mobileNumberTv.setText("Mobile Number: "+maskedMobileNumber+lastTwo);
            }
        }

        // LinkMovementMethod, set below, is what makes the Terms of Use link clickable.
        Spanned result = Html.fromHtml("<b>"+ "<a href='https://www.bank.example/terms-condition/tnc-for-nuclei-by-imobile-app.page'>Terms of Use</a>" + "<b/>");
        // Context.getColor exists from API 23; older devices go through Resources.getColor.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            termsOfUse.setLinkTextColor(IMOBILE.getCurrentContext().getColor(R.color.tapzo_btn_color));
        }else{
            termsOfUse.setLinkTextColor(IMOBILE.getCurrentContext().getResources().getColor(R.color.tapzo_btn_color));
        }
        termsOfUse.setMovementMethod(LinkMovementMethod.getInstance());
        termsOfUse.setText(result);

        // Closing the dialog saves nothing, so the dialog appears again on the next launch.
        ImageView txt_close = (ImageView)disclaimerDialog.findViewById(R.id.closebtn);
        txt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClickEnter(v);
                try {
                    if (disclaimerDialog != null) {
                        disclaimerDialog.dismiss();
                    }
                } finally {
                    ClickTracker.onClickExit();
                }
            }
        });

        disclaimer_submit.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                ClickTracker.onClickEnter(v);
                try {
                    // Submit goes ahead only when the checkbox is ticked; otherwise a toast asks
                    // the user to accept.
                    if (termsCheckBox.isChecked()) {
                       disclaimerDialog.dismiss();
                        // acceptDisclaimer opens the service stored in type, which execute set to
                        // the same value passed here as service.
                        acceptDisclaimer();
                    } else {
                        Toast.makeText(IMOBILE.getCurrentContext(), "Please accept Terms of Use.", Toast.LENGTH_LONG).show();
                    }
                } finally {
                    ClickTracker.onClickExit();
                }
            }
        });

        disclaimerDialog.show();

    }

    /**
     * When the saved flag is true the service opens directly; otherwise the dialog is shown first.
     */
    public static void openOrShowDisclaimer(String service){
        if(PocPrefs.getBoolean2(IMOBILE.getCurrentContext(),"nuclei_imfa_disclamaier")){
            openNuclei(service);
        }else{
            showDisclaimerDialog(service);
        }
    }

    /** The SDK signed the user in: the service that asked for it (the type kept as the Nuclei user id) opens. */
    public static void onSdkAuthenticated(String type) {
        if (type != null) {
            openNucleiService(type);
        }
    }

    /**
     * Same as openNucleiService, including its null rule.
     */
    public static void openNuclei(String service){
        ImaNucleiPlugin.openNucleiService(service);
    }

    /**
     * Logs the dashboard event for each service; recharge, datacard and donations log only the
     * IMOBILE event and send no GTM event.
     */
    private void logDashboardEvent(String type){
        if(type == null) return;
        switch (type) {
            case "flights":
                logImballEvent("imball", "imball-dashboard", "imball-dashboard-Flight");
                logNtbGtmEvent("NTB_Flight", "FlightScreen");
                break;
            case "hotels":
                logImballEvent("imball", "imball-dashboard", "imball-dashboard-Hotels");
                logNtbGtmEvent("NTB_Hotels", "HotelsScreen");
                break;
            case "giftcard":
                logImballEvent("imball", "imball-dashboard", "imball-dashboard-GiftCard");
                logNtbGtmEvent("NTB_GiftCard", "GiftCardScreen");
                break;
            case "bus":
                logImballEvent("imball", "imball-dashboard", "imball-dashboard-Bus");
                logNtbGtmEvent("NTB_Bus", "BusScreen");
                break;
            case "recharge":
                logImballEvent("imball", "imball-dashboard", "imball-dashboard-MobilePrePaid");
                break;
            case "datacard":
                logImballEvent("imball", "imball-dashboard", "imball-dashboard-MobilePrePaidDataCard");
                break;
            case "donations":
                logImballEvent("imball", "imball-dashboard", "imball-dashboard-Donation");
                break;
        }
    }

    /**
     * Returns true for every action, though only OpenNucleifromIMALI does any work.
     */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        appContext = cordova.getActivity().getApplicationContext();
        if (action.equalsIgnoreCase("OpenNucleifromIMALI")) {
            nucleiSdk = ((ApplicationiMobile) cordova.getActivity().getApplicationContext()).getNucleiSdk();

            // args carry the session key, so only their count is logged
            LogUtils2.logDebug("OpenNucleifromIMALI action Args ::" + args.length());
            // Must run before logDashboardEvent and openOrShowDisclaimer, because both read the
            // type it stores.
            saveSessionData(args);
            applyTheme("");
            //----------------------------- Call Discalimer before Nuclei ---------------------------
            logDashboardEvent(type);
            if (nucleiSdk.isSDKLoggedIn()) {
                LogUtils2.logDebug("OpenNucleifromIMALI isSDKLoggedIn true");
                openOrShowDisclaimer(type);
                // The push key is passed to the SDK only when a non-empty stored preference
                // exists.
                String fcmID =((ApplicationiMobile) cordova.getActivity().getApplicationContext()).getStoredPreference();

                if (fcmID!=null && !fcmID.equals("")){
                    LogUtils2.logDebug("OpenNucleifromIMALI fcmID="+fcmID);
                    nucleiSdk.setPushNotificationKey(fcmID);
                }

            } else {
                LogUtils2.logDebug("OpenNucleifromIMALI isSDKLoggedIn false");
                // Shown here and dismissed by the token request's failure paths.
                ProgressHelper.show(IMOBILE.getCurrentContext());
                requestNucleiToken();
            }
        }
        return true;
    }

}
