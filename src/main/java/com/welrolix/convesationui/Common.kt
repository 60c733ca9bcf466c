/*
 * Maps a chat error reason to a branding key and resolves it through getBrandings, passing
 * defaultMsg along with the key.
 */
package com.welrolix.convesationui

import com.garrilio.cache.key.fromString
import com.garrilio.chat2.ChatErrorType

fun getUnavailableMessage(reason: String?, defaultMsg:String, getBrandings: (String, String) -> String): String {
    // NoOperators and answerTimeout share one key; any other type falls to the generic unavailable
    // key.
    val key =  when (fromString(reason)) {
        ChatErrorType.NoConnection -> "api#generic#network_failed"
        ChatErrorType.NoOperators, ChatErrorType.answerTimeout -> "api#unavailable#no_operators"
        ChatErrorType.QueueFull -> "api#unavailable#unavailable_max_queue"
        ChatErrorType.VisitorBlocked -> "api#unavailable#unavailable_blocked"
        ChatErrorType.Unsecure -> "api#unsecure#message"
        ChatErrorType.OutsideHours -> "api#unavailable#unavailable_hours_operators"
        else -> "api#unavailable#unavailable"
    }
    return getBrandings(key, defaultMsg)
}
