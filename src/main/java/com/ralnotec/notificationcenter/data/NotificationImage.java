package com.ralnotec.notificationcenter.data;

import android.graphics.Bitmap;

/**
 * An image given as a bitmap, a drawable resource id or a URL. Nothing here stops more than one of
 * them from being set.
 */
public class NotificationImage {

    Bitmap bitmap;

    /**
     * Defaults to -1, and keeps that value when the image is built empty or from a URL.
     */
    int drawableId = -1;

    String imageUrl;

    public NotificationImage() {

    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Set the Bitmap to be displayed.
     *
     * @param bitmap
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Set drawable resource id.
     *
     * @param drawableId
     */
    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    /**
     * Set image url.
     *
     * @param imageUrl
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * set image url
     * @param imageUrl
     */
    public NotificationImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * set notification image drawable
     * @param drawableId
     */
    public NotificationImage(int drawableId) {
        this.drawableId = drawableId;
    }
}
