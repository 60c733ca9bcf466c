package com.peltara.micropushmanagercore.internal.pushtokens;

import com.peltara.restclient.ContentType;
import com.peltara.restclient.HttpMethod;
import com.peltara.restclient.LookoutRestRequest;

/**
 * Provides requests to send push tokens to the API.
 */
public interface PushTokenRequestSource {
    /**
     * Returns a LRS request to send the FCM token.
     */
    LookoutRestRequest fcmRequest();

    /**
     * Returns a LRS request to send the SMS token.
     */
    LookoutRestRequest smsRequest();

    /**
     * Only creates a LookoutRestRequest.Builder from the three arguments; the caller sets path,
     * retry policy and params afterwards.
     */
    final class RequestBuilder {
        public static LookoutRestRequest.Builder newBuilder(String baseUrlPath, HttpMethod httpMethod, ContentType contentType) {
            return new LookoutRestRequest.Builder(baseUrlPath, httpMethod, contentType);
        }
    }
}
