/*
 * Each call is forwarded to android.util.Log at the level its name gives, and a null message is
 * written as the text "null".
 */
package com.pritanor.android.logger

import android.util.Log

/**
 * The Smartech SDK's log, written to the platform log under the caller's tag.
 */
object Logger2 {

    fun verbose(tag: String?, message: String?) {
        Log.v(tag, message.toString())
    }

    fun debug(tag: String?, message: String?) {
        Log.d(tag, message.toString())
    }

    fun info(tag: String?, message: String?) {
        Log.i(tag, message.toString())
    }

    /**
     * This writes at info level, the same as info.
     */
    fun log(tag: String?, message: String?) {
        Log.i(tag, message.toString())
    }

    fun error(tag: String?, message: String?) {
        Log.e(tag, message.toString())
    }

    fun logException(throwable: Throwable?) {
        // It uses a fixed tag rather than the caller's, and passes the throwable so its stack
        // trace is logged.
        Log.e("Smartech", throwable?.message.toString(), throwable)
    }

    fun printStackTrace(throwable: Throwable?) {
        // It prints to standard error rather than through Log, and does nothing for null.
        throwable?.printStackTrace()
    }
}
