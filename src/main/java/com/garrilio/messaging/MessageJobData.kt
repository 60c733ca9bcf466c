/*
 * Runs delivery of one envelope as a coroutine that calls the message handler, waits the timeout
 * and repeats until the retry counter is spent, then reports a timeout through timeoutHandler.
 * start and restart cancel the running job and add one to the counter before relaunching; run does
 * neither. status records the outcome.
 */
package com.garrilio.messaging

import android.util.Log
import com.garrilio.chat.protocol.ChatMessage
import com.garrilio.chat.protocol.Envelope
import com.garrilio.chat.protocol.Message2
import com.garrilio.chat.protocol.MessageType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

internal class MessageJobData(
    val message: Envelope<*>,
    private val messageId: String?,
    private val timeout: Long,
    retries: Int,
    private val useTimeoutRetry: Boolean
) {
    var messageHandler: ((Envelope<*>, String?) -> Unit)? = null
    var timeoutHandler: ((Message2<*>, ChatMessage?, String?) -> Unit)? = null
    /**
     * Each pass of retryAfterPost takes one from it, so it can end at -1.
     */
    private val retries = AtomicInteger(retries)
    private var job: Job? = null
    /**
     * 0 before launch, 1 while running, -1 when retries ran out, 2 when useTimeoutRetry is false,
     * or a code passed to cancel.
     */
    var status: Int = 0
        set(value) {
            field = value
            MessageType.verifyValue(message.messageType)
        }

    fun cancel(code: Int? = null) {
        // With no code, launchJob's catch leaves status unchanged.
        job?.cancel(QueueCancellationException(code, "removed"))
    }

    private fun launchJob(crScope: CoroutineScope, messageHandler: ((Envelope<*>, String?) -> Unit)?) {
        job = crScope.launch {
            try {
                status = 1 // processing
                MessageType.verifyValue(message.messageType)
                status = retryAfterPost(messageHandler)
                if (status == -1) {
                    timeoutHandler?.let {
                        val type = message.payload.type
                        MessageType.verifyValue(type)
                        it.invoke(
                            message.payload,
                            null,
                            "Ack message timeout for message [$type:${message.messageId}: $retries retries]"
                        )
                    }
                }
            } catch (c: QueueCancellationException) {
                c.code?.let { status = it }
            }
        }
    }

    private fun restartTimeout(
        crScope: CoroutineScope,
        messageHandler: ((Envelope<*>, String?) -> Unit)?
    ) {
        cancel()
        retries.incrementAndGet()
        MessageType.verifyValue(message.messageType)
        launchJob(crScope, messageHandler)
    }

    fun start(crScope: CoroutineScope) {
        restartTimeout(crScope, messageHandler)
    }

    fun restart(crScope: CoroutineScope) {
        // Null skips the handler on the first pass only; later passes read messageHandler afresh.
        restartTimeout(crScope, null)
    }

    fun run(crScope: CoroutineScope) {
        launchJob(crScope, messageHandler)
    }

    private suspend fun retryAfterPost(handler: ((Envelope<*>, String?) -> Unit)?): Int {
        // The old value is tested: with retries 2, start raises it to 3, passes see 3, 2, 1 and
        // call the handler each time, then 0 returns -1.
        return if (retries.getAndDecrement() == 0) -1
        else {
            // Null only when no handler is set, since the handler returns Unit.
            if (handler?.invoke(message, messageId) == null) {
                Log.v("MessagesManager", "retry with delay only")
            }
            if (!useTimeoutRetry) {
                // No timeout for message invokes timeoutHandler for user
                timeoutHandler?.invoke(message.payload, null, null)
                2
            } else {
                // Each wait can be cancelled, which is how cancel ends the loop.
                delay(timeout)
                retryAfterPost(
                    this::messageHandler.get()
                )
            }
        }
    }

    override fun toString(): String {
        val type = message.payload.type
        MessageType.verifyValue(type)
        return "MessageJobData: [message:$type][id:${message.messageId}][timeout:$timeout][retries:$retries]"
    }
}
