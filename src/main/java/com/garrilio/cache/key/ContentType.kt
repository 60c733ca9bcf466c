/*
 * Looks up a ChatErrorType by name, ignoring case and underscores in the input.
 */
package com.garrilio.cache.key

import com.garrilio.chat2.ChatErrorType
import java.util.Locale

fun fromString(s: String?): ChatErrorType{
    val str = s?.replace("_","")?.lowercase(Locale.getDefault()) ?: ""
    // Null or unmatched input yields Unknown.
    return ChatErrorType.values().find { it.name.lowercase(Locale.getDefault()) == str } ?: ChatErrorType.Unknown
}
