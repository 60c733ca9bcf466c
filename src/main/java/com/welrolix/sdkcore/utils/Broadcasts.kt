/*
 * Keeps local (in-process) broadcast receivers under generated ids, so a caller can later
 * unregister with only the id, and sends bare-action broadcasts through the same
 * LocalBroadcastManager. Broadcasts.registry is the shared instance.
 */
package com.welrolix.sdkcore.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** The SDK's in-app (local) broadcasts: receivers registered by action, each under an id. */
class BroadcastRegistry {
    /**
     * Maps the random id returned by register to its receiver; the concurrent map lets register
     * and unregister run on different threads.
     */
    private val receivers = ConcurrentHashMap<String, BroadcastReceiver>()

    fun register(actions: Array<String>, context: Context, receiver: BroadcastReceiver): String {
        val filter = IntentFilter().apply { actions.forEach { addAction(it) } }
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
        return UUID.randomUUID().toString().also { receivers[it] = receiver }
    }

    fun unregister(context: Context, id: String) {
        // An unknown or already removed id finds nothing, so a second unregister does nothing.
        receivers.remove(id)?.let { LocalBroadcastManager.getInstance(context).unregisterReceiver(it) }
    }

    fun sendEvent(context: Context, action: String) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(action))
    }
}

object Broadcasts {
    @JvmField
    val registry = BroadcastRegistry()
}
