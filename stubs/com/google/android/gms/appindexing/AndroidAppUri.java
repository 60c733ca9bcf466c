// Stand-in for Google's App Indexing AndroidAppUri (play-services-appindexing, not served): an "android-app://" link
// (android-app://PACKAGE/SCHEME/HOST/PATH) read into its parts.
package com.google.android.gms.appindexing;

import android.net.Uri;

public final class AndroidAppUri {
    private final Uri uri;

    private AndroidAppUri(Uri uri) {
        if (!"android-app".equals(uri.getScheme()) || uri.getHost() == null || uri.getHost().isEmpty()) {
            throw new IllegalArgumentException("Not an android-app URI: " + uri);
        }
        this.uri = uri;
    }

    public static AndroidAppUri newAndroidAppUri(Uri uri) {
        return new AndroidAppUri(uri);
    }

    public String getPackageName() {
        return uri.getHost();
    }
}
