package com.pritanor.android.event

import android.content.Context
import com.pritanor.android.notification.models.SMTNotificationData
import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps the SDK's events until they are sent: each is a JSON object in the list "smt_events" of
 * the SDK's preferences.
 */
class EventTracker private constructor(private val context: Context) {

    /** A notification was delivered (event "notification_delivered"). */
    fun trackNotification(trid: String, payload: String, sourceType: Int, data: SMTNotificationData) {
        val prefs = context.getSharedPreferences("smt_preferences", Context.MODE_PRIVATE)
        val events = JSONArray(prefs.getString("smt_events", "[]"))
        events.put(JSONObject().put("event", "notification_delivered").put("trid", trid)
            .put("source", sourceType).put("time", System.currentTimeMillis()))
        prefs.edit().putString("smt_events", events.toString()).apply()
    }

    /** An event of a campaign by its id (1: an inbox message found read). */
    fun trackEvent(trid: String, payload: String?, eventId: Int) {
        val prefs = context.getSharedPreferences("smt_preferences", Context.MODE_PRIVATE)
        val events = JSONArray(prefs.getString("smt_events", "[]"))
        events.put(JSONObject().put("event", "campaign_event").put("eventId", eventId).put("trid", trid)
            .put("payload", payload ?: JSONObject.NULL).put("time", System.currentTimeMillis()))
        prefs.edit().putString("smt_events", events.toString()).apply()
    }

    /** A tap on a notification (event "notification_clicked"): what it opened and the notification's custom values. */
    fun trackNotificationClicked(trid: String?, payload: String?, action: String?, type: String?,
                                 extras: Map<String, String>, sourceType: Int) {
        add(JSONObject().put("event", "notification_clicked").put("trid", trid ?: JSONObject.NULL)
            .put("payload", payload ?: JSONObject.NULL).put("action", action ?: "").put("type", type ?: JSONObject.NULL)
            .put("extras", JSONObject(extras)).put("source", sourceType))
    }

    /** A notification closed by the user (event "notification_dismissed"). */
    fun trackNotificationDismissed(trid: String?, payload: String?, type: String?, sourceType: Int) {
        add(JSONObject().put("event", "notification_dismissed").put("trid", trid ?: JSONObject.NULL)
            .put("payload", payload ?: JSONObject.NULL).put("type", type ?: JSONObject.NULL).put("source", sourceType))
    }

    private fun add(event: JSONObject) {
        val prefs = context.getSharedPreferences("smt_preferences", Context.MODE_PRIVATE)
        val events = JSONArray(prefs.getString("smt_events", "[]"))
        events.put(event.put("time", System.currentTimeMillis()))
        prefs.edit().putString("smt_events", events.toString()).apply()
    }

    companion object {
        fun getInstance(context: Context): EventTracker = EventTracker(context.applicationContext)
    }
}
