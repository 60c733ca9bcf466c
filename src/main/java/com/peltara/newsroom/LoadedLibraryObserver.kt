/*
 * Loads the native library "loaded-lib" and switches native linker observation on or off through
 * an external call. The listener sits in the companion object, so all instances share it. Enabling
 * stores the listener before turning observation on, and disabling clears it before turning
 * observation off.
 */
package com.peltara.newsroom

import com.peltara.newsroom.listener.EventMarker
import conversion.lib.logging.api.LoggerFactory

class LoadedLibraryObserver {
    companion object {
        private var listener: EventMarker? = null
    }

    private val logger = LoggerFactory.getLogger(LoadedLibraryObserver::class.simpleName)

    init {
        System.loadLibrary("loaded-lib")
    }

    external fun test()

    fun onLinkerEvent() {

    }
    fun onLinkerError(errorCode: String) {
        logger.error("LoadedLibrary linker error: $errorCode")
    }

    fun enableLoadedLibraryCallback(libraryListener: EventMarker) {
        listener = libraryListener
        observeLinkerEvent(true)
    }

    fun disableLoadedLibraryCallback() {
        listener = null
        observeLinkerEvent(false)
    }

    private external fun observeLinkerEvent(enable: Boolean)
}
