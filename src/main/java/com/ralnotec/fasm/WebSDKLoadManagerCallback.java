/*
 * Supplies host-specific settings; WebSDKLoadManager builds its bundle and temp paths from
 * getBundleRootPathName.
 */
package com.ralnotec.fasm;

import n.g_2;

public interface WebSDKLoadManagerCallback {

    String getBaseUrl();

    String getBundleRootPathName();

    String getHostSdkVersion();

    g_2 getCertificatePinner();

    boolean shouldEnableLogs();

    String getWebBundleZipConfigUrl();
}
