package com.pritanor.android.network.models

import org.json.JSONObject

/**
 * The inbox server's answer: {"inbox": [{"trid", "status", "publishedDate" (epoch ms), "payload"
 * (the message's notification JSON)}]}.
 */
class InboxResponse : HttpResponse2() {

    class InboxItem(val id: String, val status: String, val publishedDate: Long, val payload: String)

    var inboxList: List<InboxItem>? = null
        private set

    fun parse(json: String) {
        body = json
        val array = JSONObject(json).optJSONArray("inbox") ?: return
        inboxList = (0 until array.length()).map { i ->
            val item = array.getJSONObject(i)
            InboxItem(item.getString("trid"), item.optString("status", "sent"), item.optLong("publishedDate"),
                item.get("payload").toString())
        }
    }
}
