// Stand-in for Google Mobile Ads' AdListener (ads are not served in this build).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }
}
