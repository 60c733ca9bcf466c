/*
 * Shared base for chat handlers. It holds the event listener weakly, tracks the pause and start
 * flags that isActive combines, and delivers events to the listener through runOnMain. Subclasses
 * set chatStarted and call passStateEvent, which wraps a state name and data in a StateRequest
 * carrying the handler's scope.
 */
package com.welrolix.convesationui.structure.handlers

import com.garrilio.chat2.ChatConnector
import com.garrilio.chat2.StateRequest
import com.welrolix.nanoengine.model.configuration.ConfigurationProvider
import com.welrolix.sdkcore.model.EventTrackerHandler
import com.welrolix.sdkcore.utils.Event2
import com.welrolix.sdkcore.utils.EventListener
import com.welrolix.sdkcore.utils.runOnMain
import com.welrolix.sdkcore.utils.weakReference
import java.lang.ref.WeakReference

abstract class BaseChatHandler : ChatHandler {

    protected var paused = false

    protected var chatStarted: Boolean = false

    /**
     * A weak reference keeps the handler from holding the listener alive; listener returns null
     * once the listener is collected or after destruct clears the reference.
     */
    private var wEventListener: WeakReference<EventListener>? = null

    protected val listener
        get() = wEventListener?.get()

    internal open var uploader: ChatConnector? = null

    internal open var eventTracker: EventTrackerHandler? = null

    open val configurationProvider: ConfigurationProvider? = null

    override fun setListener(value: EventListener?) {
        listener(value)
    }

    /**
     * Passing null removes the listener, so later passEvent calls do nothing.
     */
    protected fun listener(value: EventListener?) {
        wEventListener = value?.weakReference()
    }

    override fun isEnabled(featureName: String): Boolean {
        // No features are enabled unless a subclass overrides this.
        return false
    }

    override fun destruct() {
        wEventListener?.clear()
    }

    override fun onPause() {
        paused = true
    }

    override fun onResume() {
        paused = false
    }

    /**
     * Delivery goes through runOnMain. It is a no-op when no listener is set or the
     * listener was collected.
     */
    fun passEvent(event: Event2){
        listener?.runOnMain {
            it.handleEvent(event.type, event)
        }
    }

    protected open fun passStateEvent(state: String, data: Any? = null) {
        // The fourth StateRequest argument is always null here; use the StateRequest overload to
        // set it.
        passEvent(StateRequest(state, scope, data, null))
    }
    protected open fun passStateEvent(event: StateRequest) {
        passEvent(event)
    }

    /**
     * True only after chatStarted is set and while not paused; onPause and onResume change only
     * paused.
     */
    override fun isActive() = chatStarted && !paused

    companion object {
        internal const val TAG_BaseChatHandler = "BaseChatHandler"
    }
}
