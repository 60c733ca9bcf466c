/*
 * Runs queued MessageJobData items from the head of a concurrent queue, in the given coroutine
 * scope. resume marks the queue active and restarts a head item whose status is 1. Otherwise
 * resume goes through dispatchHead, which runs a head item whose status is 0. pause marks the
 * queue inactive and cancels the head item. While inactive, dispatchHead does nothing and poll
 * returns null without removing anything. Index-based access and forEachIndexed throw
 * UnsupportedOperationException from RegionDefaults.
 */
package com.garrilio.messaging;

import com.garrilio.chat.protocol.MessageType;

import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.g0.c.p_2;
import kotlin.g0.d.l_2;

import kotlinx.coroutines.CoroutineScope;

public final class MessageQueue extends ConcurrentLinkedQueue<MessageJobData> implements MessageRegion<MessageJobData> {
    /**
     * Holds this queue while active and null while paused; it gates dispatchHead and poll.
     */
    private MessageQueue activeQueue;

    private final CoroutineScope scope;
    
    public MessageQueue(CoroutineScope scope) {
        l_2.f(scope, "scope");
        this.scope = scope;
    }

    @Override
    public void forEachIndexed(p_2 block) {
        l_2.f(block, "block");
        // RegionDefaults always throws UnsupportedOperationException, so the throw below is never
        // reached.
        MessageRegion.RegionDefaults.forEachIndexed(this, block);
        throw null;
    }

    /**
     * Synchronized on this queue. It runs the head only when its status is 0 and does not remove
     * it from the queue.
     */
    public final synchronized void dispatchHead() {
        MessageQueue queue = activeQueue;
        if (queue != null) {
            MessageJobData messageJobData = queue.peek();
            if (messageJobData != null) {
                if (messageJobData.getStatus() != 0) {
                    messageJobData = null;
                }
                if (messageJobData != null) {
                    messageJobData.run(this.scope);
                }
            }
        }
    }

    @Override
    public void resume() {
        activeQueue = this;
        MessageJobData messageJobDataPeek = (MessageJobData) peek();
        // Keeps the peeked head only when its status is 1, so start is called on that item. Any
        // other head goes through the status-0 check in dispatchHead.
        if (!(messageJobDataPeek != null && (messageJobDataPeek.getStatus() == 1 ? messageJobDataPeek : null) != null)) {
            messageJobDataPeek = null;
        }
        if (messageJobDataPeek != null) {
            messageJobDataPeek.start(this.scope);
        } else {
            dispatchHead();
        }
    }

    public boolean containsMessage(MessageJobData messageJobData) {
        return super.contains(messageJobData);
    }

    @Override
    public final boolean contains(Object obj) {
        // Objects that are not MessageJobData give false without searching the queue.
        return obj instanceof MessageJobData ? containsMessage((MessageJobData) obj) : false;
    }

    public MessageJobData elementAt(int i2) {
        return (MessageJobData) MessageRegion.RegionDefaults.elementAt(this, i2);
    }

    public MessageJobData peekOfType(String messageType) {
        l_2.f(messageType, "messageType");
        MessageJobData messageJobDataPeek = (MessageJobData) peek();
        if (messageJobDataPeek != null) {
            MessageType.verifyValue(messageType);
            String peekedType = messageJobDataPeek.getMessage().getMessageType();
            MessageType.verifyValue(peekedType);
            String logMessage = "looking for " + messageType + ", peeked item in queue typed with " + peekedType;
            // Only the head is checked, so a matching item further back gives null.
            if (MessageType.equalsValue(messageJobDataPeek.getMessage().getMessageType(), messageType)) {
                return messageJobDataPeek;
            }
        }
        return null;
    }

    public int countItems() {
        return super.size();
    }

    @Override
    public MessageJobData poll() {
        if (activeQueue != null) {
            return (MessageJobData) super.poll();
        }
        return null;
    }

    @Override
    public MessageJobData get(int i2) {
        return elementAt(i2);
    }

    @Override
    public int getCount() {
        return super.size();
    }

    public boolean removeMessage(MessageJobData messageJobData) {
        return super.remove(messageJobData);
    }

    @Override
    public final boolean remove(Object obj) {
        return obj instanceof MessageJobData ? removeMessage((MessageJobData) obj) : false;
    }

    @Override
    public void pause() {
        activeQueue = null;
        MessageJobData messageJobDataPeek = (MessageJobData) peek();
        if (messageJobDataPeek != null) {
            // Cancelling passes a null cause, and the item stays at the head of the queue.
            messageJobDataPeek.cancel(null);
        }
    }

    @Override
    public final int size() {
        // Counts through countItems, which uses the queue's own size, so the count is also
        // available while paused.
        return countItems();
    }
}
