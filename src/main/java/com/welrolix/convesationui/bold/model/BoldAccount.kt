/*
 * Wraps an Account with helpers that add, read and remove extra data or set skip-prechat on the
 * object returned by info(), and makes validate report an ErrorInfo when the apiKey is empty.
 */
package com.welrolix.convesationui.bold.model

import com.garrilio.chat2.setSkipPrechat
import com.welrolix.nanoengine.Account
import com.welrolix.sdkcore.utils.ErrorInfo

open class BoldAccount(apiKey:String = "") : Account(apiKey) {

    fun addExtraData(vararg data: Pair<String, Any>) {
        info().addExtraData(*data)
    }

    fun <T> getExtraData(dataKey:String) : T? = info().getExtraData(dataKey)

    fun removeExtraData(dataKey: String) {
        info().removeExtraData(dataKey)
    }

    fun skipPrechat() {
        info().setSkipPrechat(true)
    }

    override fun toString(): String = "BoldAccount:${info()}"

    override fun validate(): ErrorInfo? {
        // Only emptiness is checked, so any non-empty key passes and validate returns null.
        if (apiKey().isEmpty())
            return ErrorInfo("statement_error", "missing_params_error", "Chat can't be activated due to missing apiKey")

        return null // validated
    }
}
