/*
 * Binds a MessageJobData as receiver of a p_2 base under the name "post"; get() returns that
 * receiver's getMessageHandler().
 */
package com.garrilio.messaging;

import kotlin.g0.d.p_2;

final class MessagePostReferenceA extends p_2 {
    MessagePostReferenceA(MessageJobData messageJobData) {
        super(messageJobData, MessageJobData.class, "post", "getPost()Lkotlin/jvm/functions/Function2;", 0);
    }

    @Override
    public Object get() {
        return ((MessageJobData) this.receiver).getMessageHandler();
    }
}
