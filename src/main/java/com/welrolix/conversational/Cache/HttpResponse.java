/*
 * Callback for a download's outcome: success gets the URL and the bytes written, error gets the
 * URL.
 */
package com.welrolix.conversational.Cache;

public interface HttpResponse {
    void success(String s, long byteCount);
    void error(String e);
}
