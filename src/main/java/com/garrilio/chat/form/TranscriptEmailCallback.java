/*
 * Handles the response to saving an email address for a chat transcript. Success does nothing,
 * while a server error or a transport failure goes to the session's listener as chatSessionError,
 * with the email as params.
 */
package com.garrilio.chat.form;

import com.garrilio.net.http.ResponseListener2;
import com.garrilio.messaging.chat.client.core.json.JsonObject2;

import java.io.IOException;

public final class TranscriptEmailCallback implements ResponseListener2 {
    final String email;
    final ChatSession session;

    TranscriptEmailCallback(String email, ChatSession chatSession) {
        this.email = email;
        this.session = chatSession;
    }

    @Override
    public void onSuccess(JsonObject2 jsonObject2) {
    }

    @Override
    public void onError(int errorCode, String str, JsonObject2 jsonObject2) {
        String message = "Failed to save Email for chat transcript request: " + str;
        ChatSession chatSession = this.session;
        // With no listener registered, the error is dropped.
        ChatEventListener2 listener = ChatSession.getListener(chatSession);
        if (listener != null) {
            // The server's own error code and message are passed through.
            listener.chatSessionError(errorCode, str, this.email);
        }
    }

    @Override
    public void onFailure(IOException iOException) {
        StringBuilder sb = new StringBuilder();
        sb.append("Failed to send Email for chat transcript request: [");
        String str = null;
        // Uses the exception's class name, or "IOException" when the exception is null.
        Class cls = iOException != null ? iOException.getClass() : null;
        if (cls != null) {
            str = cls.getName();
        }
        if (str == null) {
            str = "IOException";
        }
        sb.append(str);
        sb.append(']');
        String message = sb.toString();
        ChatSession chatSession = this.session;
        ChatEventListener2 listener = ChatSession.getListener(chatSession);
        if (listener != null) {
            // Transport failures always report code -100 with a fixed message instead of exception
            // details.
            listener.chatSessionError(-100, "Failed to save email for chat transcript", this.email);
        }
    }
}
