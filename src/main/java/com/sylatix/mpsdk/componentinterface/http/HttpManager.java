package com.sylatix.mpsdk.componentinterface.http;

import java.util.HashMap;

/**
 * The wallet's HTTP client for remote management requests.
 */
public interface HttpManager {
    HttpResponse execute(HttpMethod method, String url, String body, HashMap<String, String> headers)
            throws HttpException;
}
