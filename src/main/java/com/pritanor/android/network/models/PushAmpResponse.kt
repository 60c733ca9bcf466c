package com.pritanor.android.network.models

import org.json.JSONArray
import org.json.JSONObject

/**
 * The push-amplification server's answer: {"config": {"enabled", "interval" (minutes),
 * "notificationIds" (payloads to deliver if not yet shown), "notifications" (payloads to show)}}.
 */
class PushAmpResponse : HttpResponse2() {

    class PushAmpConfig(
        val isEnabled: Boolean,
        val interval: Int,
        val notificationIds: ArrayList<String>?,
        val notifications: ArrayList<String>?
    )

    private var config: PushAmpConfig? = null

    fun getConfig(): PushAmpConfig? = config

    /** Reads the body; a body without "config" leaves the config unset. */
    fun parse(json: String) {
        body = json
        val c = JSONObject(json).optJSONObject("config") ?: return
        config = PushAmpConfig(
            c.optBoolean("enabled", true),
            c.optInt("interval", 15),
            payloads(c.optJSONArray("notificationIds")),
            payloads(c.optJSONArray("notifications"))
        )
    }

    private fun payloads(array: JSONArray?): ArrayList<String>? {
        if (array == null) return null
        val list = ArrayList<String>()
        for (i in 0 until array.length()) list.add(array.get(i).toString())
        return list
    }
}
