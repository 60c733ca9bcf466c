/*
 * Channeling action that opens a custom URL. The base constructor receives the dictionary, and the
 * link URL, target and popup size are read from it as strings.
 */
package com.welrolix.nanoclient.Channeling;

import java.util.HashMap;

public class NRChannelingOpenCustomURL extends NRChanneling {

    private String linkUrl;
    private String linkTarget;
    private String popupSize;

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLinkTarget() {
        return linkTarget;
    }

    public String getPopupSize() {
        return popupSize;
    }

    public NRChannelingOpenCustomURL(HashMap<String, Object> dict) {
        super(dict);
        // Each cast throws ClassCastException if the entry is present but not a String.
        linkUrl = (String) value("linkUrl");
        linkTarget = (String) value("linkTarget");
        popupSize = (String) value("popupSize");
        type = NRChannelingType.OpenCustomURL;
    }
}
