/*
 * Persists bundle configurations as Gson JSON in three preference slots (the current config, the
 * first-time config and a temporary one) and reads them back to pick the URL entry for the host
 * SDK's major version. Writes go through WebSdkLoadManagerPreferences, while reads of the config
 * slots go through the load manager's getPreferences(). The host SDK version is cached lazily and
 * reduced to its major part, which keys each config's webUrlData map. isZipDownloadRequired
 * combines these lookups, comparing zip URLs case-insensitively, to decide whether a new bundle
 * must be fetched.
 */
package com.ralnotec.fasm.utils;

import android.text.TextUtils;

import com.ralnotec.fasm.WebSDKLoadManager;
import com.ralnotec.sdk.utilities.GsonUtil;
import com.ralnotec.fasm.WebSdkLoadManagerPreferences;
import com.ralnotec.fasm.model.BundleZipConfig;
import com.ralnotec.fasm.model.UrlConfig;
import com.ralnotec.fasm.model.WebUrlConfig;

public class BundleConfigHelper {

    /**
     * A null config is ignored and any value already cached stays in place; the first-time and
     * temp cache methods below behave the same way.
     */
    public static void cacheBundleZipConfig(final BundleZipConfig bundleZipConfig) {
        if(null!=bundleZipConfig){
        String bundleConfig = GsonUtil.getInstance().getGson().toJson(bundleZipConfig, BundleZipConfig.class);
        WebSdkLoadManagerPreferences.getInstance().set("bundle_zip_config", bundleConfig);
        }
    }

    public static void cacheFirstTimeBundleZipConfig(final BundleZipConfig bundleZipConfig) {
        if(null!=bundleZipConfig){
        String bundleConfig = GsonUtil.getInstance().getGson().toJson(bundleZipConfig, BundleZipConfig.class);
        WebSdkLoadManagerPreferences.getInstance().set("first_time_zip_config", bundleConfig);
        }
    }

    public static void cacheHostSdkVersion(final String hostSdkVersion) {
        WebSdkLoadManagerPreferences.getInstance().set("host_sdk_version", hostSdkVersion);
    }

    public static void cacheTempBundleZipConfig(final BundleZipConfig bundleZipConfig) {
        if(null!=bundleZipConfig){
        String bundleConfig = GsonUtil.getInstance().getGson().toJson(bundleZipConfig, BundleZipConfig.class);
        WebSdkLoadManagerPreferences.getInstance().set("temp_bundle_config", bundleConfig);
        }
    }

    /**
     * A missing key reads as "" and so counts as absent, the same as an empty stored value.
     */
    public static boolean cachedBundleConfigExists() {
        return !TextUtils.isEmpty(WebSDKLoadManager.getInstance().getPreferences().getString("bundle_zip_config", ""));
    }

    public static void clearTempCachedBundleConfig() {
        WebSdkLoadManagerPreferences.getInstance().remove("temp_bundle_config");
    }

    public static boolean firstTimeCachedBundleConfigExists() {
        return !TextUtils.isEmpty(WebSDKLoadManager.getInstance().getPreferences().getString("first_time_zip_config", ""));
    }

    public static BundleZipConfig getCachedBundleConfig() {
        String bundleZipConfig = WebSDKLoadManager.getInstance().getPreferences().getString("bundle_zip_config", "");
        return GsonUtil.getInstance().getGson().fromJson(bundleZipConfig, BundleZipConfig.class);
    }

    public static String getCachedHostSdkVersion() {
        return WebSdkLoadManagerPreferences.getInstance().getString("host_sdk_version", "");
    }

    /**
     * Falls back to the default UrlConfig when the cached config has no entry for the current
     * major version. It dereferences the cached config directly, so call cachedBundleConfigExists
     * first.
     */
    public static UrlConfig getCachedUrlConfig() {
        UrlConfig urlConfig = getCachedBundleConfig().config.webUrlData.get(getHostSdkVersionPrefix());
        if (urlConfig == null) {
            urlConfig = UrlConfig.getDefaultUrlConfig();
        }
        return urlConfig;
    }

    public static String getCachedWebUrl() {
        return getCachedUrlConfig().webUrl;
    }

    public static String getCachedWebVersion() {
        return getCachedUrlConfig().webVersion;
    }

    public static String getCachedZipUrl() {
        return getCachedUrlConfig().zipUrl;
    }

    public static BundleZipConfig getFirstTimeCachedBundleConfig() {
        String bundleZipConfig = WebSDKLoadManager.getInstance().getPreferences().getString("first_time_zip_config", "");
        return GsonUtil.getInstance().getGson().fromJson(bundleZipConfig, BundleZipConfig.class);
    }

    public static UrlConfig getFirstTimeCachedUrlConfig() {
        UrlConfig urlConfig = getFirstTimeCachedBundleConfig().config.webUrlData.get(getHostSdkVersionPrefix());
        if (urlConfig == null) {
            urlConfig = UrlConfig.getDefaultUrlConfig();
        }
        return urlConfig;
    }

    public static String getFirstTimeCachedWebUrl() {
        return getFirstTimeCachedUrlConfig().webUrl;
    }

    public static String getFirstTimeConfigCachedWebVersion() {
        return getFirstTimeCachedUrlConfig().webVersion;
    }

    public static WebUrlConfig getFirstTimeWebUrlConfig() {
        WebUrlConfig webUrlConfig = new WebUrlConfig();
        BundleZipConfig bundleZipConfig = getFirstTimeCachedBundleConfig();
        UrlConfig urlConfig = getFirstTimeCachedUrlConfig();
        webUrlConfig.baseUrl = urlConfig.webUrl;
        webUrlConfig.whitelistingUrls = bundleZipConfig.extraData.whitelistingUrls;
        return webUrlConfig;
    }

    /**
     * On first use it stores the version reported by the load manager's callback. Later calls keep
     * returning that cached value even if the callback's version changes; isHostSDKUpdated is what
     * detects such a change.
     */
    public static String getHostSdkVersionPrefix() {
        if (!WebSdkLoadManagerPreferences.getInstance().contain("host_sdk_version")) {
            cacheHostSdkVersion(WebSDKLoadManager.getInstance().getCallback().getHostSdkVersion());
        }
        String hostSdkVersion = WebSdkLoadManagerPreferences.getInstance().getString("host_sdk_version", "");
        return getLatestMajorVersion(hostSdkVersion);
    }

    /**
     * Trims the input, splits it on literal dots and returns the first piece: "3.12.4" gives "3",
     * and "" gives "" because split returns one empty piece. Only a string of dots such as "..."
     * yields no pieces; then null is returned and the case is logged.
     */
    public static String getLatestMajorVersion(String hostSdkVersion) {
        String hostSdkVersionPrefix = null;
        String[] versionSplit = hostSdkVersion.trim().split("\\.");
        if (versionSplit.length != 0) {
            hostSdkVersionPrefix = versionSplit[0];
        } else {
            FasmLogger.logException("HostVersion", "No Major versionFound");
        }
        return hostSdkVersionPrefix;
    }

    /**
     * Looks up the entry for the given version's major part rather than the cached host version. A
     * null checksum becomes the empty string.
     */
    public static String getNativeCompatibleChecksum(final BundleZipConfig bundleZipConfig, String hostVersion) {
        String checksum = bundleZipConfig.config.webUrlData.get(getLatestMajorVersion(hostVersion)).checksum;
        return checksum == null ? "" : checksum;
    }

    /**
     * Unlike getCachedUrlConfig, this has no default fallback and returns null when the config has
     * no entry for the cached major version.
     */
    public static UrlConfig getNativeCompatibleUrlConfig(final BundleZipConfig bundleZipConfig) {
        UrlConfig urlConfig = bundleZipConfig.config.webUrlData.get(getHostSdkVersionPrefix());
        return urlConfig;
    }

    public static String getNativeCompatibleWebUrl(final BundleZipConfig bundleZipConfig) {
        return getNativeCompatibleUrlConfig(bundleZipConfig).webUrl;
    }

    public static String getNativeCompatibleZipUrl(final BundleZipConfig bundleZipConfig) {
        return getNativeCompatibleUrlConfig(bundleZipConfig).zipUrl;
    }

    /**
     * Keys the lookup by the major part of the given version instead of the cached host SDK
     * version.
     */
    public static String getNativeCompatibleZipUrl (final BundleZipConfig bundleZipConfig, String nativeVersion) {
        return bundleZipConfig.config.webUrlData.get(getLatestMajorVersion(nativeVersion)).zipUrl;
    }


    public static BundleZipConfig getTempCachedBundleConfig() {
        String bundleZipConfig = WebSDKLoadManager.getInstance().getPreferences().getString("temp_bundle_config", "");
        return GsonUtil.getInstance().getGson().fromJson(bundleZipConfig, BundleZipConfig.class);
    }

    /**
     * Returns null when the temp config lacks an entry for the major version, since there is no
     * default fallback here.
     */
    public static UrlConfig getTempCachedUrlConfig() {
        return getTempCachedBundleConfig().config.webUrlData.get(getHostSdkVersionPrefix());
    }

    public static String getTempCachedWebUrl() {
        return getTempCachedUrlConfig().webUrl;
    }

    public static String getTempCachedZipUrl() {
        return getTempCachedUrlConfig().zipUrl;
    }

    /**
     * The base URL goes through getCachedUrlConfig, so it takes the default UrlConfig's web URL
     * when the major version has no entry. Whitelisting URLs come from the cached config's
     * extraData.
     */
    public static WebUrlConfig getWebUrlConfig() {
        WebUrlConfig webUrlConfig = new WebUrlConfig();
        BundleZipConfig bundleZipConfig = getCachedBundleConfig();
        webUrlConfig.baseUrl = getCachedWebUrl();
        webUrlConfig.whitelistingUrls = bundleZipConfig.extraData.whitelistingUrls;
        return webUrlConfig;
    }

    /**
     * The zip URL serves as the version marker: a different URL for the current major version,
     * ignoring case, means the bundle changed.
     */
    public static boolean isBundleConfigVersionChanged(final BundleZipConfig bundleZipConfig) {
        return !getCachedZipUrl().equalsIgnoreCase(getNativeCompatibleZipUrl(bundleZipConfig));
    }

    /**
     * Compares full version strings rather than major parts, so going from "3.1" to "3.2" counts
     * as an update. If nothing is cached yet, the cached side is "", which differs from any
     * non-empty callback version.
     */
    public static boolean isHostSDKUpdated() {
        final String cachedHostSDKVersion = getCachedHostSdkVersion();
        final String sdkPassedHostSDKVersion = WebSDKLoadManager.getInstance().getCallback().getHostSdkVersion();
        return !cachedHostSDKVersion.equalsIgnoreCase(sdkPassedHostSDKVersion);
    }

    public static boolean isTempBundleConfigVersionChanged(final BundleZipConfig bundleZipConfig) {
        final String cachedVersion = getTempCachedZipUrl();
        return !cachedVersion.equalsIgnoreCase(getNativeCompatibleZipUrl(bundleZipConfig));
    }

    /**
     * True in any of these cases: the host SDK changed, neither a temp nor a current config is
     * cached, a cached temp config's zip URL differs, or the cached current config's zip URL
     * differs. Since && binds tighter than ||, the unbracketed temp term acts as one condition.
     * Example: host unchanged, no temp config, and a current config with the same zip URL gives
     * false.
     */
    public static boolean isZipDownloadRequired(final BundleZipConfig bundleZipConfig) {
        return isHostSDKUpdated() || (!tempCachedBundleConfigExists() && !cachedBundleConfigExists()) || tempCachedBundleConfigExists() && isTempBundleConfigVersionChanged(bundleZipConfig)
                || (cachedBundleConfigExists() && isBundleConfigVersionChanged(bundleZipConfig));
    }

    public static boolean tempCachedBundleConfigExists() {
        return !TextUtils.isEmpty(WebSDKLoadManager.getInstance().getPreferences().getString("temp_bundle_config", ""));
    }
}
