/*
 * Keeps one chat account's access key, connect timeout and start time, and sends two account
 * requests with them. Each request goes through post, which starts a new thread running a PostTask
 * with the current timeout, the key, a user agent and a form. The response arrives through a
 * ResponseListener2 that maps success, server error and connection failure onto the caller's
 * callback. fetchSettings reads departments, and requestAvailability sends the start time and
 * reports whether chat is open.
 */
package com.garrilio.cache.key;

import com.garrilio.chat2.ChatErrorType;
import com.garrilio.messaging.chat.client.core.json.JsonObject2;
import com.garrilio.messaging.chat.client.core.json.ResponseArray;
import com.garrilio.net.http.AuthHeaders;
import com.garrilio.net.http.PostTask;
import com.garrilio.net.http.ResponseListener2;
import com.welrolix.sdkcore.utils.ErrorInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A live chat account (written from its callers): its access key and connect timeout, and the account's
 * calls that need no chat (departments, availability).
 */
public class Chat {

    /** The account's id and server set, as its access key names them. */
    public static final class Details {
        private final long id;
        private final String serverSet;

        Details(long id, String serverSet) {
            this.id = id;
            this.serverSet = serverSet;
        }

        public long getId() {
            return id;
        }

        public String getServerSet() {
            return serverSet;
        }
    }

    private final CacheKey accessKey;
    /**
     * Zero until set. post reads it at send time, so a change affects only later requests.
     */
    private int connectTimeout;
    private long startTime;

    public Chat(String accessKey) {
        // The key text is wrapped once, and getAccessKey returns this same CacheKey on every call.
        this.accessKey = new CacheKey(accessKey);
    }

    public CacheKey getAccessKey() {
        return accessKey;
    }

    public Details getDetails() {
        // A new Details is built on each call from the key's timestamp and suffix.
        return new Details(accessKey.getTimestamp(), accessKey.getSuffix());
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setTimeout(long timeout) {
        // Writes the same field as setConnectTimeout, cast to int, so 5000L stores 5000.
        this.connectTimeout = (int) timeout;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /** Reads the account's departments; each reaches the callback as its JSON object. */
    public void fetchSettings(final ListCallback callback) {
        post("getDepartments", new HashMap<>(), new ResponseListener2() {
            @Override
            public void onSuccess(JsonObject2 data) {
                List<Object> departments = new ArrayList<>();
                ResponseArray array = data.getArray("Departments");
                // A missing Departments array ends the loop at once, so the callback gets an empty
                // list rather than an error.
                for (int i = 0; array != null && i < array.length(); i++) {
                    departments.add(array.getObject(i));
                }
                callback.onResponse(departments);
            }

            @Override
            public void onError(int id, String reason, JsonObject2 data) {
                // Server errors carry the numeric id as a string, so id 7 becomes "7".
                callback.onError(new ErrorInfo("server_error", String.valueOf(id), reason));
            }

            @Override
            public void onFailure(IOException e) {
                callback.onError(new ErrorInfo("connection_error", "exception_error", e.getMessage()));
            }
        });
    }

    /** Asks whether an agent can take a chat now. */
    public void requestAvailability(final ChatAvailabilityCallback callback) {
        Map<String, Object> form = new HashMap<>();
        form.put("Since", startTime);
        post("getChatAvailability", form, new ResponseListener2() {
            @Override
            public void onSuccess(JsonObject2 data) {
                if (data.optBoolean("Available", false)) {
                    callback.onChatAvailable();
                } else {
                    // An absent Available flag counts as false. For valueOf to succeed, the reason
                    // text must match a ChatErrorType constant name, and "Unknown" is used when
                    // the reply has no reason.
                    callback.onChatUnavailable(ChatErrorType.valueOf(data.optString("UnavailableReason", "Unknown")));
                }
            }

            @Override
            public void onError(int id, String reason, JsonObject2 data) {
                callback.onChatAvailabilityFailed(id, reason);
            }

            @Override
            public void onFailure(IOException e) {
                // Connection failures reuse the failed callback with the fixed code -100 and the
                // exception message.
                callback.onChatAvailabilityFailed(-100, e.getMessage());
            }
        });
    }

    private void post(String method, Map<String, Object> form, ResponseListener2 listener) {
        // Returns at once. Each call gets its own thread, and the listener is the only way the
        // result comes back.
        new Thread(new PostTask(connectTimeout, accessKey, AuthHeaders.getUserAgent(), method, form, listener)).start();
    }
}
