package com.welrolix.sdkcore.utils.response

import android.util.Log

/** Verbose log of the network layer. */
internal class NetLogger(private val tag: String) {
    fun log(message: String) {
        Log.v(tag, message)
    }
}

internal val logger = NetLogger("WelrolixNet")
