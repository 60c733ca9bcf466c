/*
 * Holds a fetched article whose raw text, read from a "body" or "summary" JSON key, is parsed into
 * body and extra data again on every access.
 */
package com.welrolix.nanoengine.model

import com.google.gson.annotations.SerializedName

class ArticleResponse: ChannelsList() {

    var id: String? = null
        set(value) {
            // Null assignments are ignored, so a set id keeps its value.
            value?.also { field = it }
        }


    var title: String? = null

    @SerializedName(value = "body", alternate = arrayOf("summary") )
    private var content: String? = null

    val text: String? = null

    val body: String?
        get() = data?.body
    val extraData: String?
        get() = data?.extraData

    val attachments : String? = null

    val titleAndBodyHash: Long = 0

    val likesCount : Int = 0

    private val data: NRQueryResultBody?
        get() = content?.let { NRQueryResultBody(it) }
}
