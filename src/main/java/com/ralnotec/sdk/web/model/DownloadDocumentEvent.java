package com.ralnotec.sdk.web.model;

/**
 * Event to download file using file uri
 */
public class DownloadDocumentEvent {

    /**
     * Arguments run uri then fileName, unlike the field order.
     */
    public DownloadDocumentEvent(String uri, String fileName) {
        this.uri = uri;
        this.fileName = fileName;
    }

    public String fileName;
    public String uri;

}
