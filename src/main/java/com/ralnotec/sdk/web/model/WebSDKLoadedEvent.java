/*
 * Carries only a CompletionHandler for a string reply, set by the constructor, for answering once
 * the event is handled.
 */
package com.ralnotec.sdk.web.model;

import com.ralnotec.sdk.web.helper.dsbridge.CompletionHandler;

public class WebSDKLoadedEvent {

    public WebSDKLoadedEvent(CompletionHandler<String> completionHandler) {
        this.completionHandler = completionHandler;
    }

    public CompletionHandler<String> completionHandler;

}
