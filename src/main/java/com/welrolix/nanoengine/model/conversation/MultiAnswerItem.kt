/*
 * Holds one answer card with a title, subtitle, optional image and link, and options that Gson
 * fills from either JSON key.
 */
package com.welrolix.nanoengine.model.conversation

import com.google.gson.annotations.SerializedName
import com.welrolix.nanoengine.model.conversation.statement.QuickOption

data class MultiAnswerItem @JvmOverloads constructor(
    val title: String,
    val subtitle: String,
    val imageUrl: String? = null,
    val imageTargetLink: String? = null,
    val isDefault: Boolean = false,

    @SerializedName("options", alternate = ["persistentOptions"])
    var persistentOptions: List<QuickOption>? = null,
)
