package com.velviria.icici.bank.imobile.utils

import android.content.Context

/**
 * Holds the application context for code that runs without one of its own; the Application sets
 * it first thing.
 */
class ContextProvider {
    companion object {
        lateinit var context: Context
            private set

        fun init(context: Context) {
            this.context = context.applicationContext ?: context
        }
    }
}
