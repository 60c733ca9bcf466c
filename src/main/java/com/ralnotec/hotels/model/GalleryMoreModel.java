package com.ralnotec.hotels.model;

/**
 * The last tile of the summary gallery: a picture and the "more" text over it.
 */
public class GalleryMoreModel {

    String imageUrl;
    String moreText;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMoreText() {
        return moreText;
    }

    public void setMoreText(String moreText) {
        this.moreText = moreText;
    }
}
