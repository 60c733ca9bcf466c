/*
 * Returns the explanation text for each permission kind, chosen by a user-type string. Matching is
 * exact and case-sensitive, so any unmatched value, including an empty string, gets the general
 * wording in the else branch. For "StandaloneLoan", the calendar, camera, contacts and location
 * functions return an empty string, so callers receive no text for those permissions.
 * Multi-purpose texts put each purpose on its own line, starting with a newline and a dash.
 */
package com.velviria.icici.bank.imobile.appPermission

object PermissionRationale {

    fun getCalendarRationale(userType: String): String {
        return when (userType) {
            "StandaloneLoan" -> ""
            else -> "We use your calendar permissions for storing bill payment reminders locally in phone calendar."
        }
    }

    fun getCameraRationale(userType: String): String {
        return when (userType) {
            "StandaloneLoan" -> ""
            else -> "We use your camera to scan UPI QR codes to make instant UPI Payments."
        }
    }

    /**
     * "StandaloneCCR" and "StandalonePocket" share the recharge-only wording. The default adds the
     * send-money purpose above it as a two-item list.
     */
    fun getContactsRationale(userType: String): String {
        return when (userType) {
            "StandaloneLoan" -> ""
            "StandaloneCCR" -> "We access your contact book to show you the list of your contacts that you can make a recharge for."
            "StandalonePocket" -> "We access your contact book to show you the list of your contacts that you can make a recharge for."
            else -> "We access your contact book\n- to send money to any contact from your contact book.\n- to show you the list of your contacts that you can make a recharge for."
        }
    }

    fun getLocationRationale(userType: String): String {
        return when (userType) {
            "StandaloneLoan" -> ""
            else -> "We use your location information to discover and suggest airports and hotels near you in the Travel Bookings section of the app."
        }
    }

    /**
     * This is the only function with a distinct "NTB" text. It is also the only one among the
     * user-type-aware functions where "StandaloneLoan" gets a non-empty text, and that text
     * mentions only loan statements.
     */
    fun getStorageRationale(userType: String): String {
        return when (userType) {
            "NTB" -> "We use storage access to upload image of your profile picture or scanning QR from your gallery."
            "StandaloneLoan" -> "We use storage access to download your loan statements to your local device storage."
            "StandaloneCCR" -> "We use storage access to download your statements and transaction receipts to your local device storage."
            "StandalonePocket" -> "We use storage access to download your statements and transaction receipts to your local device storage."
            else -> "We use storage access to enable\n- downloading your statements and transaction receipts to your local device storage.\n- uploading images for your own customised expression debit cards."
        }
    }

    /**
     * userType is ignored here and in the next two functions, so every user type, "StandaloneLoan"
     * included, gets the same non-empty text.
     */
    fun getMicrophoneRationale(userType: String): String {
        return "We use your microphone to enable voice search in the iPAL section of the app."
    }

    fun getDeviceIdentityRationale(userType: String): String {
        return "We use this permission to identify your device and enable easier logins using your preferred login method."
    }

    /**
     * Three purposes are joined with "\n- ", giving a multi-line list when rendered.
     */
    fun getSmsRationale(userType: String): String {
        return "We use this permission\n- to verify your mobile number when you activate the app.\n- to identify your device on login for additional security.\n- to autofill OTPs you receive via SMS on your device."
    }
}
