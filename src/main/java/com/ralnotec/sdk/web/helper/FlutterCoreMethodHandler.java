/*
 * Collects host-app state for the embedded web SDK and routes its requests back into the app. Its
 * static methods read the application singleton, UserManager, SDKManager and the active theme,
 * then flatten that data into string maps or lists that the JavaScript bridge turns into JSON.
 * Payment and partner-menu actions go the other way, to the app's provider component. Nothing is
 * cached, so each call reflects the current login, partner settings and theme id.
 */
package com.ralnotec.sdk.web.helper;

import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;

import com.google.gson.Gson;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.NucleiPreferences;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.payments.data.NucleiPaymentInitData;
import com.ralnotec.sdk.provider.SDKManager;
import com.ralnotec.sdk.user.UserDetails;
import com.ralnotec.sdk.user.UserManager;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.ViewUtils;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlutterCoreMethodHandler {

    /**
     * Base URL the web SDK loads from, read fresh from the application on each call.
     */
    public static String getHostName() {
        return NucleiApplication.getInstance().getPartnerWebSDKBaseUrl();
    }

    /**
     * Order of this list fixes the 1-based positions that onPartnerMenuOptionClicked reports back
     * to the menu provider.
     */
    public static List<String> getPartnerMenuOptions() {
        return NucleiApplication.getInstance().getProviderComponent().getBaseAppProvider().getPartnerMenuList();
    }

    /**
     * Builds the headers the web SDK sends with its requests. It combines the auth token, device
     * and app descriptors, SDK feature flags and the logged-in user's identity, and every value is
     * a string. The map is only useful when a user is known; otherwise the result is empty.
     */
    public static Map<String, String> getRequestHeaderMap() {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", "Bearer " + UserManager.getInstance().getAuthToken());
        headerMap.put("X-DEVICE-ID", AndroidUtilities.getDeviceId());
        headerMap.put("X-DEVICE-TYPE", "1");
        headerMap.put("X-MOBILE-VERSION", AndroidUtilities.getDeviceName());
        headerMap.put("X-OS-VERSION", String.valueOf(Build.VERSION.SDK_INT));
        headerMap.put("X-APP-VERSION", "4.0.1");
        headerMap.put("X-PARTNER-APP-VERSION", AndroidUtilities.getAppVersionName(NucleiApplication.getInstanceContext()));
        headerMap.put("X-APP-VERSION-CODE", "1");
        headerMap.put("X_DENSITY", AndroidUtilities.getDensityName(NucleiApplication.getInstanceContext()));
        headerMap.put("LOCALE", NucleiApplication.getInstanceContext().getResources().getConfiguration().locale.getLanguage());

        // The push token is stored under the same key used for the header, and it is only sent
        // when one has been saved and is non-empty.
        String fcmToken = NucleiPreferences.getInstance().getString("fcm-token", "");
        if (!BasicUtils.isNullOrEmpty(fcmToken)) {
            headerMap.put("fcm-token", fcmToken);
        }

        headerMap.put("device_type", "1");
        headerMap.put("app_version", "4.0.1");
        // Booleans are sent as text, so the web side receives "true" or "false", not JSON
        // booleans.
        headerMap.put("isDebug", String.valueOf(NucleiApplication.getInstance().isDebuggable));

        headerMap.put("showPoweredBy", String.valueOf(SDKManager.getInstance().shouldShowPoweredBy()));
        headerMap.put("isWalletEnabled", String.valueOf(SDKManager.getInstance().getIsWalletEnabled()));
        headerMap.put("isCouponsEnabled", String.valueOf(SDKManager.getInstance().getIsCouponsEnabled()));

        // User-specific headers are the gate for the whole map. Without user details nothing is
        // returned, not even the device headers already added above.
        if (UserManager.getInstance().hasUserDetails()) {
            UserDetails userDetails = UserManager.getInstance().getUserDetails();
            // String.valueOf turns any field holding a null object reference into the literal text
            // "null" instead of leaving the key out.
            headerMap.put("user_id", String.valueOf(userDetails.userId));
            headerMap.put("user_uid", String.valueOf(userDetails.userUid));
            headerMap.put("mobile", String.valueOf(userDetails.mobileNumber));
            headerMap.put("email", String.valueOf(userDetails.emailId));
            headerMap.put("country_code", String.valueOf(userDetails.countryCode));
            headerMap.put("partner_id", String.valueOf(userDetails.partnerId));
            headerMap.put("last_auth_date", String.valueOf(userDetails.lastAuthData));
            headerMap.put("cif", String.valueOf(userDetails.cif));
            headerMap.put("analytics_id", String.valueOf(userDetails.analyticsId));

            // The partner key is optional and is added only when SDKManager holds a non-empty
            // value.
            String partnerKey = SDKManager.getInstance().getPartnerKey();
            if (!TextUtils.isEmpty(partnerKey)) {
                headerMap.put("partner_key", partnerKey);
            }
        } else {
            // A new empty map is returned, so getRequestHeaders on the bridge yields "{}" before
            // login.
            return new HashMap<>();
        }
        return headerMap;
    }

    /**
     * Resolves the app's style attributes against the theme id and flattens them into string
     * entries for the web UI. Optional entries are left out when their attribute resolves to zero.
     */
    public static Map<String, String> getThemeData() {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(NucleiApplication.getInstanceContext(),
            NucleiApplication.getInstance().getThemeId());
        // Each index passed to getColor, getFloat, getString and getBoolean below is the position
        // of the attribute in this array. Inserting or reordering an attribute means renumbering
        // every read that follows it.
        TypedArray typedArray = contextThemeWrapper.getTheme().obtainStyledAttributes(
            new int[]{
                R.attr.colorPrimary,
                R.attr.colorPrimaryDark,
                R.attr.colorAccent,
                R.attr.colorAccent50,
                R.attr.colorAccent85,
                R.attr.colorToolbarBg,
                R.attr.colorToolbarInfo,
                R.attr.colorContainer,
                R.attr.tabTextColor,
                R.attr.tabIndicatorColor,
                R.attr.menuBackGroundColor,
                R.attr.menuTextColor,
                R.attr.buttonTextColor,
                R.attr.buttonShadowColor,
                R.attr.appBackgroundColor,
                R.attr.loaderColor,
                R.attr.buttonCornerRadius,
                R.attr.fontFamilyLabel,
                R.attr.isNeu,
                R.attr.isMat,
                R.attr.loaderStyle
            });

        // Colours become lowercase hex with the alpha byte and no leading '#'. For example, opaque
        // 0xFF2196F3 becomes "ff2196f3", while an unset attribute falls back to 0 and becomes "0".
        String primaryColor = Integer.toHexString(typedArray.getColor(0, 0));
        String primaryDarkColor = Integer.toHexString(typedArray.getColor(1, 0));
        String accentColor = Integer.toHexString(typedArray.getColor(2, 0));
        String accentColor50 = Integer.toHexString(typedArray.getColor(3, 0));
        String accentColor85 = Integer.toHexString(typedArray.getColor(4, 0));
        String toolbarBgColor = Integer.toHexString(typedArray.getColor(5, 0));
        String toolbarInfoColor = Integer.toHexString(typedArray.getColor(6, 0));
        String containerColor = Integer.toHexString(typedArray.getColor(7, 0));
        String tabTextColor = Integer.toHexString(typedArray.getColor(8, 0));
        String tabIndicatorColor = Integer.toHexString(typedArray.getColor(9, 0));
        String menuBackGroundColor = Integer.toHexString(typedArray.getColor(10, 0));
        String menuTextColor = Integer.toHexString(typedArray.getColor(11, 0));
        String buttonTextColor = Integer.toHexString(typedArray.getColor(12, 0));
        String buttonShadowColor = Integer.toHexString(typedArray.getColor(13, 0));
        String appBackgroundColor = Integer.toHexString(typedArray.getColor(14, 0));
        String loaderColor = Integer.toHexString(typedArray.getColor(15, 0));

        // A float becomes text such as "8.0", or "0.0" when the attribute is unset.
        String buttonCornerRadius = String.valueOf(typedArray.getFloat(16, 0));
        // getString yields null when the attribute is not defined in the theme.
        String fontFamilyLabel = typedArray.getString(17);
        String isNeu = String.valueOf(typedArray.getBoolean(18, false));
        String isMat = String.valueOf(typedArray.getBoolean(19, false));
        // Loader style is sent as the ordinal of the enum returned by ViewUtils.getLoaderStyle.
        String loadeStyle = String.valueOf(ViewUtils.getLoaderStyle(NucleiApplication.getInstanceContext()).ordinal());

        Map<String, String> themeDataMap = new HashMap<>();
        themeDataMap.put("primaryColor", primaryColor);
        themeDataMap.put("primaryColorDark", primaryDarkColor);
        themeDataMap.put("accentColor", accentColor);
        themeDataMap.put("buttonDisabledColor", accentColor50);
        themeDataMap.put("buttonEnabledColor", accentColor85);
        themeDataMap.put("appBarBackgroundColor", toolbarBgColor);
        themeDataMap.put("appBarElementsColor", toolbarInfoColor);
        themeDataMap.put("containerBackgroundColor", containerColor);
        themeDataMap.put("tabBarTextColor", tabTextColor);
        themeDataMap.put("tabUnderlineColor", tabIndicatorColor);
        themeDataMap.put("threeDotMenuBackgroundColor", menuBackGroundColor);
        themeDataMap.put("threeDotMenuTextColor", menuTextColor);

        // "0" means the colour resolved to zero, either unset or fully transparent black. In that
        // case the key is omitted rather than sent as a colour.
        if (!buttonTextColor.equalsIgnoreCase("0")) {
            themeDataMap.put("buttonTextColor", buttonTextColor);
        }

        if (!buttonShadowColor.equalsIgnoreCase("0")) {
            themeDataMap.put("buttonShadowColor", buttonShadowColor);
        }

        // "0.0" parses to 0, so a zero radius is omitted, while "8.0" is sent unchanged.
        if (Double.parseDouble(buttonCornerRadius) != 0) {
            themeDataMap.put("buttonCornerRadius", buttonCornerRadius);
        }

        // The loader always gets a colour: its own when set, otherwise the primary colour.
        if (loaderColor.equals("0")) {
            themeDataMap.put("loaderColor", primaryColor);
        } else {
            themeDataMap.put("loaderColor", loaderColor);
        }

        // Font family and the isNeu/isMat flags are sent only together with a non-zero app
        // background colour. Without one, all four keys are absent.
        if (!appBackgroundColor.equalsIgnoreCase("0")) {
            themeDataMap.put("appBackgroundColor", appBackgroundColor);
            themeDataMap.put("fontFamily", fontFamilyLabel);
            themeDataMap.put("isNeu", isNeu);
            themeDataMap.put("isMat", isMat);
        }

        themeDataMap.put("loaderStyle", loadeStyle);

        return themeDataMap;
    }

    /**
     * Turns the JSON sent by the web page into NucleiPaymentInitData and passes it straight to the
     * payment interface from the provider component. The method logs the raw payload first.
     */
    public static void handleProceedToPay(String paymentData) {
        Logger.log("nuclei method handler", "in handleProceedToPay: " + paymentData);
        NucleiPaymentInitData nucleiPaymentInitData = new Gson().fromJson(paymentData, NucleiPaymentInitData.class);
        NucleiApplication.getInstance().getProviderComponent().getPaymentProvider().providePaymentInterface().startPayment(nucleiPaymentInitData);
    }

    public static boolean isTestInternal() {
        return NucleiApplication.getInstance().isTestInternal();
    }

    /**
     * Maps a menu title back to its 1-based position in getPartnerMenuOptions. For example, with
     * ["Home", "Help"], "Help" gives indexOf 1 plus 1, which is 2. With duplicate titles, indexOf
     * picks the first match.
     */
    public static void onPartnerMenuOptionClicked(String partnerMenuTitle) {
        int clickedPos = FlutterCoreMethodHandler.getPartnerMenuOptions().indexOf(partnerMenuTitle) + 1;
        // An unknown title gives indexOf -1 plus 1, which is 0, and reaches the exception branch.
        if (clickedPos > 0) {
            // All SDK module activities are finished before the provider handles the selection.
            ModuleActivityContextStack.getInstance().finishAndPopAll();
            NucleiApplication.getInstance().getProviderComponent().getMenuProvider().onOptionsItemSelected(clickedPos);
        } else {
            throw new RuntimeException("Invalid PartnerMenu Option clicked ! . Position must be greater than 0");
        }
    }
}
