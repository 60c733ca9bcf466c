/*
 * Adds to ChatListener the callbacks a chat session reports across its life, covering queue
 * progress, the operator's state and the forms each stage hands over.
 */
package com.garrilio.chat;

import com.garrilio.chat.form.PostChatForm;
import com.garrilio.chat.form.PreChatForm;
import com.garrilio.chat.form.UnavailabilityForm;
import com.garrilio.chat2.FormRequest;
import com.garrilio.chat2.NamedItem;
import com.garrilio.chat.protocol.ChatListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ChatEventListener2 extends ChatListener {

    void chatAccepted(long queuePosition, NamedItem agent);

    void chatUnavailable(UnavailabilityForm unavailabilityForm);

    /**
     * formDescriptor may be null, so implementations must cope with a chat created without a
     * pre-chat form.
     */
    void chatCreated(@Nullable PreChatForm formDescriptor);

    void chatEnded(PostChatForm endedForm);
    void queuePositionUpdate(int position, boolean ignore);

    void visitorInfoUpdated();

    void operatorTyping(boolean displayTyping);

    void formSubmissionResult(@NotNull FormRequest formRequest);

    final class Defaults {

        /**
         * Delegates to ChatListener.Defaults.apply with the same listener, so nothing specific to
         * the callbacks declared here gets a default.
         */
        public static void apply(ChatEventListener2 listener) {
            ChatListener.Defaults.apply(listener);
        }
    }
}
