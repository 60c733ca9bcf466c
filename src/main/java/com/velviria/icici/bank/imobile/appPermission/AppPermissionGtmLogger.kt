/*
 * Sends permission-screen analytics events to Firebase Analytics. Each public log method fills a
 * new Bundle with category, action, label and a fixed screen_name. It then hands the bundle to
 * pushGtmEvent, which adds login status, user id and client id and logs it under the given event
 * name.
 */
package com.velviria.icici.bank.imobile.appPermission

import android.content.Context
import android.os.Bundle
import storage.prefs.PocPrefs
import com.velviria.icici.bank.imobile.ApplicationiMobile
import com.velviria.icici.bank.imobile.iMobilePlugin
import com.velviria.icici.bank.imobile.utils.LogUtils2

object AppPermissionGtmLogger {

    /**
     * Prints every key and value on one line for console debugging. For example, a bundle holding
     * only screen_name prints "Bundle : { screen_name => App_Permissions;  }".
     */
    private fun logBundleContents(bundle: Bundle?) {
        if (bundle == null) {
            println("Bundle value is Null")
            return
        }

        var bundleString = "Bundle : {"
        val keySet: Set<String> = bundle.keySet()
        for (key in keySet) {
            bundleString += (" " + key + " => " + bundle[key]) + "; "
        }
        bundleString += " }"

        println(bundleString)
    }

    /**
     * Adds its three fields to the caller's bundle in place. When no analytics instance is
     * available, the event is dropped without notice. Any exception is caught and only printed, so
     * callers never see a failure.
     */
    private fun pushGtmEvent(context: Context, gtmBundle: Bundle, eventSchema: String) {
        try {
            println("\n\n---pushGTMEvents--")
            val clientId = iMobilePlugin.getClientId()
            val userId = PocPrefs.getFedId(context)
            gtmBundle.putString("login_status", "LI")
            gtmBundle.putString("user_id", userId)
            gtmBundle.putString("client_id", clientId)
            if (ApplicationiMobile.getFirebaseAnalytics() != null) {
                println("eventSchema==>$eventSchema")
                logBundleContents(gtmBundle)
                LogUtils2.logDebug(gtmBundle.toString())
                ApplicationiMobile.getFirebaseAnalytics().logEvent(eventSchema, gtmBundle)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    fun logLanding(context: Context, eventCategory: String) {
        LogUtils2.logDebug("----logGTMEventAppPermissionLanding----")
        val gtmData = Bundle()
        gtmData.putString("eventCategory", eventCategory)
        gtmData.putString("screen_name", "App_Permissions")
        pushGtmEvent(context, gtmData, "open_screen")
    }

    fun logPermissionOption(
        context: Context,
        eventCategory: String,
        eventAction: String,
        eventLabel: String,
    ) {
        LogUtils2.logDebug("----logGTMEventAppPermissionOptions----")
        val gtmData = Bundle()
        gtmData.putString("eventCategory", eventCategory)
        gtmData.putString("eventAction", eventAction)
        // The label gets a "_Click" suffix, so "Camera" becomes "Camera_Click".
        gtmData.putString("eventLabel", "${eventLabel}_Click")
        gtmData.putString("screen_name", "App_Permissions")
        pushGtmEvent(context, gtmData, "custom_event")
    }

    fun logPermissionChange(
        context: Context,
        eventCategory: String,
        eventAction: String,
        eventLabel: String,
        isEnabled: Boolean
    ) {
        LogUtils2.logDebug("----logGTMEventAppPermissionChange----")
        val gtmData = Bundle()
        gtmData.putString("eventCategory", eventCategory)
        gtmData.putString("eventAction", eventAction)
        // The suffix follows the new state: label "Camera" with isEnabled false becomes
        // "Camera_Disable".
        gtmData.putString(
            "eventLabel",
            "${eventLabel}_${if (isEnabled) "Enable" else "Disable"}"
        )
        gtmData.putString("screen_name", "App_Permissions")
        pushGtmEvent(context, gtmData, "custom_event")
    }

    /**
     * Maps the user type to a callback: "ETB" calls onAllow, "NTB" calls onDeny, and any other
     * value calls neither.
     */
    fun trackByUserType(userType: String, userGTMEvent: PermissionListener2) {
        when (userType) {
            "ETB" -> userGTMEvent.onAllow()
            "NTB" -> userGTMEvent.onDeny()
        }
    }
}
