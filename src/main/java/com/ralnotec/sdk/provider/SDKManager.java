/*
 * Stores partner-specific SDK configuration in PartnerPermPreferences behind one lazily created
 * shared instance. setSDKConfigData saves the whole config as JSON under "sdk_config" and also
 * copies selected fields into their own keys. The flag and timeout getters read those keys
 * directly. The name getters re-parse the JSON on every call. Each getter returns a fixed default
 * when nothing has been stored, so callers get a value before any config arrives.
 */
package com.ralnotec.sdk.provider;

import android.text.TextUtils;

import com.ralnotec.sdk.PartnerPermPreferences;
import com.ralnotec.sdk.model.SDKConfigData;
import com.ralnotec.sdk.utilities.GsonUtil;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

/**
 * This is a single place to which all the configuration info which are specific to partner are updated. Partner data update to this is via {@link #setSDKConfigData} and reading is via {@link #getSDKConfigData},
 * <p>
 * This also provides method to get some crucial information from previously populated configuration info.
 */

public final class SDKManager {

    private static final String TAG = SDKManager.class.getSimpleName();

    private static SDKManager instance;
    /**
     * Fetched once in the constructor; every getter and setter in this class reads and writes
     * through this one store.
     */
    private final PartnerPermPreferences partnerPreference;

    private SDKManager() {
        partnerPreference = PartnerPermPreferences.getInstance();
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static SDKManager getInstance() {
        if (instance == null) {
            instance = new SDKManager();
        }
        return instance;

    }

    /**
     * Only setSDKConfigData calls this; shouldShowBanners reads the same key back.
     */
    private void setShouldShowBanners(boolean shouldShowBanners) {
        partnerPreference.set("should-show-banners", shouldShowBanners);
    }

    /**
     * Only setSDKConfigData calls this; shouldShowWriteToUs reads the same key and defaults to
     * true.
     */
    private void setWriteToUsEnabled(boolean writetoUsEnabled) {
        partnerPreference.set("should_show_write_to_us", writetoUsEnabled);
    }

    /**
     * Empty string until setSDKConfigData or setCurrencySymbol has stored a symbol.
     */
    public String getCurrencySymbol() {
        return partnerPreference.getString("currency-symbol", "");
    }

    public String getHamburgerTitle() {
        // Parses the stored JSON on each call; gives "" instead of failing when no config has been
        // saved yet.
        SDKConfigData sdkConfigData = getSDKConfigData();
        return BasicUtils.isNull(sdkConfigData) ? "" : sdkConfigData.hamburgerTitle;
    }

    /**
     * Falls back to 10000 when no value was stored, the same default setSDKConfigData uses for an
     * unparsable timeout.
     */
    public long getHeartbeatTimeout() {
        return partnerPreference.getLong("heartbeat_timeout", 10000);
    }

    public boolean getIsCouponsEnabled() {
        return partnerPreference.getBoolean("is-coupons-enabled", false);
    }

    public boolean getIsWalletEnabled() {
        return partnerPreference.getBoolean("is-wallet-enabled", false);
    }

    /**
     * Returns 0 until setNextSdkConfigApiTime has stored a time.
     */
    public long getNextSdkConfigApiTime() {
        return partnerPreference.getLong("last_sdk_config_api_time", 0);
    }

    /**
     * Defaults to "CATEGORY_LANDING" when no post-payment screen has been stored.
     */
    public String getOrderDetailBackPressType() {
        return partnerPreference.getString("post-payment-screen", "CATEGORY_LANDING");
    }

    /**
     * Null until a key is stored; setSDKConfigData fills it only while this returns null or empty.
     */
    public String getPartnerKey() {
        return partnerPreference.getString("partner-key", null);
    }

    public String getPartnerName() {
        SDKConfigData sdkConfigData = getSDKConfigData();
        return BasicUtils.isNull(sdkConfigData) ? "" : sdkConfigData.partnerAppName;
    }

    public String getPartnerWalletName() {
        SDKConfigData sdkConfigData = getSDKConfigData();
        return BasicUtils.isNull(sdkConfigData) ? "" : sdkConfigData.partnerWalletName;
    }

    public String getRedirectTo() {
        return partnerPreference.getString("redirect_to", "");
    }

    /**
     * Returns the SDKConfigData {@link SDKConfigData} from the prefenrece or null if not set.
     */
    public com.ralnotec.sdk.model.SDKConfigData getSDKConfigData() {
        // Null or empty raw data means no config, so null is returned before Gson is reached.
        String configDataRaw = getSdkConfigRawData();
        if (TextUtils.isEmpty(configDataRaw)) {
            return null;
        }
        return GsonUtil.getInstance().getGson().fromJson(configDataRaw, com.ralnotec.sdk.model.SDKConfigData.class);
    }

    public String getSdkConfigRawData() {
        return partnerPreference.getString("sdk_config", null);
    }


    public boolean isPartnerAttributeFetched() {
        return partnerPreference.getBoolean("is_partner_attribute_fetched", false);
    }

    /**
     * True both when the key was never written and when an empty string was stored.
     */
    public boolean isSdkConfigDataEmpty() {
        return TextUtils.isEmpty(getSdkConfigRawData());
    }

    public void setCurrencySymbol(String symbol) {
        partnerPreference.set("currency-symbol", symbol);
    }

    public void setHeartbeatTimeout(long timeout) {
        partnerPreference.set("heartbeat_timeout", timeout);
    }

    public void setIsCouponsEnables(boolean isCouponsEnabled) {
        partnerPreference.set("is-coupons-enabled", isCouponsEnabled);
    }

    public void setIsWalletEnabled(boolean isWalletEnabled) {
        partnerPreference.set("is-wallet-enabled", isWalletEnabled);
    }

    public void setNextSdkConfigApiTime(long time) {
        partnerPreference.set("last_sdk_config_api_time", time);
    }

    public void setOrderDetailBackPressType(String type) {
        partnerPreference.set("post-payment-screen", type);
    }

    public void setPartnerKey(String partnerKey) {
        partnerPreference.set("partner-key", partnerKey);
    }

    public void setRedirectTo(String redirectTo) {
        partnerPreference.set("redirect_to", redirectTo);
    }

    /**
     * Stores the SDK config data and updates the partner preferences derived from it.
     */
    public void setSDKConfigData(com.ralnotec.sdk.model.SDKConfigData data) {
        // data must not be null, because its fields are read directly in the lines below.
        String sdkConfigString = GsonUtil.getInstance().getGson().toJson(data);

        partnerPreference.set("sdk_config", sdkConfigString);
        setIsCouponsEnables(data.couponsEnabled);
        setIsWalletEnabled(data.partnerWalletEnabled);
        setCurrencySymbol(data.currencySymbol);
        setOrderDetailBackPressType(data.postPaymentScreen);
        setShouldShowPoweredBy(data.showPoweredBy);

        setShouldShowBanners(data.showBanners);
        setWriteToUsEnabled(data.writeToUsEnabled);

        // Kept as the timeout when parsing throws; for example "abc" logs the exception and stores
        // 10000, while "5000" stores 5000.
        long timeout = 10000L;
        try {
            timeout = Long.valueOf(data.heartbeatTimeout);
        } catch (NumberFormatException e) {
            Logger.logException(e);
        }
        setHeartbeatTimeout(timeout);

        // Do not overwrite a partner key that is already set
        if (TextUtils.isEmpty(getPartnerKey())) {
            // A key stored earlier through setPartnerKey therefore wins over the config's
            // sdkPartnerKey, and an empty stored key counts as unset.
            setPartnerKey(data.sdkPartnerKey);
        }
    }

    public void setShouldShowPoweredBy(boolean shouldShowBranding) {
        partnerPreference.set("should-show-powered-by", shouldShowBranding);
    }

    /**
     * False until a config with showBanners set has been stored.
     */
    public boolean shouldShowBanners() {
        return partnerPreference.getBoolean("should-show-banners", false);
    }

    public boolean shouldShowPoweredBy() {
        // show powered by by default.
        return partnerPreference.getBoolean("should-show-powered-by", true);
    }

    /**
     * True when no config has stored a value, unlike shouldShowBanners, which defaults to false.
     */
    public boolean shouldShowWriteToUs() {
        return partnerPreference.getBoolean("should_show_write_to_us", true);
    }

    /**
     * Read back by isPartnerAttributeFetched, which returns false until this has stored true.
     */
    public void updateIsPartnerAttributeFetched(boolean isFetched) {
        partnerPreference.set("is_partner_attribute_fetched", isFetched);
    }

}
