/*
 * Binds a MessageSendingManager as receiver of a p_2 base, named "post" with a getter signature;
 * get() returns the receiver's getPostCallback().
 */
package com.garrilio.messaging;

import kotlin.g0.d.p_2;

final class ChatPostReferenceB extends p_2 {
    ChatPostReferenceB(MessageSendingManager messageSendingManager) {
        super(messageSendingManager, MessageSendingManager.class, "post", "getPost()Lkotlin/jvm/functions/Function2;", 0);
    }

    @Override
    public Object get() {
        return ((MessageSendingManager) this.receiver).getPostCallback();
    }
}
