/*
 * Classifies postback strings by prefix and extracts a numeric article id from them.
 */
@file:JvmName("PostbackKt")

package com.welrolix.nanoengine.model.conversation.statement

import android.text.TextUtils

fun String.postbackKind(): String? {

    return when {
        startsWith("SELECT:") -> "select"
        startsWith("ARTICLE:") || startsWith("ARTICLE_VARIATION:") -> "article"
        startsWith("CONVERSATION:TREE") -> "tree"
        startsWith("CONVERSATION_PERSIST") -> "persistent"
        this.isNotBlank() -> "other"
        else -> null
    }
}

fun String?.getArticleId(): Long {
    val articleId = if (this != null) {
        // Tree, persistent, blank and null postbacks yield no id and return 0.
        when (this.postbackKind()) {
          "article", "select", "other" -> this
          else -> null
        }
    } else null

    if (articleId != null) {
        // For "ARTICLE:123|x" the tokens are ARTICLE, 123 and x, so 123 is returned; a digit run
        // too long for a Long makes toLongOrNull return null, so the result is 0.
        val firstDigits = articleId.split(":", ",", "|").firstOrNull {
          TextUtils.isDigitsOnly(it)
        }
        return firstDigits?.toLongOrNull() ?: 0L
    }

    return 0L
}
