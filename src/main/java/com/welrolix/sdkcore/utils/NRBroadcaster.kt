package com.welrolix.sdkcore.utils

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** Sends the SDK's in-app notices as local broadcasts, the map's entries as extras. */
class NRBroadcaster private constructor() {

    fun send(context: Context, action: String, extras: Map<String, String>) {
        val intent = Intent(action)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    companion object {
        val instance = NRBroadcaster()
    }
}
