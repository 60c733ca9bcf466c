package com.ralnotec.sdk.web.model;

/**
 * Event to share file using file uri
 */
public class ShareDocumentEvent {

    /**
     * Arguments run uri then fileName, unlike the field order.
     */
    public ShareDocumentEvent(String uri, String fileName) {
        this.uri = uri;
        this.fileName = fileName;
    }

    public String fileName;
    public String uri;

}
