/*
 * Adapts a STOMP web-socket client to the ChatConnection interface, adding the "/queue/" prefix to
 * topics and passing socket events to a softly held ConnectionCallback on a coroutine scope. A
 * socket exists only after fetchHistory builds the inner StompConnection; until then every call
 * that goes through connection does nothing, and isConnected returns false. The inner class
 * overrides the socket callbacks: frames go to handleFrame, errors may start reconnectIfNeeded,
 * and disconnects are reported only when isInternalDisconnection says they are not part of
 * recovery. Both classes share the reconnecting flag, reconnectJob and attemptReconnect, and
 * release clears the listener, cancels the scope and turns reconnection off.
 */
package com.garrilio.stomp.okhttp

import com.garrilio.chat.protocol.ChatConnection
import com.garrilio.chat.protocol.ConnectionCallback
import com.garrilio.chat.protocol.DisconnectReason
import com.garrilio.core.stomp.client.okhttp.StompFrame
import com.garrilio.stomp.socket.StompSocketClient
import com.welrolix.sdkcore.utils.scopeOf
import com.welrolix.sdkcore.utils.softReference
import java.lang.ref.SoftReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * STOMP chat connection over a web socket, subscribing to "/queue/" topics
 * and recovering from internal disconnections.
 */
class OkStompClient: ChatConnection {

    /**
     * Every listener callback is launched here, so once release cancels the scope, no further
     * callbacks run.
     */
    private val scope: CoroutineScope = scopeOf()

    private val queuePrefix: String = "/queue/"

    /**
     * Held softly, so the garbage collector may clear the callback under memory pressure; events
     * are then dropped because listener returns null.
     */
    private var listenerRef: SoftReference<ConnectionCallback> = SoftReference(null)

    private var connection: StompSocketClient? = null

    /**
     * Marks a recovery in progress and also serves as the lock for the synchronized blocks in the
     * inner class.
     */
    private val reconnecting: AtomicBoolean = AtomicBoolean(false)

    /**
     * Connect-timeout job from connectStomp; a CONNECTED frame or a new connect attempt cancels
     * it.
     */
    private var reconnectJob: Job? = null

    /**
     * When false, isInternalDisconnection returns false, so every disconnect is reported, and
     * onError never calls reconnectIfNeeded.
     */
    var attemptReconnect: Boolean = true

    val listener: ConnectionCallback? get() = listenerRef.get()

    override fun setCallback(callback: ConnectionCallback) {
        this.listenerRef = callback.softReference()
    }

    override fun sendMessage(topic: String, id: String) {
        connection?.unsubscribe(queuePrefix.plus(topic), queuePrefix.plus(topic))
    }

    override fun startChat(topic: String, id: String)  {
        connection?.subscribe(queuePrefix.plus(topic), queuePrefix.plus(topic))
    }

    override fun disconnect(code: Int, reason: String?) {
        connection?.disconnect(code, reason)
    }

    override fun sendMessageToTopic(destination: String?, message: String, messageId: String?) {
        if (messageId != null) {
            // A message id needs a full frame so the "message-id" header can be sent; without one
            // the plain sendMessage path is used.
            connection?.send(StompFrame().apply { setDestinationAndBody(destination, message); setHeader("message-id", messageId) })
        } else
            connection?.sendMessage(destination, message)
    }

    override fun fetchHistory(destination: String, timeoutMillis: Long, options: Pair<Long, Long>?) {
        // The socket heart-beat is options when given, otherwise the library's default heart-beat.
        connection = StompConnection(timeoutMillis, destination, options, destination, options ?: StompSocketClient.defaults.defaultHeartBeat)
    }

    override fun isConnected(): Boolean {
        return connection?.isConnected() == true
    }

    override fun unsubscribe(destination: String, id: String) {
        connection?.unsubscribe(destination, id)
    }

    fun withAttemptReconnect(flag: Boolean): OkStompClient {
        attemptReconnect = flag
        return this
    }

    /**
     * Returns its receiver so it chains with runUnlessReconnecting: for true only this block runs,
     * for false only the other one.
     */
    fun Boolean.runIfReconnecting(block: () -> Unit): Boolean {
        if (this)
            block()
        return this
    }

    fun Boolean.runUnlessReconnecting(block: () -> Unit): Boolean {
        if (!this)
            block()
        return this
    }

    private fun handleFrame(frame: StompFrame) {
        when (frame.command()) {

            "ERROR" -> {
                listener?.let {

                    scope.launch {
                        // Uses a non-empty body first, then the "message" header, then the
                        // summary, then "". Example: an empty body with message header "bad" gives
                        // "bad".
                        val message = frame.body().let {
                            if (it?.isNotEmpty() == true) it else null
                        } ?: frame.getHeader("message") ?: frame.summary() ?: ""

                        it.onAck("Unknown", message)
                    }
                }
            }

            "MESSAGE" -> {
                try {
                    // Removes the queue prefix so the listener sees the bare topic, e.g.
                    // "/queue/room1" becomes "room1"; listener exceptions are printed and do not
                    // leave handleFrame.
                    listener?.onMessage(frame.getHeader("subscription", "destination")?.replace(queuePrefix, ""), frame.body())
                } catch (e: Exception){
                    e.printStackTrace()
                }
            }

            "CONNECTED" -> {
                // Stops the timeout job so its delayed onError and 1002 disconnect do not fire
                // after a successful connect.
                reconnectJob?.cancel()
                restoreSubscriptions()

            }
        }

    }

    /**
     * Ends recovery by clearing the flag and telling the listener onClosed.
     */
    private fun onReconnected() {
        reconnecting.set(false)
        listener?.let {
            scope.launch {
                it.onClosed()
            }
        }
    }

    private fun restoreSubscriptions() {

        // A CONNECTED frame during recovery goes to onReconnected; otherwise it is a fresh connect
        // and the listener gets onConnected.
        reconnecting.get().runIfReconnecting(::onReconnected).runUnlessReconnecting {
            listener?.let { listener ->
                scope.launch {
                    listener.onConnected()
                }
            }
        }
    }

    /**
     * While the socket is down, these codes count as a real failure that is reported instead of
     * retried.
     */
    private fun isReconnectCode(code: Int): Boolean = code == 11001 || code == 1002

    override fun release() {
        listenerRef.clear()
        scope.cancel()
        attemptReconnect = false
        this.connection?.takeIf { it.isConnected() }?.disconnect(1000,"user")
        this.connection = null
    }

    private inner class StompConnection(private val timeout : Long, destination: String, options: Pair<Long, Long>?, socketDestination: String, socketHeartBeat: Pair<Long, Long>): StompSocketClient(socketDestination, socketHeartBeat) {

        // true when the disconnection is left to the reconnection flow instead of being reported to the listener
        private fun isInternalDisconnection(code: Int, reason: String?): Boolean {
            // Example: with reconnection on and no recovery running, code 1002 while disconnected
            // returns false and is reported, while code 1006 returns true and is suppressed.
            return if (attemptReconnect) {
                if (reconnecting.get()) {
                    // already recovering, the CONNECTED frame will reset the flag
                    true
                } else if (!isConnected() && isReconnectCode(code)) {
                    false
                } else if (code == 1000) { //disconnected by the user - disconnection initiated
                    false
                } else {
                    true
                }
            } else
                false
        }

        private fun reconnectIfNeeded() {

            synchronized(reconnecting) {
                // Retries only when connected or already recovering. getAndSet makes the first
                // retry start at once, and each later retry waits timeout.
                if (isConnected() || reconnecting.get()) {
                    scope.launch {
                        delay(if (reconnecting.getAndSet(true)) timeout else 0)

                        connectWebSocket()
                    }
                }
            }
        }

        override fun connectStomp() {

            reconnectJob?.cancel()
            // super.connectStomp runs first. If no CONNECTED arrives within timeout, an error and
            // a 1002 disconnect are raised. A timeout of zero or less disables this.
            reconnectJob = scope.launch {
                super.connectStomp()

                if (timeout <= 0)
                    return@launch

                delay(timeout)
                onError("Connect timeout", "error: timeout, failed to connect to stomp server")
                onDisconnected(1002, "error: timeout, failed to connect to stomp server")
            }
        }

        override fun onConnectionChanged(isConnected: Boolean) {

            if (isConnected) {
                synchronized(reconnecting) {
                    // Reports onReconnecting only when the socket comes up outside a recovery.
                    if (!reconnecting.get()) {
                        listener?.let { listener -> scope.launch { listener.onReconnecting() }}
                    }
                }
            }

        }

        override fun onDisconnected(code: Int, reason: String?) {

            // For example, the timeout's 1002 while not connected is reported here, because it is
            // not treated as internal.
            if (!isInternalDisconnection(code, reason)) { // disconnection requested, no reconnection needed

                listener?.let { listener ->
                    scope.launch {
                        listener.onDisconnect(
                            DisconnectReason.FACTORY.create(
                                code,
                                reason
                            )
                        )
                    }
                }

            }
        }

        override fun onError(reason: String, errorMessage: String) {

            // Errors are hidden from the listener during recovery but can still lead to a
            // reconnect.
            if (!reconnecting.get()) {
                listener?.let { listener ->
                    scope.launch {
                        listener.onAck(reason, errorMessage)
                    }
                }
            }

            if (attemptReconnect)
                reconnectIfNeeded()
        }

        override fun onMessageReceived(frame: StompFrame) {
            // Every received frame goes to handleFrame; commands other than ERROR, MESSAGE and
            // CONNECTED are ignored.
            handleFrame(frame)
        }
    }

}
