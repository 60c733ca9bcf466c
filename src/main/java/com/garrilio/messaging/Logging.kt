package com.garrilio.messaging

import android.util.Log

/**
 * The message queue's trace (written from its callers): each line at verbose level.
 */
internal inline fun log(message: () -> String) {
    Log.v("MessagesManager", message())
}
