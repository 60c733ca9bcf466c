/*
 * Abstract entry point for the SDK. A subclass instance is made through Builder.init and then
 * forwards every public call to a NucleiSdkInternal created by the internal builder. Builder
 * gathers configuration into NucleiSdkInternal.Builder, while subclasses supply the concrete
 * instance through build and a SdkProvidersFactory through getProvidersFactory. init can succeed
 * only once, because the instance is kept in a static field that this class never resets.
 */
package com.ralnotec.provider_sdk.provider;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralnotec.provider_sdk.provider.interfaces.AuthCallback;
import com.ralnotec.provider_sdk.provider.interfaces.NucleiAnalyticsCallback;
import com.ralnotec.provider_sdk.provider.interfaces.NucleiCallback;
import com.ralnotec.provider_sdk.provider.interfaces.NucleiFlutterPluginCallback;
import com.ralnotec.provider_sdk.provider.interfaces.ProfileModeCallback;
import com.ralnotec.sdk.model.SDKGridItem;
import com.ralnotec.sdk.payments.NucleiPaymentCallback;
import com.ralnotec.sdk.payments.data.NucleiAccountSelectionData;
import com.ralnotec.sdk.payments.data.NucleiPayment;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Representation of the SDK base class which takes care of initialisation
 *
 */

public abstract class NucleiSdkBase {

    /**
     * Holds the one instance created by init; a non-null value makes any later init throw, and
     * nothing in this class clears it.
     */
    private static NucleiSdkBase nucleiSdkBase;
    /**
     * Assigned by Builder.init right after build; every public instance method below calls through
     * it.
     */
    private NucleiSdkInternal nucleiSdkInternal;

    public void doSdkExit() {
        nucleiSdkInternal.doSdkExit();
    }

    public void dosdkLogout() {
        nucleiSdkInternal.doSdkLogout();
    }

    /**
     * The selection data and status are forwarded unchanged.
     */
    public void finishAccountSelection(NucleiAccountSelectionData nucleiAccountSelectionData, int status) {
        nucleiSdkInternal.finishAccountSelection(nucleiAccountSelectionData, status);
    }

    public void finishPayment(NucleiPayment nucleiPayment, int status) {
        nucleiSdkInternal.finishPayment(nucleiPayment, status);
    }

    /**
     * lat and lng are not forwarded, because the internal call takes no arguments, so the result
     * here does not depend on them.
     */
    public Observable<List<SDKGridItem>> getGridItems(double lat, double lng) {
        return nucleiSdkInternal.getGridItems();
    }

    public List<String> getMenuList() {
        return nucleiSdkInternal.getMenuList();
    }

    public String getProfileModeFromDeeplink(Uri uri) {
        return nucleiSdkInternal.getProfileModeFromDeeplink(uri);
    }

    public int getTheme() {
        return nucleiSdkInternal.getTheme();
    }

    /**
     * Returns the internal Observable without adding operators, so threading and errors are as the
     * internal object sets them.
     */
    public Observable<String> getTransactionId(NucleiPayment nucleiPayment, String requestId) {
        return nucleiSdkInternal.getTransactionId(nucleiPayment, requestId);
    }

    /**
     * Overload for a raw Map; the Bundle overload further down does the same for Bundle data.
     */
    public boolean handleNotification(Map notificationHashMap) {
        return nucleiSdkInternal.handleNotification(notificationHashMap);
    }

    public boolean isNucleiDeeplink(String deeplink) {
        return nucleiSdkInternal.isNucleiDeeplink(deeplink);
    }

    public boolean isSDKLoggedIn() {
        return nucleiSdkInternal.isSDKLoggedIn();
    }

    public void onPaymentAborted(NucleiPayment nucleiPayment) {
        nucleiSdkInternal.onPaymentAborted(nucleiPayment);
    }

    public void openBillPayment() {
        nucleiSdkInternal.openBillPayment();
    }

    public void openBillPaymentDTH() {
        nucleiSdkInternal.openBillPaymentDTH();
    }

    public void openBus() {
        nucleiSdkInternal.openBus();
    }

    public void openCabs() {
        nucleiSdkInternal.openCabs();
    }

    public void openCreditScore() {
        nucleiSdkInternal.openCreditScore();
    }

    public void openCustomerSupport() {
        nucleiSdkInternal.openCustomerSupport();
    }

    public void openDeeplink(String deeplink) {
        nucleiSdkInternal.openDeeplink(deeplink);
    }

    public void openDonation() {
        nucleiSdkInternal.openDonation();
    }

    public void openDthRecharge() {
        nucleiSdkInternal.openDthRecharge();
    }

    public void openFlights() {
        nucleiSdkInternal.openFlights();
    }

    public void openFood() {
        nucleiSdkInternal.openFood();
    }

    public void openGiftCard() {
        nucleiSdkInternal.openGiftCard();
    }

    public void openGold() {
        nucleiSdkInternal.openGold();
    }

    public void openHomeServices() {
        nucleiSdkInternal.openHomeServices();
    }

    public void openHoroscope() {
        nucleiSdkInternal.openHoroscope();
    }

    public void openHotels() {
        nucleiSdkInternal.openHotels();
    }

    public void openLocalDeals() {
        nucleiSdkInternal.openLocalDeals();
    }

    public void openOnlineDeals() {
        nucleiSdkInternal.openOnlineDeals();
    }

    public void openOutstationCabs() {
        nucleiSdkInternal.openOutstationCabs();
    }

    public void openPostPaid() {
        nucleiSdkInternal.openPostPaid();
    }

    public void openRecharge() {
        nucleiSdkInternal.openRecharge();
    }

    /**
     * The set*Callback methods hand each listener straight to the internal object; nothing is
     * stored in this class.
     */
    public void setAuthCallback(AuthCallback authCallback) {
        nucleiSdkInternal.setAuthCallback(authCallback);
    }

    public void setFlutterOrderDetailsCategoryIds(List<Integer> categoryIds) {
        nucleiSdkInternal.setFlutterOrderDetailsCategoryIds(categoryIds);
    }

    public void setMobileNumber(String mobileNumber, String phonePrefix) {
        nucleiSdkInternal.setMobileNumber(mobileNumber, phonePrefix);
    }

    public void setNucleiCallback(NucleiCallback nucleiCallback) {
        nucleiSdkInternal.setNucleiCallback(nucleiCallback);
    }

    public void setNucleiFlutterPluginCallback(NucleiFlutterPluginCallback nucleiFlutterPluginCallback) {
        nucleiSdkInternal.setNucleiFlutterPluginCallback(nucleiFlutterPluginCallback);
    }

    public void setPaymentCallback(NucleiPaymentCallback paymentCallback) {
        nucleiSdkInternal.setPaymentCallback(paymentCallback);
    }

    public void setProfileModeCallback(ProfileModeCallback modeCallback) {
        nucleiSdkInternal.setProfileModeCallback(modeCallback);
    }

    public void setPushNotificationKey(String key) {
        nucleiSdkInternal.setPushNotificationKey(key);
    }

    public void setTheme(int theme) {
        nucleiSdkInternal.setTheme(theme);
    }

    public void startNucleiFlow() {
        nucleiSdkInternal.startNucleiFlow();
    }

    /**
     * Same as the four-argument overload with ucio set to an empty string.
     */
    public void validateToken(String oneTouchRequestId, String otp, int nucleiSource) {
        nucleiSdkInternal.validateToken(oneTouchRequestId, otp, nucleiSource, "");
    }

    public boolean handleNotification(Bundle data) {
        return nucleiSdkInternal.handleNotification(data);
    }

    public void validateToken(String oneTouchRequestId,
                              String otp, int nucleiSource, String ucio) {
        nucleiSdkInternal.validateToken(oneTouchRequestId, otp, nucleiSource, ucio);
    }

    /**
     * Self-typed builder: B is the concrete builder, so setters can return it through self() and
     * keep chaining, and T is the SDK type that init returns.
     */
    public abstract static class Builder<T extends NucleiSdkBase, B extends Builder<T, B>> {

        /**
         * Every setter forwards here, and init later turns it into the NucleiSdkInternal.
         */
        private NucleiSdkInternal.Builder sdkBuilder;

        public Builder(Context context) {
            sdkBuilder = new NucleiSdkInternal.Builder(context);
        }

        /**
         * init calls this once, before the internal object exists, so the returned instance has no
         * internal object yet.
         */
        protected abstract T build();

        public B disableExploreScreen(boolean shouldDisableExplore) {
            sdkBuilder.disableExploreScreen(shouldDisableExplore);
            return self();
        }

        public B enableLogs(boolean enableLogs) {
            sdkBuilder.enableLogs(enableLogs);
            return self();
        }

        /**
         * Runs in a fixed order: the checks, then build, then the providers factory on the
         * internal builder, then the internal init, whose result is stored on the new instance.
         * The static field is set before the internal init runs, so if that call throws, a later
         * init still fails with IllegalStateException.
         */
        public T init() {
            if (nucleiSdkBase != null)
                throw new IllegalStateException("Nuclei SDK is already initialized. " +
                        "You cannot initialize the sdk more than once.");

            // TextUtils.isEmpty treats both null and an empty string as missing.
            if (TextUtils.isEmpty(sdkBuilder.getPartnerKey())) {
                throw new IllegalArgumentException("Please set partner key");
            }

            nucleiSdkBase = build();
            // Set before sdkBuilder.init, so the internal builder has this subclass's factory when
            // it builds.
            sdkBuilder.setProvidersFactory(getProvidersFactory());
            nucleiSdkBase.nucleiSdkInternal = sdkBuilder.init();
            // Unchecked cast back to T; it holds because the stored object came from build, which
            // returns T.
            return (T) nucleiSdkBase;
        }

        @Deprecated
        public B isSeamlessStrict(boolean isSeamless) {
            sdkBuilder.isSeamlessStrict(isSeamless);
            return self();
        }

        public B isTestInternal(boolean isTestInternal) {
            sdkBuilder.isTestInternal(isTestInternal);
            return self();
        }

        /**
         * Subclass hook for the factory passed to the internal builder during init.
         */
        protected abstract SdkProvidersFactory getProvidersFactory();

        public B setAnalyticsCallback(NucleiAnalyticsCallback analyticsCallback) {
            sdkBuilder.setAnalyticsCallback(analyticsCallback);
            return self();
        }

        public B setBaseUrl(String baseUrl) {
            sdkBuilder.setBaseUrl(baseUrl);
            return self();
        }

        /**
         * The array is forwarded as given.
         */
        public B setCertificateBytes(byte[] certificate) {
            sdkBuilder.setCertificateBytes(certificate);
            return self();
        }

        public B setEnvironment(int environment) {
            sdkBuilder.setEnvironment(environment);
            return self();
        }

        public B setKey(String key) {
            sdkBuilder.setKey(key);
            return self();
        }

        public B setMenuList(List<String> menuList) {
            sdkBuilder.setMenuList(menuList);
            return self();
        }

        public B setPublicKeys(List<String> publicKeys) {
            sdkBuilder.setPublicKeys(publicKeys);
            return self();
        }

        public B setShouldDisablePoweredBy(boolean shouldDisablePoweredBy) {
            sdkBuilder.shouldDisablePoweredBy(shouldDisablePoweredBy);
            return self();
        }

        /**
         * Named setSource here but forwarded through setIntegrationSource.
         */
        public B setSource(int source) {
            sdkBuilder.setIntegrationSource(source);
            return self();
        }

        public B setTheme(int theme) {
            sdkBuilder.setTheme(theme);
            return self();
        }

        public B setWebSDKBaseUrl(String webSDKBaseUrl) {
            sdkBuilder.setWebSDKBaseUrl(webSDKBaseUrl);
            return self();
        }

        /**
         * Subclasses return this, typed as B, so chained calls keep the subclass builder type.
         */
        protected abstract B self();
    }

}
