package com.garrilio.net.http;

import android.util.Base64;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The live chat's REST addresses and request headers (written from its callers: PostTask, EventStream,
 * ChatMessage, ChatRequestFactory).
 */
public final class AuthHeaders {

    /** Base of the chat REST service; set to the server's address (this machine's stand-in in tests). */
    public static String server = "http://localhost:8090";

    private AuthHeaders() {
    }

    /** The address of a REST method of the account (timestamp) on its server set (suffix, may be null). */
    public static String buildUrl(long accountId, String serverSet, String method) {
        return server + "/aid/" + accountId + "/data/rest/json/v1/" + method
                + (serverSet != null ? "?ServerSet=" + serverSet : "");
    }

    public static String getUserAgent() {
        return "garrilio-chat-android/" + android.os.Build.VERSION.RELEASE;
    }

    /** Basic authorization carrying the access key. */
    public static String getAuthorization(String accessKey) {
        return createAuthorization(accessKey);
    }

    public static String createAuthorization(String apiKey) {
        return "Basic " + Base64.encodeToString(apiKey.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Parses the server's "yyyy-MM-dd'T'HH:mm:ss'Z'" (UTC) dates; null when absent or not a date. */
    public static Date parseDate(String date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
