/*
 * Stores string values in a private SharedPreferences file named "app_permission_action_track".
 * Writes use apply, so they are saved asynchronously.
 */
package com.velviria.icici.bank.imobile.appPermission

import android.content.Context
import android.content.SharedPreferences

class PermissionPreferences(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("app_permission_action_track", Context.MODE_PRIVATE)

    fun putValue(key: String, value: String) {
        val editor = preferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun getValue(key: String): String? {
        // Returns an empty string, not null, when the key was never written.
        return preferences.getString(key, "")
    }
}
