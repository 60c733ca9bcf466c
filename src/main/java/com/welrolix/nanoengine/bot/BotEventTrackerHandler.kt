/*
 * Event tracker for bot and live chat, seeded with a fixed catalogue of eleven named events. Each
 * key matches the name of its TrackingEvent; all have the first flag true, and only the first two
 * have the second flag false.
 */
package com.welrolix.nanoengine.bot

import com.welrolix.sdkcore.model.EventTrackerHandler
import com.welrolix.sdkcore.model.TrackingEvent
import com.welrolix.sdkcore.model.TrackingRequest

@Suppress("unused", "PropertyName")
class BotEventTrackerHandler(baseTrackParams: TrackingRequest) :
    EventTrackerHandler(baseTrackParams) {

    companion object BotEventsMap {

        /**
         * Shared across all instances; each instance works on its own copy below.
         */
        val botEvents = mapOf(
            Pair("KEY - First Query to Bot Sent", TrackingEvent("KEY - First Query to Bot Sent", true, false)),
            Pair("KEY - First Message to Agent Sent", TrackingEvent("KEY - First Message to Agent Sent", true, false)),
            Pair("KEY - Channeled", TrackingEvent("KEY - Channeled", true, true)),
            Pair("LIVECHAT - In Queue", TrackingEvent("LIVECHAT - In Queue", true, true)),
            Pair("MESSAGE - Bot Query", TrackingEvent("MESSAGE - Bot Query", true, true)),
            Pair("LIVECHAT - Pre-Chat Presented", TrackingEvent("LIVECHAT - Pre-Chat Presented", true, true)),
            Pair("LIVECHAT - Pre-Chat Submitted", TrackingEvent("LIVECHAT - Pre-Chat Submitted", true, true)),
            Pair("LIVECHAT - Post-Chat Presented", TrackingEvent("LIVECHAT - Post-Chat Presented", true, true)),
            Pair("LIVECHAT - Post-Chat Submitted", TrackingEvent("LIVECHAT - Post-Chat Submitted", true, true)),
            Pair("LIVECHAT - Unavailable",  TrackingEvent("LIVECHAT - Unavailable", true, true)),
            Pair("LIVECHAT - Agent Accepted",  TrackingEvent("LIVECHAT - Agent Accepted", true, true))
        )
    }

    /**
     * toMutableMap makes a new map, so changes made through one handler's events never reach
     * botEvents or other handlers.
     */
    override var events :Map<String, TrackingEvent>? = botEvents.toMutableMap()

}
