// Stand-in for Google Mobile Ads' NativeCustomTemplateAd: the members the SDK's banners read.
package com.google.android.gms.ads.formats;

import android.net.Uri;

public interface NativeCustomTemplateAd {
    Image getImage(String assetName);

    CharSequence getText(String assetName);

    void performClick(String assetName);

    void recordImpression();

    interface Image {
        Uri getUri();
    }

    interface OnCustomTemplateAdLoadedListener {
        void onCustomTemplateAdLoaded(NativeCustomTemplateAd ad);
    }

    interface OnCustomClickListener {
        void onCustomClick(NativeCustomTemplateAd ad, String assetName);
    }
}
