// Stand-in for Google Play services' advertising id client (play-services-ads-identifier, not served on
// Maven Central). There are no Play services on this machine, so no id is ever handed out.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context) throws IOException,
            com.google.android.gms.common.GooglePlayServicesNotAvailableException,
            com.google.android.gms.common.GooglePlayServicesRepairableException {
        throw new com.google.android.gms.common.GooglePlayServicesNotAvailableException(1);
    }

    public static final class Info {
        private final String id;

        public Info(String id) { this.id = id; }

        public String getId() { return id; }
    }
}
