/*
 * Maps numeric error codes to string keys: four negative codes and 503 each have a fixed key, and
 * any other code yields the caller's default.
 */
package com.garrilio.chat2;

import org.jetbrains.annotations.NotNull;

public final class ErrorMessageMapper {
    @NotNull
    public static final String keyForErrorCode(int code, @NotNull String defaultVal) {
        String key;
        switch(code) {
            case -106:
                key = "form_submission_error";
                break;
            case -105:
                key = "disconnected_attempt_reconnection";
                break;
            case -102:
                key = "invalid_chat_message";
                break;
            case -100:
                key = "communication_with_server_error";
                break;
            case 503:
                key = "chat_start_error";
                break;
            default:
                // Any unlisted code, such as -101 or 404, returns defaultVal unchanged.
                key = defaultVal;
        }

        return key;
    }

    // Fills in defaults for the arguments flagged in mask
    public static String keyForErrorCode(int code, String defaultVal, int mask, Object marker) {
        // With bit 2 set, keyForErrorCode(42, x, 2, null) returns "" whatever x was.
        if ((mask & 2) != 0) {
            defaultVal = "";
        }

        return keyForErrorCode(code, defaultVal);
    }
}
