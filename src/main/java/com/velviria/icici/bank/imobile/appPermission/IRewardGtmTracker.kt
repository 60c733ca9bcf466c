/*
 * Sends one analytics event for the reward screen. It adds a fixed screen_name, login status, user
 * id and client id to the caller's bundle, then logs it to Firebase Analytics under eventSchema.
 */
package com.velviria.icici.bank.imobile.appPermission

import android.content.Context
import android.os.Bundle
import storage.prefs.PocPrefs
import com.velviria.icici.bank.imobile.ApplicationiMobile
import com.velviria.icici.bank.imobile.iMobilePlugin
import com.velviria.icici.bank.imobile.utils.LogUtils2
import java.sql.DriverManager

object IRewardGtmTracker {

    fun pushIRewardEvent(context: Context, gtmBundle: Bundle, eventSchema: String) {
        try {
            DriverManager.println("\n\n---pushGTMEvents--")
            val clientId = iMobilePlugin.getClientId()
            val userId = PocPrefs.getFedId(context)
            // Set unconditionally, so any screen_name the caller already put in the bundle is
            // overwritten.
            gtmBundle.putString("screen_name", "iReward_screen")
            gtmBundle.putString("login_status", "LI")
            gtmBundle.putString("user_id", userId)
            gtmBundle.putString("client_id", clientId)
            if (ApplicationiMobile.getFirebaseAnalytics() != null) {
                DriverManager.println("eventSchema==>$eventSchema")
                LogUtils2.logDebug(gtmBundle.toString())
                DriverManager.println("gtmbundle==>$gtmBundle.toString()")
                ApplicationiMobile.getFirebaseAnalytics().logEvent(eventSchema, gtmBundle)
            }
        } catch (ex: Exception) {
            // Failures are printed and swallowed, and nothing is logged when the analytics
            // instance is null.
            ex.printStackTrace()
        }
    }
}
