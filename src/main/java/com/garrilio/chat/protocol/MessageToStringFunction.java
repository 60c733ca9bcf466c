/*
 * Single shared one-argument function that turns an AgentMessageContent into its toString text.
 * AgentMessageContent.toString passes it along with the nested message list.
 */
package com.garrilio.chat.protocol;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class MessageToStringFunction extends Lambda<CharSequence> implements Function1<AgentMessageContent, CharSequence> {
    public static final  MessageToStringFunction INSTANCE = new MessageToStringFunction();

    MessageToStringFunction() {
        // 1 is the function's arity, matching Function1.
        super(1);
    }

    @Override
    @NotNull
    public final CharSequence invoke(@NotNull AgentMessageContent content) {
        return String.valueOf(content);
    }
}
