/*
 * Implements the base app provider by forwarding SDK events and queries to host callbacks held by
 * the shared nucleiSdkInternal object, with a fixed default returned when that object or the
 * callback is absent. Screens are built by inflating a footer wrapper, placing the content inside
 * it and showing or hiding the powered-by footer according to SDKManager. The header maps carry
 * the partner key and the app version code. Unauthorized handling either opens the OTP onboarding
 * screen or exits the SDK, then logs out and notifies the auth callback if one is set.
 */
package com.ralnotec.provider_sdk.provider.baseproviders;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ralnotec.onboarding.activity.NucleiOnBoardingActivity;
import com.ralnotec.provider_sdk.provider.NucleiSdkInternal;
import com.ralnotec.provider_sdk.provider.SdkInternalProviderBase;
import com.ralnotec.provider_sdk.provider.interfaces.NucleiAnalyticsCallback;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.analytics.NucleiAnalyticsTracker;
import com.ralnotec.sdk.analytics.NucleiEvent;
import com.ralnotec.sdk.deeplink.DeepLinkHandler;
import com.ralnotec.sdk.enums.CategoryDeepLinkPrefix;
import com.ralnotec.sdk.handler.LogoutHandler;
import com.ralnotec.sdk.model.SDKConfigData;
import com.ralnotec.sdk.provider.SDKManager;
import com.ralnotec.sdk.provider.base.interfaces.IBaseAppProvider;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class SdkBaseAppProvider extends SdkInternalProviderBase implements IBaseAppProvider {

    /**
     * The base class keeps the given object as nucleiSdkInternal, which the forwarding methods
     * below read.
     */
    public SdkBaseAppProvider(NucleiSdkInternal nucleiSdkInternal) {
        super(nucleiSdkInternal);
    }

    @Override
    public View getContentView(Activity activity, int sdkContentResourceId) {
        // The wrapper is inflated with no parent, so the layout params of its root are not
        // applied, and the caller gets back the whole wrapper rather than the content.
        LayoutInflater inflater = LayoutInflater.from(activity);
        View completeView = inflater.inflate(R.layout.nu_base_footer_wrapper,null);

        LinearLayout sdkContentView = completeView.findViewById(R.id.nu_sdk_content_view);

        View poweredByNuclei = completeView.findViewById(R.id.nu_bottom_menu);
        // Footer visibility is settled before the content is added.
        handlePoweredByNuclei(poweredByNuclei);

        LinearLayout.LayoutParams sdkContentViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // The caller's layout resource is also inflated without a parent, so the MATCH_PARENT
        // params passed to addView are what make it fill the content area.
        View sdkContentView2 = inflater.inflate(sdkContentResourceId,null);
        sdkContentView.addView(sdkContentView2, sdkContentViewParams);

        return completeView;
    }

    @Override
    public View getContentView(Activity activity, View contentView) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View completeView = inflater.inflate(R.layout.nu_base_footer_wrapper,null);

        LinearLayout sdkContentView = completeView.findViewById(R.id.nu_sdk_content_view);

        View poweredByNuclei = completeView.findViewById(R.id.nu_bottom_menu);
        handlePoweredByNuclei(poweredByNuclei);

        LinearLayout.LayoutParams sdkContentViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        sdkContentView.addView(contentView, sdkContentViewParams);

        return completeView;
    }

    @Override
    public Map<String, String> addPartnerAppKey() {
        // A new map is built on each call, and a null or empty partner key leaves it empty rather
        // than holding an empty value.
        Map<String, String> appKeyHeaders = new HashMap<>();
        String partnerAppKey = SDKManager.getInstance().getPartnerKey();
        if (!TextUtils.isEmpty(partnerAppKey)) {
            appKeyHeaders.put("sdk_partner_key", partnerAppKey);
        }
        return appKeyHeaders;
    }

    @Override
    public Map<String, String> addAppVersionCode() {
        Map<String, String> header = new HashMap<>();
        // The map always has exactly this one entry, and the integer version is turned into text,
        // so 42 becomes "42".
        header.put("X-PARTNER-APP-VERSION-CODE",
                String.valueOf(AndroidUtilities.getAppVersion(NucleiApplication.getInstanceContext())));
        return header;
    }

    @Override
    public Map<String, List<CategoryDeepLinkPrefix>> getBlockedCategoriesByProfileModes() {
        // Without a profile-mode callback this returns an empty map, so no mode has a list of
        // blocked categories.
        if (nucleiSdkInternal != null && nucleiSdkInternal.getProfileModeCallback() != null) {
            return nucleiSdkInternal.getProfileModeCallback().getBlockedCategoriesBasedOnProfile();
        }
        return new HashMap<>();
    }

    @Override
    public String getCurrentUserProfileMode() {
        if (nucleiSdkInternal != null && nucleiSdkInternal.getProfileModeCallback() != null) {
            return nucleiSdkInternal.getProfileModeCallback().getCurrentProfileMode();
        }
        // An empty string, not null, is returned when no profile-mode callback is set.
        return "";
    }

    @Override
    public Map<String, Boolean> getPartnerRegisteredUserModes() {
        if (nucleiSdkInternal != null && nucleiSdkInternal.getProfileModeCallback() != null) {
            return nucleiSdkInternal.getProfileModeCallback().getRegisteredModes();
        }
        return new HashMap<>();
    }


    @Override
    public boolean shouldDisablePoweredBy() {
        // The result is the inverse of SDKManager's show flag, so true here means the footer is
        // hidden.
        return !SDKManager.getInstance().shouldShowPoweredBy();
    }

    @Override
    public void handlePoweredByNuclei(View poweredByNuclei) {
        // GONE is used rather than INVISIBLE so the hidden footer takes no layout space, and both
        // branches set visibility so a reused view is reset either way.
        if (shouldDisablePoweredBy()) {
            poweredByNuclei.setVisibility(View.GONE);
        } else {
            poweredByNuclei.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onNucleiHeartBeat() {
        // Heartbeats are dropped when there is no host callback.
        if (nucleiSdkInternal != null) {
            if (nucleiSdkInternal.getNucleiCallback() != null) {
                nucleiSdkInternal.getNucleiCallback().onNucleiHeartBeat();
            }
        }
    }

    @Override
    public void onUserUnAuthorized() {
        SDKConfigData configData = SDKManager.getInstance().getSDKConfigData();
        // Only an OTP login type, matched in any letter case, reopens onboarding; a missing config
        // or any other type exits the SDK instead.
        if (configData != null && "otp".equalsIgnoreCase(configData.loginType)) {
            Intent intent = new Intent(NucleiApplication.getInstanceContext(), NucleiOnBoardingActivity.class);
            // NEW_TASK is needed because the activity is started from the application context
            // rather than from an activity, and CLEAR_TASK removes the screens already in that
            // task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            NucleiApplication.getInstanceContext().startActivity(intent);
        } else {
            if (nucleiSdkInternal != null) {
                nucleiSdkInternal.doSdkExit();
            }
        }
        // Logout runs after the navigation choice in both branches, and the host auth callback
        // hears onSdkLoggedOut only after that.
        LogoutHandler.getInstance().logOut();
        if (nucleiSdkInternal != null) {
            if (nucleiSdkInternal.getAuthCallback() != null) {
                nucleiSdkInternal.getAuthCallback().onSdkLoggedOut();
            }
        }
    }

    @Override
    public boolean onActivityBackPressed(Activity activity) {
        // Only the root activity of its task reports an SDK exit to the host, and true is returned
        // in every case.
        if (activity.isTaskRoot()) {
            if (nucleiSdkInternal != null) {
                if (nucleiSdkInternal.getNucleiCallback() != null) {
                    nucleiSdkInternal.getNucleiCallback().onNucleiSDKExit();
                }
            }
        }
        return true;
    }

    @Override
    public void onActivityCreate() {
        // Each activity creation sends a heartbeat through the analytics tracker.
        NucleiAnalyticsTracker.sendNucleiHeartBeat();
    }

    @Override
    public void onAnalyticsEventTrack(String event, Properties properties) {
        // The method returns early when BasicUtils.isNullOrEmpty reports the callback list;
        // otherwise every callback in the list receives the same event and properties, in list
        // order.
        if (BasicUtils.isNullOrEmpty(nucleiSdkInternal.getAnalyticsCallbackList())) {
            return;
        }

        for (NucleiAnalyticsCallback callback : nucleiSdkInternal.getAnalyticsCallbackList()) {
            callback.onTrackNucleiEvent(event, properties);
        }
    }

    @Override
    public void onSdkLoginRequest(String loginRequest) {
        if (nucleiSdkInternal != null) {
            // SDK-side login requests go to nucleiSdkInternal itself, while parent-app requests
            // below go to the host auth callback.
            nucleiSdkInternal.doSdkLogin(loginRequest);
        }
    }

    @Override
    public void onParentAppLoginRequest(String loginRequest) {
        if (nucleiSdkInternal != null) {
            if (nucleiSdkInternal.getAuthCallback() != null) {
                nucleiSdkInternal.getAuthCallback().onUserLoginRequest(loginRequest);
            }
        }
    }

    @Override
    public List<String> getPartnerMenuList() {
        // When nucleiSdkInternal is present, its list is returned as it is; otherwise a new empty
        // list is returned, not null.
        if (nucleiSdkInternal != null) {
            return nucleiSdkInternal.getMenuList();
        }
        return new ArrayList<>();
    }

    @Override
    public List<String> getPartnerPublicKeys() {
        if (nucleiSdkInternal != null) {
            return nucleiSdkInternal.getPublicKeys();
        }
        return new ArrayList<>();
    }

    @Override
    public byte[] getPartnerCertificateBytes() {
        // The fallback is a zero-length array rather than null.
        if (nucleiSdkInternal != null) {
            return nucleiSdkInternal.getCertificateBytes();
        }
        return new byte[0];
    }

    @Override
    public int getDefaultNotificationIcon() {
        if (nucleiSdkInternal != null) {
            if (nucleiSdkInternal.getNucleiCallback() != null) {
                // A host icon of 0 counts as unset, since 0 is never a valid resource id, and the
                // SDK's own drawable is used instead; a nonzero value makes the callback getter
                // run twice.
                if (nucleiSdkInternal.getNucleiCallback().getDefaultNotificationIcon() != 0) {
                    return nucleiSdkInternal.getNucleiCallback().getDefaultNotificationIcon();
                }
            }
        }
        return R.drawable.nu_ic_faq;
    }

    @Override
    public int getSmallNotificationIcon() {
        if (nucleiSdkInternal != null) {
            if (nucleiSdkInternal.getNucleiCallback() != null) {
                // The small icon follows the same rule: a host value of 0 falls back to the SDK
                // drawable.
                if (nucleiSdkInternal.getNucleiCallback().getSmallNotificationIcon() != 0) {
                    return nucleiSdkInternal.getNucleiCallback().getSmallNotificationIcon();
                }
            }
        }
        return R.drawable.nu_ic_faq;
    }

    @Override
    public void onNucleiSDKExit() {
        if (nucleiSdkInternal != null) {
            if (nucleiSdkInternal.getNucleiCallback() != null) {
                nucleiSdkInternal.getNucleiCallback().onNucleiSDKExit();
            }
        }
    }

    @Override
    public boolean isParentAppLoggedIn() {
        if (nucleiSdkInternal != null) {
            if (nucleiSdkInternal.getNucleiCallback() != null) {
                // False is returned when either nucleiSdkInternal or the host callback is missing.
                return nucleiSdkInternal.getNucleiCallback().isParentAppLoggedIn();
            }
        }
        return false;
    }

    @Override
    public void openOrderDetails(int orderId, String orderUid, boolean isPostpaid) {
        if (nucleiSdkInternal != null) {
            // Order details are opened only through the Flutter plugin callback, and the request
            // is ignored when that callback is absent.
            if (nucleiSdkInternal.getNucleiFlutterPluginCallback() != null) {
                nucleiSdkInternal.getNucleiFlutterPluginCallback().openOrderDetails(orderId, orderUid, isPostpaid);
            }
        }
    }

    @Override
    public void onNoDeepLinkFound(String deeplink) {
        if (nucleiSdkInternal != null) {
            // Nothing happens when nucleiSdkInternal is null, and the plugin callback takes the
            // link first when it is set.
            if (nucleiSdkInternal.getNucleiFlutterPluginCallback() != null) {
                nucleiSdkInternal.getNucleiFlutterPluginCallback().onNoDeepLinkFound(deeplink);
            } else {
                String sdkDefaultFlutterFallbackDeepLink = "torverio://torverio/common/flutterWeb?categoryUri=" + deeplink;
                DeepLinkHandler.openDeeplink(sdkDefaultFlutterFallbackDeepLink);
            }
        }
    }

    @Override
    public void onAnalyticsEventTrack(String eventName, Map<NucleiEvent, String> params) {
        // This overload takes a map keyed by NucleiEvent, with the same early return and the same
        // in-order dispatch as the Properties version.
        if (BasicUtils.isNullOrEmpty(nucleiSdkInternal.getAnalyticsCallbackList())) {
            return;
        }
        for (NucleiAnalyticsCallback callback : nucleiSdkInternal.getAnalyticsCallbackList()) {
            callback.onTrackNucleiEvent(eventName, params);
        }
    }

}
