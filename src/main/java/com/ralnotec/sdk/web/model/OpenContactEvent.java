/*
 * Carries only a CompletionHandler for a string reply, so whoever handles the event can answer the
 * caller.
 */
package com.ralnotec.sdk.web.model;

import com.ralnotec.sdk.web.helper.dsbridge.CompletionHandler;

public class OpenContactEvent {

    public OpenContactEvent(CompletionHandler<String> completionHandler) {
        this.completionHandler = completionHandler;
    }

    public CompletionHandler<String> completionHandler;

}
