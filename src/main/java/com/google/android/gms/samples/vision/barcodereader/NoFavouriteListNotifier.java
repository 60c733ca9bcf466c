/*
 * Callback for a favourites list that has become empty.
 */
package com.google.android.gms.samples.vision.barcodereader;

public interface NoFavouriteListNotifier {
    void onNoFavouriteList();
}
