/*
 * Holds the title, URL and download file name for opening a web view, all as public fields.
 */
package com.ralnotec.sdk.web.model;

public class WebViewOpenEvent {

    public WebViewOpenEvent(String title, String webUrl, String downloadFileName) {
        this.title = title;
        this.webUrl = webUrl;
        this.downloadFileName = downloadFileName;
    }

    public String title;
    public String webUrl;

    public String downloadFileName;

}
