/*
 * Declares the callbacks a chat session reports to: lifecycle and reset, errors, form and
 * transcript results, visitor and agent messages, acceptance, visitor id, queue and operator
 * changes, and requests to show a form. The nested ChatEventListenerDefaults fills in omitted
 * arguments for chatSessionError and chatSessionEnded. It follows the Kotlin default-argument
 * convention, where each set bit in mask marks an argument that was left out.
 */
package com.garrilio.chat.form;

import com.garrilio.chat2.ChatErrorType;
import com.garrilio.chat2.FormRequest;
import com.garrilio.chat2.NamedItem;
import com.garrilio.cache.key.ChatConversation;
import com.garrilio.cache.key.EndedReason;
import com.garrilio.cache.key.GenericForm;
import com.garrilio.cache.key.PostChatForm;
import com.garrilio.cache.key.PreChatForm;

import java.util.Date;

public interface ChatEventListener2 {

    public void onChatReset() ;
    public void chatSessionEnded(final EndedReason endedReason, PostChatForm postChatForm, ChatConversation conversation);
    /**
     * params is untyped; TranscriptEmailCallback passes the email address here.
     */
    public void chatSessionError(int errorCode, String errorMsg, Object params);
    public void formSubmissionResult(FormRequest formRequest);
    public void chatTranscriptResult(PreChatForm preChatForm, ChatConversation conversation);

    public void visitorMessageReceived(long timeToken, String messageId, String message, Date postTime);
    public void agentMessageReceived(long timeToken, String messageId, String message, Date postTime);

    public void chatAccepted(long visitorId, NamedItem agent);
    /**
     * previousVisitorId is a nullable Long, so it can be absent on the first id.
     */
    public void visitorIdChanged(long visitorId, Long previousVisitorId);
    public void queuePositionUpdate(int position, boolean assigned);

    public void operatorChanged(NamedItem operator);
    public void operatorTyping(boolean isTyping);

    public void showForm(ChatErrorType reason, GenericForm form, ChatConversation conversation);

    public final class ChatEventListenerDefaults {
        /**
         * Bit 2 drops the message and bit 4 drops params; errorCode always passes through. For
         * example, mask 6 calls chatSessionError(code, null, null).
         */
        public static void chatSessionError(ChatEventListener2 chatEventListener2, int errorCode, String str, Object obj, int mask, Object superCall) {
            // Any non-null superCall throws.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: chatSessionError");
            }
            if((mask & 2) != 0) {
                str = null;
            }
            if((mask & 4) != 0) {
                obj = null;
            }
            chatEventListener2.chatSessionError(errorCode, str, obj);
        }

        public static void chatSessionEnded(ChatEventListener2 chatEventListener2, EndedReason endedReason, PostChatForm postChatForm, ChatConversation chatConversation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: chatSessionEnded");
            }
            // Bit 1 defaults the reason to EndedReason.Unknown, bit 2 the form and bit 4 the
            // conversation to null, so mask 7 gives (Unknown, null, null).
            EndedReason reason = (mask & 1) != 0 ? EndedReason.Unknown : endedReason;
            PostChatForm form = (mask & 2) != 0 ? null : postChatForm;
            ChatConversation conversation = (mask & 4) != 0 ? null : chatConversation;
            chatEventListener2.chatSessionEnded(reason, form, conversation);
        }
    }
}
