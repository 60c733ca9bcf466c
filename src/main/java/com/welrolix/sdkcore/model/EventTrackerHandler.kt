/*
 * Sends tracking events as HTTP requests and holds back later events until the first response
 * yields a session id. The first trackEvent call sends its event right away, pauses the handler
 * and creates the buffer, and calls made while paused are queued. A successful response with a
 * non-empty sid stores it and unpauses, which empties the queue on the coroutine scope, and each
 * later request carries that sid. Whether an event is sent at all depends on its entry in the
 * events map, which onSamplingLevelChanged can switch on for every event at once.
 */
package com.welrolix.sdkcore.model

import com.welrolix.sdkcore.utils.ErrorInfo
import com.welrolix.sdkcore.utils.cache.DataCache
import com.welrolix.sdkcore.utils.response.HttpResponse2
import com.welrolix.sdkcore.utils.response.ResponseCallback
import com.welrolix.sdkcore.utils.response.HttpUtilsKt
import com.welrolix.sdkcore.utils.scopeOf
import java.lang.reflect.Type
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

open class EventTrackerHandler(private val baseTrackParams: TrackingRequest) {

    /**
     * Keyed by track key; an event whose key is absent here is never sent.
     */
    open var events : Map<String,TrackingEvent>? = null
    private var isPaused = false
    /**
     * Stays null until the first trackEvent call, which is how that call is told apart from later
     * ones.
     */
    private var requestsBuffer : MutableList<TrackingParams>? = null
    private var sessionId : String? = null

    protected var coScope: CoroutineScope = scopeOf()

    private fun dischargeBuffer(){
        // Runs off the caller's thread; items are taken from the end, so buffered events go out
        // newest first.
        coScope.launch {
            requestsBuffer?.let { trackingParams ->
                while (trackingParams.isNotEmpty()){
                    trackSync(trackingParams.removeAt(trackingParams.lastIndex))
                }
            }
        }
    }

    /**
     * Unpausing empties the buffer, while pausing only makes trackEvent queue its events.
     */
    internal fun setPaused(paused : Boolean){
        isPaused = paused
        if (!paused){
            dischargeBuffer()
        }
    }

    private fun trackSync(params: TrackingParams){
        (if (trackingIsEnabled(params.trackKey)) params.trackKey else null)?.let {
            events?.get(it)?.let { eventDetails ->
                eventDetails.isEnabled = eventDetails.isLogged // disable tracking if the event is not required to be logged (in case it was enabled by tracking sample)
                // Clearing the query keeps parameters from the previous request from building up
                // on the shared builder.
                baseTrackParams.builder?.clearQuery()?.let { uriBuilder ->
                    if (baseTrackParams is AccountTrackingRequest){
                        params.aiAccountName = baseTrackParams.accountName
                        params.knowledgeBase = baseTrackParams.kbName
                    }
                    uriBuilder.appendQueryParameter("eventName", eventDetails.eventName)
                    // While the buffer still holds entries, its first element is sent as
                    // eventParams in place of params.
                    uriBuilder.appendQueryParameter(
                        "eventParams",
                        (requestsBuffer?.takeIf { it.isNotEmpty() }?.get(0)?.toString()
                            ?: params.toString())
                    )
                    // Only added once a response has supplied a session id.
                    sessionId?.let {
                        uriBuilder.appendQueryParameter("sid", it)
                    }
                    DataCache.getInstance().fetchData(
                        HttpUtilsKt.prepareHttpRequest(uriBuilder,
                            baseTrackParams.params
                        ),
                        object : ResponseCallback<TrackingResponse> {
                            override val type: Type
                                get() = TrackingResponse::class.java

                            override fun onResponse(response: HttpResponse2<TrackingResponse>) {
                                response.data?.let {
                                    it.buildError()?.let {
                                        onError(it)
                                    } ?: run {
                                        // For example, if the first response returns sid "x",
                                        // sessionId becomes "x" and the queued events are sent; an
                                        // empty or missing sid leaves the handler paused.
                                        it.sid?.takeIf { sid -> sid.isNotEmpty() }?.let {
                                            sessionId = it
                                            setPaused(false)
                                        }
                                        val message = "Event tracking successfully sent for ${eventDetails.eventName}"
                                    }
                                }
                            }

                            override fun onError(error: ErrorInfo) {
                                val message = "Event tracking failed for ${eventDetails.eventName}. reason: ${error.reason}"
                            }
                        })
                }
            }
        }
    }

    /**
     * Returns false for a null key or one missing from events, and otherwise the event's isEnabled
     * flag.
     */
    private fun trackingIsEnabled(s: String?): Boolean {
        if (s != null && events?.get(s) != null) {
            val enabled =
                events!![s]?.isEnabled
            return enabled!!
        }
        return false
    }

    // enables all events when a random draw falls within the sampling level
    fun onSamplingLevelChanged(level : Float?) {
        // Random.nextFloat is in [0, 1), so a level of 0.3 enables every event on about 30% of
        // calls, 1 or more always does, and null does nothing.
        level?.takeIf { Random.nextFloat() <= it }?.let {
            events?.let { eventsMap ->
                eventsMap.forEach { it.value.isEnabled = true }
            }
        }
    }

    /**
     * After this, buffer drains launched on the scope no longer run.
     */
    fun release(){
        coScope.cancel()
    }

    /**
     * Synchronized on the handler, so the buffer check, queuing and buffer creation happen for one
     * caller at a time.
     */
    @Synchronized
    open fun trackEvent(eventParams: TrackingParams) {
        with(requestsBuffer){
            if (this != null) {
                if (isPaused){
                    this.add(eventParams)
                } else {
                    trackSync(eventParams)
                }
            } else {
                // The first event is sent before pausing, so it is not queued and its response can
                // bring the sid that unpauses.
                trackSync(eventParams)
                setPaused(true)
                requestsBuffer = mutableListOf()
            }
        }
    }

}
