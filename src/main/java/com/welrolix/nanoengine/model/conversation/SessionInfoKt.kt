/*
 * Exposes typed session settings as extension properties that store values in the configuration
 * map under fixed keys and fall back to "", 0L or false when a key is absent.
 */
@file:JvmName("SessionInfoKt")

package com.welrolix.nanoengine.model.conversation

inline var SessionInfo.applicationId: String
    get() = this.getConfiguration("applicationId") ?: ""
    set(value) {
        this.addConfigurations("applicationId" to value)
    }

inline var SessionInfo.chatId: Long
    get() = this.getConfiguration("chatId") ?: 0L
    set(value) {
        this.addConfigurations("chatId" to value)
}

inline var SessionInfo.providerConfig: String
    get() = this.getConfiguration("providerConfig") ?: ""
    set(value) {
        this.addConfigurations("providerConfig" to value)
    }

inline var SessionInfo.skipPrechat: Boolean
    get() = this.getConfiguration("skipPrechat") ?: false
    set(value) {
        this.addConfigurations("skipPrechat" to value)
    }

inline var SessionInfo.isTextOnly: Boolean
    get() = this.getConfiguration("isTextOnly") ?: false
    set(value) {
        this.addConfigurations("isTextOnly" to value)
    }

/**
 * Derived from id, not the configuration map: an empty id reads as 0, and any other non-numeric id
 * makes toLong throw NumberFormatException; setting 42 stores "42".
 */
inline var SessionInfo.visitorId: Long
    get() = this.id.let {
        if (it.isEmpty()) 0L else it.toLong() }
    set(value) {
        this.id = value.toString()
}
