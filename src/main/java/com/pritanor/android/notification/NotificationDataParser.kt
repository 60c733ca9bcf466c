/*
 * Turns the raw push JSON into an SMTNotificationData. A payload is rejected when it lacks a trid,
 * or when any JSON read throws. Missing text fields mostly become null, and carousel entries map
 * to item objects. The raw string is kept in the result so media info can later be written back
 * into it.
 */
package com.pritanor.android.notification

import com.pritanor.android.logger.Logger2
import com.pritanor.android.notification.models.SMTCarouselItemData
import com.pritanor.android.notification.models.SMTNotificationData
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads a Smartech payload (a JSON object; its campaign id "trid" is required) into
 * SMTNotificationData. Returns null for anything else.
 */
class NotificationDataParser {

    fun parse(payload: String, source: Int): SMTNotificationData? {
        return try {
            val json = JSONObject(payload)
            val trid = json.optString("trid")
            // optString gives "" for a missing key, so an absent or empty trid returns null before
            // any data object is built.
            if (trid.isEmpty()) return null
            SMTNotificationData().apply {
                trId = trid
                title = json.optString("title")
                message = json.optString("message")
                // Unlike the fields below, title, message and deeplink stay "" rather than null
                // when absent.
                deeplink = json.optString("deeplink")
                // A payload without "type" is read as a simple notification.
                type = json.optString("type", NotificationType.SIMPLE.type)
                // ifEmpty { null } makes an absent key and an empty string the same: null.
                mediaUrl = json.optString("mediaurl").ifEmpty { null }
                ttl = json.optString("ttl").ifEmpty { null }
                scheduledDate = json.optString("scheduledDate").ifEmpty { null }
                scheduledPNStatus = json.optString("scheduledPNStatus").ifEmpty { null }
                collapseKey = json.optString("collapse").ifEmpty { null }
                publishedDate = json.optString("publishedDate").ifEmpty { null }
                mediaPath = json.optString("mediaPath").ifEmpty { null }
                // optBoolean is false when the key is absent or not a boolean, so such payloads
                // are neither pre-downloaded nor sticky.
                isPreDownloadImage = json.optBoolean("preDownload")
                subtitle = json.optString("subtitle").ifEmpty { null }
                isSticky = json.optBoolean("sticky")
                // Only a JSON object is kept; a customPayload given as a string or array reads as
                // null.
                customPayload = json.optJSONObject("customPayload")?.toString()
                carouselItems = json.optJSONArray("carousel")?.let { items ->
                    ArrayList((0 until items.length()).map { i ->
                        val item = items.getJSONObject(i)
                        SMTCarouselItemData().apply {
                            imageUrl = item.optString("imgUrl").ifEmpty { null }
                            title = item.optString("imgTitle").ifEmpty { null }
                            message = item.optString("imgMsg").ifEmpty { null }
                            actionUrl = item.optString("imgDeeplink").ifEmpty { null }
                        }
                    })
                }
                sourceType = source
                // The untouched source string is kept; saveNotificationMedia rewrites it later.
                this.payload = payload
            }
        } catch (e: JSONException) {
            // A malformed payload is logged and treated like one without a trid.
            Logger2.error("NotificationDataParser", "not a Smartech payload: ${e.message}")
            null
        }
    }

    /** Writes the local path of the notification's downloaded media into its payload ("mediaPath"). */
    fun saveNotificationMedia(data: SMTNotificationData) {
        try {
            // A null payload leaves the data unchanged; otherwise the whole payload string is
            // replaced by the re-serialised JSON.
            data.payload = JSONObject(data.payload ?: return).put("mediaPath", data.mediaPath).toString()
        } catch (e: JSONException) {
            // On a parse failure the payload keeps its old value.
            Logger2.error("NotificationDataParser", "payload not saved: ${e.message}")
        }
    }
}
