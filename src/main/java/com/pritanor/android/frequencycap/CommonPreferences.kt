package com.pritanor.android.frequencycap

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

/**
 * Values shared by the SDK's modules ("smt_common_preferences" unless another file is named),
 * among them the SDK's id of this installation ("smt_guid"), made on first use.
 */
class CommonPreferences private constructor(private val preferences: SharedPreferences) {

    fun getStringValue(key: String): String? {
        if (key == "smt_guid" && !preferences.contains(key)) {
            preferences.edit().putString(key, UUID.randomUUID().toString()).apply()
        }
        return preferences.getString(key, null)
    }

    companion object {
        fun getInstance(context: Context, name: String?): CommonPreferences =
            CommonPreferences(context.applicationContext.getSharedPreferences(name ?: "smt_common_preferences", Context.MODE_PRIVATE))
    }
}
