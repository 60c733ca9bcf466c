package com.pritanor.android.frequencycap

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's settings and state, kept in its preferences ("smt_preferences" unless another file is
 * named): push-amp settings and request time, opt-in flags, base urls.
 */
class PreferenceHelper private constructor(private val preferences: SharedPreferences) {

    fun getString(key: String, defaultValue: String = ""): String = preferences.getString(key, defaultValue) ?: defaultValue

    /** The stored value as it is, null when none is stored. */
    fun getRawString(key: String): String? = preferences.getString(key, null)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun getInt(key: String, defaultValue: Int = 0): Int = preferences.getInt(key, defaultValue)

    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    companion object {
        fun getInstance(context: Context, name: String?): PreferenceHelper =
            PreferenceHelper(context.applicationContext.getSharedPreferences(name ?: "smt_preferences", Context.MODE_PRIVATE))
    }
}
