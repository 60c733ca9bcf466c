/*
 * Implemented by the host app and called by the SDK. Through it the SDK wraps its content views
 * and reads key-value maps. It also covers profile-mode category blocking, login and session
 * events, analytics, partner keys and certificate, notification icons, and opening order details.
 */
package com.ralnotec.sdk.provider.base.interfaces;

import android.app.Activity;
import android.view.View;

import com.ralnotec.sdk.analytics.NucleiEvent;
import com.ralnotec.sdk.enums.CategoryDeepLinkPrefix;

import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * What the SDK's screens and network layer ask of the host application.
 */
public interface IBaseAppProvider {
    /**
     * Two overloads: one takes the SDK's layout resource id, the other an already built view; each
     * returns the view to show.
     */
    View getContentView(Activity activity, int sdkContentResourceId);
    View getContentView(Activity activity, View contentView);
    Map<String, String> addPartnerAppKey();
    Map<String, String> addAppVersionCode();
    /**
     * Maps each profile mode to the categories blocked in it; getCurrentUserProfileMode gives the
     * mode to look up.
     */
    Map<String, List<CategoryDeepLinkPrefix>> getBlockedCategoriesByProfileModes();
    String getCurrentUserProfileMode();
    Map<String, Boolean> getPartnerRegisteredUserModes();
    boolean shouldDisablePoweredBy();
    void handlePoweredByNuclei(View poweredByNuclei);
    void onNucleiHeartBeat();
    void onUserUnAuthorized();
    boolean onActivityBackPressed(Activity activity);
    void onActivityCreate();
    void onAnalyticsEventTrack(String event, Properties properties);
    void onSdkLoginRequest(String loginRequest);
    void onParentAppLoginRequest(String loginRequest);
    List<String> getPartnerMenuList();
    List<String> getPartnerPublicKeys();
    byte[] getPartnerCertificateBytes();
    /**
     * Both icon ids are passed to the notification center when it is set up.
     */
    int getDefaultNotificationIcon();
    int getSmallNotificationIcon();
    void onNucleiSDKExit();
    boolean isParentAppLoggedIn();
    void openOrderDetails(int orderId, String orderUid, boolean isPostpaid);
    void onNoDeepLinkFound(String deeplink);
    /**
     * A second analytics overload, keyed by NucleiEvent instead of Properties.
     */
    void onAnalyticsEventTrack(String eventName, Map<NucleiEvent, String> params);
}
