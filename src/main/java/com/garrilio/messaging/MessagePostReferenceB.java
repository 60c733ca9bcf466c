/*
 * Binds a MessageJobData as receiver of a p_2 base, named "post"; get() returns the receiver's
 * getMessageHandler().
 */
package com.garrilio.messaging;

import kotlin.g0.d.p_2;

final class MessagePostReferenceB extends p_2 {
    MessagePostReferenceB(MessageJobData messageJobData) {
        super(messageJobData, MessageJobData.class, "post", "getPost()Lkotlin/jvm/functions/Function2;", 0);
    }

    @Override
    public Object get() {
        return ((MessageJobData) this.receiver).getMessageHandler();
    }
}
