package com.welrolix.sdkcore.utils

/**
 * An event of the chat by its type, with an optional payload and a callback the sender hands along.
 */
open class Event2(val type: String, var data: Any? = null, val postEvent: (() -> Unit)? = null)
