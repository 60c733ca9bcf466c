/*
 * Accepts keys of the form async:appId:key, storing the embedded application id on the session
 * info and keeping only the trailing key; other keys keep the constructor's id. Each instance then
 * gets a fresh user id.
 */
package com.welrolix.convesationui.async

import com.garrilio.chat.protocol.UserInfo
import com.garrilio.chat2.SessionInfoExtKt
import com.welrolix.nanoengine.Account

class AsyncAccount(apiKey: String, applicationId: String = ""): Account(apiKey) {

    init {
        if (isAsync(apiKey)) {
            try {
                val (appId, accountKey) = extractDetails(apiKey)
                // The id embedded in the key wins; the applicationId argument is used only when
                // that part is blank.
                SessionInfoExtKt.setApplicationId(info(), appId.takeIf { it.isNotBlank() } ?: applicationId)
                this.apiKey = accountKey
            } catch (ignore: Exception){

            }
        } else SessionInfoExtKt.setApplicationId(info(), applicationId)

        info().id = UserInfo.idGenerator.generateId()
    }

    internal companion object {
        private const val AsyncPattern = "^async:\\S+:\\S+"

        private fun extractDetails(apiKey: String): Pair<String, String> {
            // Limit 3 keeps colons inside the key: "async:app:k:x" yields app and k:x.
            val apiVals = apiKey.split(":", limit = 3)
            return apiVals[1] to apiVals[2]
        }

        internal fun getLiveApiKey(key: String): String {
            return if  (isAsync(key)) {
                extractDetails(key).second
            } else key
        }

        internal fun isAsync(key: String): Boolean {
            // The ^ anchor means only keys starting with async: followed by two whitespace-free
            // parts match.
            return AsyncPattern.toRegex().containsMatchIn(key)
        }
    }
}
