/*
 * Tracks network connectivity for a single controller and passes each change to it. setController
 * registers the receiver with the controller's context, reads the current state and keeps the
 * controller weakly. clear unregisters through that context and drops the reference.
 */
package com.welrolix.convesationui.structure

import android.content.Context
import com.welrolix.sdkcore.utils.response.NetworkReceiver
import com.welrolix.sdkcore.utils.response.NetworkReceiver.ConnectionListener
import com.welrolix.sdkcore.utils.response.NetworkUtils
import com.welrolix.sdkcore.utils.weakReference
import java.lang.ref.WeakReference

class NetworkConnectivityHandler(controller: ConnectivityController? = null) : ConnectionListener {

    /**
     * A controller given to the constructor is only held weakly, and neither registration nor the
     * initial state read happens here.
     */
    private var controller: WeakReference<ConnectivityController>? = controller?.let { it.weakReference() }

    private val connectivityReceiver = NetworkReceiver()
    var isConnected = false
        private set

    fun clear() {
        controller?.get()?.apply {
            // Unregistering needs the controller's context, so it is skipped once the controller
            // has been collected.
            connectivityReceiver.unregister(context)
        }

        controller?.clear()
    }

    /**
     * Gets notified on network state changes and provides the context the changes are listened on.
     */
    interface ConnectivityController : ConnectionListener {
        val context: Context?
    }

    override fun connectionChanged(isConnected: Boolean) {
        this.isConnected = isConnected
        // The cached state is updated even when the controller is gone.
        this.controller?.get()?.connectionChanged(isConnected)
    }

    fun setController(controller: ConnectivityController?) {
        // Passing null sets the reference to null without touching the receiver.
        this.controller = controller?.run {
            connectivityReceiver.register(context, this@NetworkConnectivityHandler)
            isConnected = NetworkUtils.isConnected(context)
            this.weakReference()
        }
    }
}
