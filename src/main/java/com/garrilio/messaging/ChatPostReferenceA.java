/*
 * Binds a MessageSendingManager as receiver of a p_2 base under the name "post" and a getter
 * signature; get() returns that receiver's getPostCallback().
 */
package com.garrilio.messaging;

import kotlin.g0.d.p_2;

final class ChatPostReferenceA extends p_2 {
    ChatPostReferenceA(MessageSendingManager messageSendingManager) {
        super(messageSendingManager, MessageSendingManager.class, "post", "getPost()Lkotlin/jvm/functions/Function2;", 0);
    }

    @Override
    public Object get() {
        return ((MessageSendingManager) this.receiver).getPostCallback();
    }
}
