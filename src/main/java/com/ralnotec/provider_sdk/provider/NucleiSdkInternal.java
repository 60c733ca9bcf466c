/*
 * Builds and runs the SDK entry object that a host app creates through the nested Builder and then
 * calls for deeplinks, notifications, payments, tokens and login. Construction checks the partner
 * key, starts NucleiApplication and pushes the partner key into a throttled stream whose
 * subscriber runs fetchSdkConfig. fetchSdkConfig calls the masterdata service with retries and
 * hands the result to handleSdkConfigData. That method stores the config and its cache expiry in
 * SDKManager, then reopens any stored redirect. Deeplinks go through executeDeeplink, which checks
 * stored config, host login and SDK login in that order. The host must register both
 * NucleiCallback and AuthCallback first, or executeDeeplink only logs.
 */
package com.ralnotec.provider_sdk.provider;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.torbetra.masterdata.proto.PartnerSdkRequest;
import com.clevertap.android.sdk.CleverTapAPI;
import com.common.payment.proto.messages.ChangePaymentModeRequest;
import com.google.gson.Gson;
import com.ralnotec.onboarding.activity.NucleiOnBoardingActivity;
import com.ralnotec.provider_sdk.provider.activity.PaymentPayload;
import com.ralnotec.provider_sdk.provider.interfaces.AuthCallback;
import com.ralnotec.provider_sdk.provider.interfaces.NucleiAnalyticsCallback;
import com.ralnotec.provider_sdk.provider.interfaces.NucleiCallback;
import com.ralnotec.provider_sdk.provider.interfaces.NucleiFlutterPluginCallback;
import com.ralnotec.provider_sdk.provider.interfaces.ProfileModeCallback;
import com.ralnotec.provider_sdk.provider.utils.GridUtil;
import com.ralnotec.provider_sdk.provider.utils.utilities.AuthUtil;
import com.ralnotec.provider_sdk.provider.utils.utilities.BaseMapper;
import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.CleverTapHelper;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.NucleiPreferences;
import com.ralnotec.sdk.PartnerPermPreferences;
import com.ralnotec.sdk.base.orderdetail.grpc.OrderDetailsActivity;
import com.ralnotec.sdk.calendar.CalendarUtils;
import com.ralnotec.sdk.datafetcher.CountryDataFetcher;
import com.ralnotec.sdk.deeplink.DeepLinkHandler;
import com.ralnotec.sdk.grpc.commonservices.payment.IPaymentService;
import com.ralnotec.sdk.init.NucleiInitializer;
import com.ralnotec.sdk.model.SDKConfigData;
import com.ralnotec.sdk.model.SDKGridItem;
import com.ralnotec.sdk.notification.NucleiNotificationHandlerWrapper;
import com.ralnotec.sdk.payments.NucleiPaymentCallback;
import com.ralnotec.sdk.payments.data.NucleiAccountSelectionData;
import com.ralnotec.sdk.payments.data.NucleiPayment;
import com.ralnotec.sdk.provider.SDKManager;
import com.ralnotec.sdk.user.UserManager;
import com.ralnotec.sdk.utilities.CommonUtils;
import com.ralnotec.sdk.utilities.DeeplinkUtil;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.SdkUpdateHandler;
import com.ralnotec.sdk.utilities.ThirdPartyCredentialManager;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import j.d.c0.a;
import j.d.k0.b;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class NucleiSdkInternal {

    /**
     * Set only through setAuthCallback. doSdkLogin, handleSdkConfigData and validateToken call it
     * without a null check, so it must be registered before login or config flows run.
     */
    private AuthCallback authCallback;
    /**
     * Checked in the constructor against the UUID pattern; it is sent in every config request and
     * every token validation.
     */
    private final String partnerKey;
    private NucleiCallback nucleiCallback;
    /**
     * Holds its own copy of the builder's list, so later changes to the list passed to setMenuList
     * don't reach it. getMenuList returns this same list object, not a copy.
     */
    private final List<String> menuList = new ArrayList<>();
    private ProfileModeCallback profileModeCallback;
    private NucleiPaymentCallback paymentCallback;
    private final int source;
    private final boolean isSeamlessStrict;
    /**
     * Created in the constructor; the config-fetch subscription is handed to its c method, and it
     * is passed on to CountryDataFetcher and SdkUpdateHandler.
     */
    private final a compositeDisposable;
    /**
     * Length of the range that is zipped with errors in fetchSdkConfig's retryWhen, so errors get
     * attempt numbers 1 to 3 and each retry waits a back-off delay based on that number.
     */
    private static final int FETCH_SDK_CONFIG_MAX_ATTEMPT_COUNT = 3;
    private int themeId;
    private final boolean shouldDisablePoweredBy;
    private final boolean isExploreScreenDisabled;
    private static final String TAG = "NucleiSdkInternal";
    private final List<NucleiAnalyticsCallback> analyticsCallbackList = new ArrayList<>();
    /**
     * Receives the partner key through onNext from the constructor, ensureSdkConfigData and
     * executeDeeplink. registerFetchSdkConfigObserver subscribes to it with a four-second
     * throttleFirst, so these pushes are merged and do not each trigger a request.
     */
    private final b<String> fetchSdkConfigSubscriber = b.d();
    /**
     * Must be set on the builder, because the constructor calls setNucleiSdkInternal on it
     * unconditionally and passes it to NucleiApplication.
     */
    private final SdkProvidersFactory sdkProvidersFactory;
    private final byte[] certificateBytes;
    private final List<String> publicKeys;
    private NucleiFlutterPluginCallback nucleiFlutterPluginCallback;

    /**
     * Collects settings and hands itself to the private constructor through init(). Most setters
     * return the builder for chaining, but setAnalyticsCallback and setIntegrationSource return
     * void and cannot be chained.
     */
    public static class Builder {

        private Context application;
        private String partnerKey;
        private List<String> menuList;
        @Deprecated
        private boolean isSeamlessStrict;
        private boolean enableLogs;
        private boolean isTestInternal = false;
        private int sdkEnvironment;
        private String baseUrl;
        private String webSDKBaseUrl;
        private SdkProvidersFactory providersFactory;
        private int themeId;
        private int integrationSource;
        private boolean isExploreScreenDisabled = false;
        /**
         * Filled only by setAnalyticsCallback and copied into the SDK object during construction.
         */
        private List<NucleiAnalyticsCallback> analyticsCallbackList = new ArrayList<>();
        private boolean shouldDisablePoweredBy;
        private byte[] certificateBytes;
        public List<String> publicKeys;

        public Builder(Context application) {
            this.application = application;
        }

        public Builder disableExploreScreen(boolean isDisabled) {
            isExploreScreenDisabled = isDisabled;
            return this;
        }

        public Builder enableLogs(boolean enable) {
            this.enableLogs = enable;
            return this;
        }

        public String getPartnerKey() {
            return partnerKey;
        }

        /**
         * All setup work happens here, including starting NucleiApplication and queueing the first
         * config fetch. It throws IllegalArgumentException when the partner key fails the
         * constructor's pattern.
         */
        public NucleiSdkInternal init() {
            return new NucleiSdkInternal(this);
        }

        @Deprecated
        public Builder isSeamlessStrict(boolean strict) {
            this.isSeamlessStrict = strict;
            return this;
        }

        public Builder isTestInternal(boolean isTest) {
            this.isTestInternal = isTest;
            return this;
        }

        /**
         * Sets the analytics callback for the SDK.
         */
        public void setAnalyticsCallback(NucleiAnalyticsCallback analyticsCallback) {
            // Each call appends, so callbacks from earlier calls are kept and all of them end up
            // in getAnalyticsCallbackList.
            this.analyticsCallbackList.add(analyticsCallback);
        }

        /**
         * Sets Base Url used for different environments
         */
        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setCertificateBytes(byte[] certificateBytes) {
            this.certificateBytes = certificateBytes;
            return this;
        }

        /**
         * Sets the SDK environment
         */
        public Builder setEnvironment(int environment) {
            this.sdkEnvironment = environment;
            return this;
        }

        /**
         * Stored as the instance's source and also passed to NucleiApplication; finishPayment
         * later reads the source back from NucleiApplication.
         */
        public void setIntegrationSource(int source) {
            this.integrationSource = source;
        }

        /**
         * The key must fully match the constructor's pattern (lowercase-hex UUID or the one
         * literal alternative), or init() throws.
         */
        public Builder setKey(String key) {
            this.partnerKey = key;
            return this;
        }

        /**
         * Sets the menu list of services
         */
        public Builder setMenuList(List<String> menuList) {
            // A null list is allowed; the constructor then leaves the SDK's menu list empty.
            this.menuList = menuList;
            return this;
        }

        public Builder setProvidersFactory(SdkProvidersFactory sdkProvidersFactory) {
            this.providersFactory = sdkProvidersFactory;
            return this;
        }

        public Builder setPublicKeys(List<String> publicKeys) {
            this.publicKeys = publicKeys;
            return this;
        }

        /**
         * Sets the theme style
         */
        public Builder setTheme(int style) {
            // Sets the theme that is passed both to the instance field and to NucleiApplication at
            // construction; the instance's setTheme can change it later.
            this.themeId = style;
            return this;
        }

        /**
         * Sets Base Url used for different environments for Web Based SDK
         */
        public Builder setWebSDKBaseUrl(String url) {
            this.webSDKBaseUrl = url;
            return this;
        }

        public Builder shouldDisablePoweredBy(boolean shouldDisable) {
            shouldDisablePoweredBy = shouldDisable;
            return this;
        }
    }

    /**
     * The result from the map step in fetchSdkConfig arrives here on the main thread through the
     * IO-to-main transformer. Only a non-null config is applied; a null one is just logged and
     * leaves SDKManager's stored config as it was.
     */
    private void onSdkConfigFetched(SDKConfigData configData) throws Exception {
        log("fetchSdkConfig success: " + configData);
        if (configData != null) {
            handleSdkConfigData(configData);
        } else {
            log("SDK Config is null");
        }
    }

    /**
     * Stores the link in SDKManager before asking for a fetch, so handleSdkConfigData can open it
     * once config arrives. If the push falls inside the four-second throttle window, the link
     * stays stored but this push starts no fetch.
     */
    private void ensureSdkConfigData(String redirectUrl) {
        log("in ensureSdkConfigData" + redirectUrl);
        SDKManager.getInstance().setRedirectTo(redirectUrl);
        fetchSdkConfigSubscriber.onNext(partnerKey);
    }

    /**
     * Core method to execute all deeplinks
     */
    private void executeDeeplink(String redirectUrl) {
        log("in executeDeeplink: " + redirectUrl);
        // Both host callbacks are needed: nucleiCallback answers whether the host is logged in,
        // and authCallback receives login requests.
        if(authCallback != null && nucleiCallback != null) {
            // With no config yet, the link is stored and opened later by handleSdkConfigData
            // instead of being routed now.
            if (SDKManager.getInstance().isSdkConfigDataEmpty()) {
                log("in executeDeeplink, sdkConfigData is empty");
                ensureSdkConfigData(redirectUrl);
                return;
            }
            // A past expiry gives a negative value. For example, an expiry 1000 ms ago gives
            // -1000, which asks for a fresh fetch. The current link still continues with the
            // config already stored and does not wait for that fetch.
            long remainingTime = SDKManager.getInstance().getNextSdkConfigApiTime() - System.currentTimeMillis();
            if (remainingTime <= 0) {
                log("Fetching Partner Attribute since it has expired or has been marked to be updated.");
                fetchSdkConfigSubscriber.onNext(partnerKey);
            }

            // Host login is checked before SDK login, because SDK login (seamless or onboarding)
            // needs a logged-in host user.
            if (!nucleiCallback.isParentAppLoggedIn()) {
                log("in executeDeeplink, parent app not logged in. call back to onUserLoginRequest: " + redirectUrl);
                authCallback.onUserLoginRequest(redirectUrl);// redirect to login of parent app
            } else if (UserManager.getInstance().isUserLoggedIn()) {// SDK loggedin
                log("in executeDeeplink, SDK loggedin.. opening deeplink: " + redirectUrl);
                // Partner-format links are turned into the SDK's own deeplink form before
                // DeepLinkHandler opens them.
                DeepLinkHandler.openDeeplink(DeeplinkUtil.Companion.getNucleiDeepLinkFromPartnerDeepLink(redirectUrl));
            } else {//sdk is not logged in
                log("in executeDeeplink:SDK not logged in. Call back to doSdkLogin for sdk login: " + redirectUrl);
                // doSdkLogin stores the link as the redirect, so handleSdkConfigData can open it
                // when a later config fetch arrives.
                doSdkLogin(redirectUrl);
            }

        } else {
            log("in executeDeeplink NucleiCallback or Authcallback not implemented");
        }
    }

    /**
     * Every push accepted by the throttle comes here, so the cache is checked again. A request is
     * made when the expiry has passed or when isPartnerAttributeFetched is false.
     * handleVersionUpdate sets that flag to false after an SDK version change, which forces a
     * fetch even while the cache is still valid.
     */
    private void fetchSdkConfig(String partnerKey) {
        log("in fetchSDKConfig:");
        long apiCacheTime =  SDKManager.getInstance().getNextSdkConfigApiTime();

        if ((apiCacheTime - System.currentTimeMillis()) <= 0
                || !SDKManager.getInstance().isPartnerAttributeFetched()) {
            log("fetchSdkConfig as cache is expired: " + CalendarUtils.getDateTimeFromMillis(apiCacheTime));
            PartnerSdkRequest.Builder builder = PartnerSdkRequest.newBuilder();
            builder.setPartnerKey(partnerKey);
            // The device type field takes an int, so the string is parsed before it is set.
            builder.setDeviceType(Integer.parseInt("1"));
            builder.setNucleiSdkVersion("4.0.1");
            builder.setPartnerAppVersion(AndroidUtilities.getAppVersionName(NucleiApplication.getInstanceContext()));
            PartnerSdkRequest getGridItemsRequest = builder.build();
            // The transformer from this scheduler helper is composed into the call, so results and
            // errors are handled on the main thread.
            RxSchedulersAbstractBase rxSchedular = NucleiApplication.getInstance().getComponent().getRxSchedular();
            NucleiApplication.getInstance().component.getMasterdataService().GetPartnerSdkAttributes(getGridItemsRequest)
                    .compose(rxSchedular.getIOToMainTransformer())
                    .map(response -> {
                        // Each non-null response is wrapped in a new SDKConfigData.
                        if (response != null) {
                            SDKConfigData sdkConfigData = new SDKConfigData();
                            sdkConfigData.setData(response);
                            return sdkConfigData;
                        }
                        return null;
                    })
                    .retryWhen(throwableFlowable ->
                            throwableFlowable
                                    .zipWith(Observable.range(1, FETCH_SDK_CONFIG_MAX_ATTEMPT_COUNT), Pair::new)
                                    .flatMap(f -> {
                                        final Throwable error = (Throwable) f.first;
                                        final int retryAttempt = (int) f.second;

                                        // Only errors that CommonUtils.shouldRetryServiceCall
                                        // accepts are retried, after a delay in seconds from
                                        // getExponentialBackOffDelay(attempt). Any other error is
                                        // passed on as an error and reaches the failure handler
                                        // below.
                                        if (CommonUtils.shouldRetryServiceCall(error)
                                                && retryAttempt <= FETCH_SDK_CONFIG_MAX_ATTEMPT_COUNT) {
                                            Logger.log("GetPartnerSdkAttributes Retry When", "Attempt " + f.second + " On Error: " + error.getMessage());
                                            return Observable.timer(CommonUtils.getExponentialBackOffDelay(retryAttempt), TimeUnit.SECONDS);
                                        } else {
                                            Logger.log("GetPartnerSdkAttributes Retry When", "All Attempts Done! On Error: " + error.getMessage());
                                            return Observable.error(error);
                                        }
                                    })

                    ).subscribe(sdkConfigData -> {
                onSdkConfigFetched(sdkConfigData);
            }, throwable -> {
                log("fetchSdkConfig failed: " + throwable.getMessage());
                if (NucleiApplication.getInstance().isDebuggable) {
                    NucleiApplication.getInstance().showToast("Config Data fetching failed");
                }
                // A failed fetch clears the stored redirect, so a later successful fetch does not
                // open a link the user asked for earlier.
                SDKManager.getInstance().setRedirectTo("");
            });
        }
        else {
            log("not fetchSdkConfig as cache not expired: " + CalendarUtils.getDateTimeFromMillis(apiCacheTime));
        }
    }


    /**
     * Copies every entry into a Bundle as strings and asks CleverTap whether the payload is one of
     * its own; only then is a notification built. An empty map returns false without asking
     * CleverTap. Any Throwable, including one from a null map, is logged and gives false.
     */
    private boolean handleCleverTapNotification(Map<String, String> data) {
        try {
            if (data.size() > 0) {
                Bundle extras = new Bundle();
                for (Map.Entry<String, String> entry : data.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    extras.putString(key, value);
                }
                if (CleverTapAPI.getNotificationInfo(extras).fromCleverTap) {
                    CleverTapAPI.createNotification(NucleiApplication.getInstanceContext(), extras);
                    return true;
                }
            }
        }
        catch (Throwable throwable) {
            Logger.log("Error parsing FCM message", throwable);
        }
        return false;
    }

    /**
     * Handle the SDK Config Data as per Init Data
     */
    private void handleSdkConfigData(SDKConfigData configData) {
        // The order matters: the config, its next fetch time and the fetched flag are stored
        // before anything reads them. For example, an apiCacheTime of 3600000 puts the next fetch
        // one hour from now. A stored redirect takes priority over the seamless login prompt. Any
        // exception, such as a missing callback, is logged here and not thrown.
        try {
            log("in  handleSdkConfigData configData: " );
            SDKManager.getInstance().setSDKConfigData(configData);
            SDKManager.getInstance().setNextSdkConfigApiTime(configData.apiCacheTime + System.currentTimeMillis());
            SDKManager.getInstance().updateIsPartnerAttributeFetched(true);

            // The lambda is handed to ThirdPartyCredentialManager, which decides when it runs;
            // when run, it starts CleverTap only if the SDK is not logged in.
            ThirdPartyCredentialManager.getInstance().updateCleverTapCred(() -> initCleverTapIfNotLoggedIn());

            // Country data is fetched only for the "otp" login type, using the cache time from the
            // same config.
            if ("otp".equals(configData.loginType)) {
                CountryDataFetcher fetcher = new CountryDataFetcher(compositeDisposable);
                fetcher.fetchThroughRpcOrDbOrLocalFile(configData.countryDataCacheTimeMillis);
            }

            String redirectTo = SDKManager.getInstance().getRedirectTo();
            if (!TextUtils.isEmpty(redirectTo)) {
                log("handleSdkConfigData opening deeplink:" + redirectTo);
                // The redirect is cleared before it is reopened, so later config fetches do not
                // replay it; the deeplink then runs with the config just stored.
                SDKManager.getInstance().setRedirectTo(""); //Clearing the redirect key
                openDeeplink(redirectTo);
            } else if ("seamless".equalsIgnoreCase(configData.loginType)
                    && !UserManager.getInstance().isUserLoggedIn()
                    && getNucleiCallback().isParentAppLoggedIn()) {
                log("handleSdkConfigData giving callback onSdkLoginRequest");
                getAuthCallback().onSdkLoginRequest();
            } else {
                log("in handleSdkConfigData, unhandled condition");
            }
        } catch (Exception ex) {
            log("error in handleSdkConfigData :" + ex.getMessage());
        }
    }

    /**
     * After a version change, several flags are reset: FCM token sync, the partner attribute,
     * partner credentials and user details reload. The partner-attribute reset makes the
     * constructor push a config fetch. The current version is always saved so the next start
     * compares against it.
     */
    private void handleVersionUpdate() {
        if (SdkUpdateHandler.isSdkVersionChanged()) {
            log("SDK Version has changed");
            SdkUpdateHandler.updateIsFcmTokenUpdated(false);
            SDKManager.getInstance().updateIsPartnerAttributeFetched(false);
            ThirdPartyCredentialManager.getInstance().updateShouldReloadPartnerCredentialFlag(true);
            SdkUpdateHandler.updateShouldReloadUserDetailsFlag(true);
        }
        SdkUpdateHandler.updateSdkVersion();
    }

    /**
     * A notification is from Nuclei when its "is_nuclei" field is "1"
     */
    private boolean isNucleiNotification(Map data) {
        // The value is compared through toString, so both the string "1" and the Integer 1 count;
        // "true" or a missing key do not.
        if (data != null) {
            Object is_nuclei = data.get("is_nuclei");
            if (is_nuclei != null) {
                return is_nuclei.toString().equals("1");
            }
        }
        return false;
    }

    private void initCleverTapIfNotLoggedIn() {
        if (!isSDKLoggedIn()) {
            NucleiApplication.getInstance().initCleverTap();
        }
    }

    private void log(String msg) {
        Logger.log("sdk_init", msg);
    }

    /**
     * The flag is set only while isSDKLoggedIn is true, and that check already returns false once
     * the flag is set. The flag persists in NucleiPreferences, and verifyUserAuth reads it when
     * setAuthCallback is called.
     */
    private void markIfAuthExpired() {
        long authTokenExpiry = UserManager.getInstance().getAuthTokenExpiry();
        log("UserManager.getAuthTokenExpiry: " + authTokenExpiry);
        if ((isSDKLoggedIn()) && (authTokenExpiry <= System.currentTimeMillis())) {
            log("SDK Auth Token has expired: " + CalendarUtils.getDateFromMilli(authTokenExpiry));
            NucleiPreferences.getInstance().set("is_auth_expired", true);
        }
    }

    /**
     * throttleFirst lets the first push through and drops the others for the next four seconds.
     * For example, a push from the constructor at 0 s and one from a deeplink at 2 s give a single
     * fetch. Subscriber errors are logged through Logger.logException.
     */
    private void registerFetchSdkConfigObserver() {
        compositeDisposable.c(fetchSdkConfigSubscriber
                .throttleFirst(4L, TimeUnit.SECONDS)
                .subscribe(partnerKey -> fetchSdkConfig(partnerKey), error -> Logger.logException(TAG, error.toString())));
    }

    /**
     * updateProfileInCleverTap
     */
    private void updateProfileInCleverTap() {
        // Chooses which profile to push to CleverTap from UserManager's login state, without
        // checking the expiry flag, then completes; any error goes to Logger.logException.
        j.d.b.d(emitter -> {
                    if (!UserManager.getInstance().isUserLoggedIn()) {
                        CleverTapHelper.pushNonLoggedInProfileToCleverTap();
                    } else {
                        CleverTapHelper.pushLoggedInProfileToCleverTap();
                    }
                    emitter.onComplete();
                }
        ).o(j.d.j0.a.a()).k(AndroidSchedulers.mainThread()).f(com.ralnotec.sdk.utilities.Logger::logException).l();
    }

    /**
     * Reads the flag that markIfAuthExpired sets and logs out through NucleiApplication when it is
     * set.
     */
    private void verifyUserAuth() {
        if (NucleiPreferences.getInstance().getBoolean("is_auth_expired", false)) {
            doSdkLogout();
        }
    }

    /**
     * The key is checked before NucleiApplication is created, so a bad key throws before any setup
     * work starts; a null key throws NullPointerException from the matcher.
     */
    private NucleiSdkInternal(Builder builder) {
        isSeamlessStrict = builder.isSeamlessStrict;
        sdkProvidersFactory = builder.providersFactory;
        isExploreScreenDisabled = builder.isExploreScreenDisabled;
        shouldDisablePoweredBy = builder.shouldDisablePoweredBy;
        themeId = builder.themeId;
        partnerKey = builder.partnerKey;
        source = builder.integrationSource;
        certificateBytes = builder.certificateBytes;
        publicKeys = builder.publicKeys;
        compositeDisposable = new a();
        // matches() needs the whole key to fit. Only lowercase hex works, so
        // "123e4567-e89b-12d3-a456-426614174000" passes while the same value in uppercase fails.
        // The second alternative is accepted exactly as written.
        Pattern UUID_REGEX = Pattern.compile("([0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12})|(abcd-1234-efg)");
        if (!UUID_REGEX.matcher(partnerKey).matches()) {
            throw new IllegalArgumentException(String.format("Invalid partner key: %s, please use the one provided by Nuclei", partnerKey));
        }
        if(builder.menuList != null) {
            menuList.addAll(builder.menuList);
        }
        analyticsCallbackList.addAll(builder.analyticsCallbackList);
        // The factory gets this instance before NucleiApplication receives the factory.
        sdkProvidersFactory.setNucleiSdkInternal(this);
        NucleiApplication NApp = new NucleiApplication(builder.application,
                builder.enableLogs,
                builder.baseUrl,
                sdkProvidersFactory,
                builder.themeId,builder.sdkEnvironment,
                builder.isTestInternal,
                builder.integrationSource,
                builder.webSDKBaseUrl);
        NApp.initialize();
        SDKManager.getInstance().setPartnerKey(builder.partnerKey);
        // The subscriber is set up before the constructor's own push below, so that push goes
        // through fetchSdkConfig.
        registerFetchSdkConfigObserver();
        // The version check runs before the config check, so a version change that clears the
        // fetched flag forces a fetch right away. markIfAuthExpired runs before isSDKLoggedIn, so
        // an expired token skips handleSdkUpdate.
        handleVersionUpdate();
        markIfAuthExpired();
        //We either check the missing key or expired key or partner attribute
        if (SDKManager.getInstance().isSdkConfigDataEmpty()
                || !SDKManager.getInstance().isPartnerAttributeFetched()) {
            log("Fetching Partner Attribute since it is empty " +
                    "or it has to be fetched because of an important update.");
            fetchSdkConfigSubscriber.onNext(builder.partnerKey);
        }

        //check if sdk is logged in
        if (isSDKLoggedIn()) {
            SdkUpdateHandler.handleSdkUpdate(compositeDisposable);
        }
    }

    //-----------------------------HANDLE NOTIFICATION------------------------------

    /**
     * Call from parent base app with FCM data
     * Returns : true, if valid notification otherwise false
     */
    public boolean handleNotification(Map data) {
        // Nuclei payloads are tried first. Everything else, including null data, goes to the
        // CleverTap check, which returns false on any failure.
        if (isNucleiNotification(data)) {
            log("handleNotification called from partner " + data);
            NucleiNotificationHandlerWrapper.getInstance().handleNotification(data);
            return true;
        } else {
            return handleCleverTapNotification(data);
        }
    }

    /**
     * Call from parent base app to start the nuclei sdk new flow
     */
    public void openDeeplink(String redirectUrl) {
        log("in openDeeplink called: " + redirectUrl);
        executeDeeplink(redirectUrl);
    }

    /**
     * Call from parent base app with FCM data
     * Returns : true, if valid notification otherwise false
     */
    public boolean handleNotification(Bundle bundle) {
        // The Bundle is turned into a Map by BaseMapper and then handled the same way as FCM map
        // data.
        return handleNotification(BaseMapper.map(bundle));
    }

    /**
     * Call this anywhere in parent app to start the nuclei sdk flow
     */
    public void startNucleiFlow() {
        // Opens the landing link through the same path as any other deeplink, so the same config
        // and login checks apply.
        openDeeplink("torverio://torverio/common/landing");
    }

    /**
     * With no config, the link is stored and a fetch is requested. Otherwise the link is stored as
     * the redirect and login starts. Seamless login goes through the AuthCallback, which must be
     * set; other login types open the onboarding activity.
     */
    public void doSdkLogin(String deepLink) {
        log("in doSdkLogin: " + deepLink);
        if (SDKManager.getInstance().isSdkConfigDataEmpty()) {
            ensureSdkConfigData(deepLink);
        } else {
            SDKManager.getInstance().setRedirectTo(deepLink);
            if ("seamless".equalsIgnoreCase(SDKManager.getInstance().getSDKConfigData().loginType)) {
                getAuthCallback().onSdkLoginRequest();
            } else {
                NucleiOnBoardingActivity.start(NucleiApplication.getInstanceContext());
            }
        }
    }

    /**
     * doSdkLogout
     */
    public void doSdkLogout() {
        log("doSdkLogout called from partner");
        NucleiApplication.getInstance().logout();
    }

    /**
     * This method will be called from partner app to exit out of the SDK
     */
    public void doSdkExit() {
        log("doSdkExit called from partner");
        NucleiApplication.getInstance().doSdkExit();
    }

    /**
     * Opens the SDK's order details screen using the category id from the selection's payload and
     * its order id.
     */
    public void finishAccountSelection(NucleiAccountSelectionData nucleiAccountSelectionData, int paymentResponse) {
        OrderDetailsActivity.startForPaymentFinish(NucleiApplication.getInstanceContext(), nucleiAccountSelectionData.categoryPayload.categoryId, nucleiAccountSelectionData.orderId);
    }

    /**
     * This method is called by SDK once the Payment is completed to SDK Payments
     */
    public void finishPayment(NucleiPayment nucleiPayment, int paymentResponse) {
        // Destination 0 opens the SDK's own order details. Otherwise, source 1 goes to the host
        // app's order screen through the provider. Any other source goes to the Flutter order
        // screen.
        if(nucleiPayment.destination == 0) {
            OrderDetailsActivity.startForPaymentFinish(NucleiApplication.getInstanceContext(), nucleiPayment.categoryId, nucleiPayment.orderId);
        }
        else if(NucleiApplication.getInstance().getSource() == 1) {
            // Go Partner Orders screen
            NucleiApplication.getInstance().getProviderComponent().getBaseAppProvider().openOrderDetails(nucleiPayment.categoryId, nucleiPayment.orderId, true);
        }
        else {
            // case: source is partner flutter, destination is partner flutter
            NucleiInitializer.getInstance().openFlutterOrderDetails(nucleiPayment.categoryId, nucleiPayment.orderId, true);
        }
    }

    public void onPaymentAborted(NucleiPayment nucleiPayment) {
        Logger.log(TAG, " ON PAYMENT ABORTED CALLED");
        // getRunningTasks runs outside the try, so a failure there is not caught here.
        ActivityManager mngr = (ActivityManager) NucleiApplication.getInstanceContext().getSystemService(Context.ACTIVITY_SERVICE);
        // The first task whose top activity class name starts with "com.ralnotec" is brought to the
        // front, and the loop stops there.
        List<ActivityManager.RunningTaskInfo> taskList = mngr.getRunningTasks(Integer.MAX_VALUE);
        // Exceptions in the loop, including a task without a top activity, are logged; they are
        // thrown again only in debuggable builds.
        try {
            for (ActivityManager.RunningTaskInfo task : taskList) {
                ComponentName topActivity = task.topActivity;
                if (topActivity.getClassName().startsWith("com.ralnotec")) {
                    mngr.moveTaskToFront(task.id, 1);
                    Logger.log(TAG, " ON APP MOVING FRONT");
                    break;
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
            if (NucleiApplication.getInstance().isDebuggable) {
                throw e;
            }
        }

    }

    /**
     * Sets the category ids whose order details are opened in Flutter
     */
    public void setFlutterOrderDetailsCategoryIds(List<Integer> ids) {
        NucleiApplication.getInstance().setFlutterOrderDetailsCategoryIds(ids);
    }

    /**
     * Returns the live list, so callers see and share its contents.
     */
    public List<NucleiAnalyticsCallback> getAnalyticsCallbackList() {
        return analyticsCallbackList;
    }

    /**
     * Provides AuthCallback to launch onSdkLoginRequest
     */
    public AuthCallback getAuthCallback() {
        return authCallback;
    }

    public byte[] getCertificateBytes() {
        return certificateBytes;
    }

    /**
     * get grid items from core
     */
    public Observable<List<SDKGridItem>> getGridItems() {
        // The login check runs when the observable is subscribed, not when it is created. It uses
        // UserManager alone, so an expired-flag session still fetches. The grid response is
        // converted by GridUtil and sent as one item, followed by completion.
        return Observable.create(e -> {
            if (UserManager.getInstance().isUserLoggedIn()) {// if user is logged in so execute
                NucleiApplication.getInstance().component.getGrpcCommonServiceApi().GetGridList(com.google.protobuf.Empty.getDefaultInstance()).subscribeOn(j.d.j0.a.b()).observeOn(AndroidSchedulers.mainThread()).subscribe(getGridListResponse -> {
                    e.onNext(GridUtil.convertGrpcResponseToJson(getGridListResponse));
                    e.onComplete();
                }, error ->
                        // error in getting data
                        e.onError(error));
            } else {
                e.onError(new Exception("User is not logged in into the Nuclei SDK."));
            }
        });
    }

    /**
     * list of services set on the builder
     */
    public List<String> getMenuList() {
        return menuList;
    }

    public NucleiCallback getNucleiCallback() {
        return nucleiCallback;
    }

    /**
     * @return nucleiFlutterPluginCallback
     */
    public NucleiFlutterPluginCallback getNucleiFlutterPluginCallback() {
        return nucleiFlutterPluginCallback;
    }

    public NucleiPaymentCallback getPaymentCallback() {
        return paymentCallback;
    }

    public ProfileModeCallback getProfileModeCallback() {
        return profileModeCallback;
    }

    /**
     * Call to extract profile mode from deep link received to launch SDK.
     */
    public String getProfileModeFromDeeplink(Uri uri) {
        return DeeplinkUtil.Companion.getProfileModeFromDeeplink(uri);
    }

    /**
     * Get list of public keys set on the builder.
     */
    public List<String> getPublicKeys() {
        return publicKeys;
    }

    /**
     * Returns theme style set by the user
     */
    public int getTheme() {
        return themeId;
    }

    /**
     * Fetches the transaction id of the order for the changed payment mode.
     */
    public Observable<String> getTransactionId(NucleiPayment nucleiPayment, String paymentModeId) {
        // The request is built before the login check. A logged-out user gets an empty string
        // without a service call, and so does a response whose "payload" entry is empty. Otherwise
        // the payload JSON is parsed with Gson and its transactionId is returned.
        IPaymentService service =  NucleiApplication.getInstance().getComponent().getPaymentService();
        ChangePaymentModeRequest.Builder builder = ChangePaymentModeRequest.newBuilder();
        builder.setOrderId(nucleiPayment.orderId);
        builder.setPaymentMode(paymentModeId);
        ChangePaymentModeRequest changePaymentModeRequest = builder.build();

        if (UserManager.getInstance().isUserLoggedIn()) {
            return service.GetPaymentPayloadOnPaymentModeChange(changePaymentModeRequest
            ).subscribeOn(j.d.j0.a.b())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(response -> {
                        if(!response.getPayloadMap().get("payload").isEmpty()) return new Gson().fromJson(response.getPayloadMap().get("payload"), PaymentPayload.class).transactionId;
                        else return "";
                    }).unwrap();
        }
        return Observable.just("");
    }

    public boolean isExploreScreenDisabled() {
        return isExploreScreenDisabled;
    }

    /**
     * Checks if the url is a Nuclei deep link or not
     * @param url
     * @return whether it is a Nuclei deep link or not
     */
    public boolean isNucleiDeeplink(String url) {
        return DeeplinkUtil.Companion.isNucleiDeepLink(url);
    }

    /**
     * Check if SDK is logged in or now
     * SDK will not be loggedIn in either of the cases:
     * -- UserManager already tells the result
     * -- When "is_auth_expired" is true
     */
    public boolean isSDKLoggedIn() {
        // Both conditions must hold, so a stored login whose token was marked expired counts as
        // logged out.
        return UserManager.getInstance().isUserLoggedIn() && !NucleiPreferences.getInstance().getBoolean("is_auth_expired", false);
    }

    /**
     * Whether seamless login is strict
     */
    @Deprecated
    public boolean isSeamlessStrict() {
        return isSeamlessStrict;
    }

    public boolean shouldDisablePoweredBy() {
        return shouldDisablePoweredBy;
    }

    /**
     * Sets up the pushkey by partner sdk
     */
    public void setPushNotificationKey(String newToken) {
        // The token is passed to CleverTap on every call when a CleverTap instance exists, even if
        // it has not changed. Only a changed token is saved, with the FCM-updated flag reset, and
        // uploaded through SdkUpdateHandler. The compare ignores case, so tokens that differ only
        // in case count as the same.
        String currentToken = NucleiPreferences.getInstance().getString("fcm-token", "");
        //preference to get stored key
        if (NucleiApplication.getInstance().getCleverTap() != null) {
            NucleiApplication.getInstance().getCleverTap().pushFcmRegistrationId(newToken, true);
        }

        if (!currentToken.equalsIgnoreCase(newToken)) {
            log("new token available:" + newToken);
            SdkUpdateHandler.updateIsFcmTokenUpdated(false);
            NucleiPreferences.getInstance().set("fcm-token", newToken);
            SdkUpdateHandler.handleFcmTokenUpdate(compositeDisposable);
        } else {
            log("this fcm token is already available");
        }
    }

    /**
     * Sets call back for onSdkLoginRequest
     */
    public void setAuthCallback(AuthCallback authCallback) {
        // Registering the callback also logs out a session that markIfAuthExpired flagged at
        // construction.
        this.authCallback = authCallback;
        verifyUserAuth();
    }

    public void setMobileNumber(String mobileNumber, String countryCode) {
    }

    /**
     * Sets the callback for Parent App config
     */
    public void setNucleiCallback(NucleiCallback nucleiCallback) {
        this.nucleiCallback = nucleiCallback;
    }

    public void setNucleiFlutterPluginCallback(NucleiFlutterPluginCallback nucleiFlutterPluginCallback){
        this.nucleiFlutterPluginCallback = nucleiFlutterPluginCallback;
    }

    /**
     * Call from parent base app to listen to payment callbacks
     */
    public void setPaymentCallback(NucleiPaymentCallback paymentCallback) {
        this.paymentCallback = paymentCallback;
    }

    /**
     * Call from parent base app to listen to profile mode callbacks
     */
    public void setProfileModeCallback(ProfileModeCallback profileModeCallback) {
        this.profileModeCallback = profileModeCallback;
    }


    /**
     * Method for Theme set
     */
    public void setTheme(int themeId) {
        // Updates both the value returned by getTheme and the theme NucleiApplication uses.
        this.themeId = themeId;
        NucleiApplication.getInstance().setTheme(themeId);
    }

    public void openRecharge() {
        // The fixed-link openers call executeDeeplink directly, so they go through the same config
        // and login checks as openDeeplink, just without its log line.
        executeDeeplink("torverio://torverio/recharge");
    }

    public void openDthRecharge() {
        executeDeeplink("torverio://torverio/recharge/dth");
    }

    public void openPostPaid() {
        executeDeeplink("torverio://torverio/billpayment?ExternalSubCatRoute=true&subCategoryId=20&SubCategoryName=Postpaid");
    }

    public void openDonation() {
        executeDeeplink("torverio://torverio/donation");
    }

    public void openCabs() {
        executeDeeplink("torverio://torverio/cabs");
    }

    public void openFood() {
        executeDeeplink("torverio://torverio/food");
    }

    public void openHotels() {
        executeDeeplink("torverio://torverio/hotels");
    }

    public void openFlights() {
        executeDeeplink("torverio://torverio/flights");
    }

    public void openGold() {
        executeDeeplink("torverio://torverio/gold");
    }

    public void openGiftCard() {
        executeDeeplink("torverio://torverio/giftcard");
    }

    public void openCreditScore() {
        executeDeeplink("torverio://torverio/creditscore");
    }

    public void openOutstationCabs() {

    }

    public void openHomeServices() {

    }

    public void openLocalDeals() {

    }

    public void openOnlineDeals() {

    }

    public void openBus() {
        executeDeeplink("torverio://torverio/bus");
    }

    public void openCustomerSupport() { }

    public void openBillPayment() {
        executeDeeplink("torverio://torverio/billpayment");
    }

    public void openBillPaymentDTH() {
        executeDeeplink("torverio://torverio/billpayment?ExternalSubCatRoute=true&subCategoryId=21&SubCategoryName=DTH");
    }

    public void openHoroscope() {

    }

    /**
     * The device id is stored only when it is non-empty, so an empty one leaves the stored value
     * as it was. The SDK login check uses UserManager alone. When already logged in, AuthUtil
     * sends a login error instead of validating the token again.
     */
    public void validateToken(String token, String uuid, int userId, String partnerDeviceId) {
        log("validateToken:" + uuid + " " + userId);
        if (!TextUtils.isEmpty(partnerDeviceId)) {
            PartnerPermPreferences.getInstance().set("partner_device_id", partnerDeviceId);
        }

        if (!UserManager.getInstance().isUserLoggedIn()) {
            log("validateToken: validating token");
            AuthUtil.create(getAuthCallback()).validatePartnerToken(token,  uuid, userId, partnerKey);
        } else {
            log("validateToken: already loggedIn");
            AuthUtil.create(getAuthCallback()).sendLoginError(3);
        }
    }
}
