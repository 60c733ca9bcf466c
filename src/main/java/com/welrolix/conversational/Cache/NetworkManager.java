/*
 * Starts an asynchronous GET of url into target; the call returns at once and response is notified
 * later.
 */
package com.welrolix.conversational.Cache;

import java.io.File;

public class NetworkManager {

    public static void Get(String url, File target, HttpResponse response) {
        new GetHttpTask(url, target, response).execute();
    }

}
