package com.pritanor.android.notification.models;

/**
 * One image of a carousel notification: where it was downloaded to (path), so that it can be
 * deleted when its notification is replaced.
 */
public class SMTCarouselItemData {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
