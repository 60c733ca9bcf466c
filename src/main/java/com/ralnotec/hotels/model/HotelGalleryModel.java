/*
 * Plain holder of one picture's caption and two image addresses, which
 * HotelGalleryModel$$Parcelable copies to and from a parcel field by field.
 */
package com.ralnotec.hotels.model;

/**
 * One picture of the hotel gallery.
 */
public class HotelGalleryModel {

    /**
     * Package-private so the parcel wrapper in this package can read and set these fields
     * directly.
     */
    String caption;
    String imageUrl;
    String thumbnailImageUrl;

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getThumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    public void setThumbnailImageUrl(String thumbnailImageUrl) {
        this.thumbnailImageUrl = thumbnailImageUrl;
    }
}
