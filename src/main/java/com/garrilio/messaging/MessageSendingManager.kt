/*
 * Coordinates outgoing message jobs in two places: an ordered queue, where only the head is
 * dispatched, and a map keyed by message type for jobs that run apart from queue order. Each job
 * gets postCallback for sending and a completion handler. When handleAck matches a reply, or the
 * job calls its timeoutHandler, that handler removes the job and reports it through
 * removalCallback. The activated flag, set by activate and cleared by pause, decides whether
 * addToParallel starts a job at once or leaves it for the next activate. Incoming chat messages
 * and agent content are forwarded to an AutoMessageFlow.
 */
package com.garrilio.messaging

import com.garrilio.chat.protocol.AgentMessageContent
import com.garrilio.chat.protocol.ChatMessage
import com.garrilio.chat.protocol.Envelope
import com.garrilio.chat.protocol.Message2 as Message
import com.garrilio.chat.protocol.MessageType
import com.garrilio.chat.protocol.MessageTypes
import com.welrolix.sdkcore.utils.scopeOf
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

typealias MessageRemovalCallback = (message: Message<*>, chatMessage: ChatMessage?, error: String?) -> Unit
typealias PostCallback = (message: Envelope<*>, contentType: String?) -> Unit

internal class MessageSendingManager {

    /**
     * Serialises the head check-and-dispatch in enqueue with the poll-and-dispatch in
     * removeQueueHead, so two paths cannot dispatch the head at the same time.
     */
    private val lock: Any = Any()
    private var activated: AtomicBoolean = AtomicBoolean(false)
    private val scope: CoroutineScope = scopeOf()
    private val queue = MessageQueue(scope)
    // A separate map of messages that are handled regardless of the queue state and order
    private val parallelMessages = ConcurrentHashMap<MessageType,MessageJobData>()
    private val incomingHandler: AutoMessageFlow = AutoMessageFlow()


    /**
     * A callback method to notify that a message has been removed from the messages queue
     *
     */
    var removalCallback: MessageRemovalCallback = defaultRemovalCallback()

    /**
     * A callback method to send the user messages from the queue when it is ready to be sent
     *
     */
    var postCallback: PostCallback = defaultPostCallback()

    fun filterIncoming(incomingMessage: ChatMessage) = incomingHandler.addToFlow(incomingMessage)

    /**
     * Handlers are set before add so the job can post and complete as soon as it is dispatched. It
     * is dispatched here only if it is already the head, as when the queue was empty; otherwise
     * removeQueueHead dispatches it after the jobs ahead of it finish.
     */
    fun enqueue(element: MessageJobData) {
        log { "Adding message to the queue: $element" }
        element.messageHandler = postCallback
        element.timeoutHandler = ::queuedJobCompletion
        queue.add(element)

        synchronized(lock) {
            if (peekMatching() == element)
                queue.dispatchHead()
        }
    }


    fun acceptMessages(messages: List<AgentMessageContent>) = incomingHandler.addMessages(messages)

    /**
     * Clear all the messages queues and reset the callbacks
     *
     */
    fun clear2() {
        // Callbacks are reset to the logging defaults after the queues are emptied and the flag is
        // cleared.
        log { "$this: clear: in queue: ${queue.size} messages" }
        scope.cancel()
        queue.clear()
        parallelMessages.clear()
        getIncomingHandler().clear()
        pause()
        removalCallback = defaultRemovalCallback()
        postCallback = defaultPostCallback()
    }

    /**
     * A parallel job of the type takes precedence over a queued one.
     */
    fun findByMessageType(messageType: String): MessageJobData? {
        val parallelById = parallelMessages[MessageType.of(messageType)]
        return parallelById ?: queue.peekOfType(messageType)
    }

    fun getIncomingHandler(): MessageRegion<ChatMessage> {
        return incomingHandler
    }

    fun getQueue(): MessageRegion<MessageJobData> {
        return queue
    }

    /**
     * Looks first at the parallel job for the ack's response type, or at the queue head when there
     * is none, and keeps it only if its message id equals responseTo; otherwise any parallel job
     * with that id is used. A match is cancelled and its timeoutHandler is run, and null is
     * returned. An unmatched ack is returned to the caller.
     */
    fun handleAck(ackMessage: ChatMessage): ChatMessage? {
        log { "$this: Received message [${ackMessage.type}] responses to type:${MessageTypes.getResponseType(ackMessage.type)} id:${ackMessage.responseTo}" }

        val parallelType = MessageTypes.getResponseType(ackMessage.type)


        var handledEvent = parallelType?.let { parallelMessages[MessageType.of(it)] } ?: peekMatching()

        if (handledEvent?.message?.messageId != ackMessage.responseTo) {
            handledEvent = null
        }

        if (handledEvent == null) {

            handledEvent = parallelMessages.values.firstOrNull {
                it.message.messageId == ackMessage.responseTo
            }
        }


        return if (handledEvent != null) {
            handledEvent.cancel(2)
            handledEvent.timeoutHandler?.invoke(handledEvent.message.payload, ackMessage, ackMessage.errorDetails)
            null
        } else {
            log { "$this: ack, do not match parallel executed nor queue top" }
            ackMessage
        }
    }

    fun pause() {
        log { "$this: pause: pausing all messages queues." }
        activated.set(false)
        queue.pause()
        incomingHandler.pause()
        // Cancelled parallel jobs stay in the map, so activate can start them again.
        this.forEachParallel { it.cancel() }
    }

    fun cancelByType(messageType: String) {
        // The found job is restarted on the manager's scope, not removed.
        findByMessageType(messageType)?.restart(scope)
    }

    fun addToParallel(element: MessageJobData) {

        log { "$this: Adding message to the parallel map: $element" }

        val type = MessageType.of(element.message.messageType)
        val exists = parallelMessages[type]
        // The job it replaces is cancelled before the map entry is overwritten.
        exists?.cancel(2)

        element.messageHandler = postCallback
        element.timeoutHandler = ::parallelJobCompletion
        // Runs only while activated; otherwise the job waits in the map for activate.
        this.activeOrNull()?.let { element.run(it.scope) }
        parallelMessages[type] = element

    }



    fun activate() {
        log { "$this: activate: resuming parallel messages handling." }
        activated.set(true)
        parallelMessages.values.forEach { mJob ->
            if (mJob.status == 1) {
                mJob.start(scope)
            } else {
                mJob.run(scope)
            }
        }
    }

    /**
     * This method is providing a default onMessageRemoved implementation, in case there is no other implementation for it.
     *
     */
    private fun defaultRemovalCallback(): MessageRemovalCallback {
        return { sent: Message<*>, incoming: ChatMessage?, error: String? ->
            log { "Dummy onMessageRemoved impl, removed ${sent.type} from queue due to: ${error ?: incoming?.type ?: "unknown"}" }
        }
    }

    /**
     * This method is providing a default post implementation, in case there is no other implementation for it.
     *
     */
    private fun defaultPostCallback(): PostCallback {
        return { message: Envelope<*>, _: String? ->
            log { "Dummy post impl, sending message: ${message} " }
        }
    }

    private fun forEachParallel(action:(MessageJobData)->Unit){

        // Only jobs with status 1 are passed to the action.
        parallelMessages.values.filter {
            it.status == 1
        }.forEach {
            action.invoke(it)
        }
    }

    private fun activeOrNull() : MessageSendingManager?{
        return this.takeIf { activated.get() }
    }

    private fun parallelJobCompletion(message: Message<*>, chatMessage: ChatMessage?, error: String?){
        log { "removing parallel message ${message.toString()}" }
        // The entry is removed by the message's type, matching the key used in addToParallel.
        parallelMessages.remove(MessageType.of(message.type))
        removalCallback(message, chatMessage, error)
    }

    /**
     * Returns the head, or null if the queue is empty or, when messageType is given, the head's
     * payload type differs. Callers here pass no type, so it acts as a plain peek.
     */
    private fun peekMatching(messageType: MessageType? = null): MessageJobData? {
        val top = queue.peek()
        return if (top == null || (messageType != null && top.message.payload.type != messageType.value)
        ) null else top
    }

    /**
     * Queued jobs ignore the sent message and always drop the current head.
     */
    private fun queuedJobCompletion(message: Message<*>, chatMessage: ChatMessage?, error: String?){
        removeQueueHead(chatMessage, error)
    }

    private fun removeQueueHead(incoming: Message<*>?, error: String?){
        synchronized(lock) {
            val head = queue.poll() ?: run {
                queue.isEmpty()
                return
            }

            log { "Removing message ${head.message.payload.type} from queue due to: ${error ?: incoming?.type ?: "unknown"}" }
            // The callback is launched on scope, so it runs outside the lock while the next head
            // is dispatched.
            scope.launch {
                removalCallback(head.message.payload, incoming as? ChatMessage, error)
            }

            queue.dispatchHead()
        }
    }
}
