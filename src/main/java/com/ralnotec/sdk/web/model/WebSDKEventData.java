package com.ralnotec.sdk.web.model;

import com.ralnotec.sdk.web.constants.WebSDKEventType;

/** An event of the web SDK for its hosting screen, with its text (for example the URL to open). */
public class WebSDKEventData {
    private final WebSDKEventType eventType;
    private final String data;

    public WebSDKEventData(WebSDKEventType eventType) {
        this(eventType, null);
    }

    public WebSDKEventData(WebSDKEventType eventType, String data) {
        this.eventType = eventType;
        this.data = data;
    }

    public WebSDKEventType getEventType() {
        return eventType;
    }

    public String getData() {
        return data;
    }
}
