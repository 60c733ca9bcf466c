package com.welrolix.sdkcore.utils

/** Receives the chat's events by name. */
interface EventListener {
    fun handleEvent(name: String, event: Event2) {}
}
