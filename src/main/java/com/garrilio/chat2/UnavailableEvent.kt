package com.garrilio.chat2

import com.welrolix.sdkcore.model.Scope

/** A live chat that could not start ("Unavailable"): why, the message for the user, and whether a form follows. */
class UnavailableEvent(val isFollowedByForm: Boolean, val reason: String, scope: Scope, val message: String?)
    : StateRequest("Unavailable", scope, reason, null)

/** The connection state reported to a chat ("network_connection"). */
class NetworkStateEvent(val isConnected: Boolean, scope: Scope)
    : StateRequest("network_connection", scope, isConnected, null)
