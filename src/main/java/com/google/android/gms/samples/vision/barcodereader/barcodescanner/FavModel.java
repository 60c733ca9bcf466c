/*
 * Holds one saved favourite: a display name whose first '|'-separated part the adapter shows, a
 * data string, and the id sent in delete requests, which is the only field with a setter.
 */
package com.google.android.gms.samples.vision.barcodereader.barcodescanner;

public class FavModel {
    String name;
    String data;
    String favId;

    public  FavModel(String name, String data, String favId) {
        this.name=name;
        this.data=data;
        this.favId = favId;
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }
    public String getFavId() {
        return favId;
    }
    public void setFavId(String favId) {
        this.favId = favId;
    }
}
