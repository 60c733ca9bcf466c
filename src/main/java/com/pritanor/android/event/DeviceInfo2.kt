package com.pritanor.android.event

import android.content.Context
import android.os.Build
import com.pritanor.android.core.encoding.UrlEncoder

/** What the SDK tells its servers about the device and the app, as url parameters. */
class DeviceInfo2(private val context: Context) {

    fun getAppBundleId(): String = context.packageName

    /** appVersion, osVersion, make and model, url-encoded and joined with "&". */
    fun getDeviceParams(): String {
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
        val enc = UrlEncoder.encoder
        return "appVersion=" + enc.encode(version) + "&osVersion=" + enc.encode(Build.VERSION.RELEASE ?: "") +
            "&make=" + enc.encode(Build.MANUFACTURER ?: "") + "&model=" + enc.encode(Build.MODEL ?: "")
    }
}
