/*
 * Builds an OkHttp CertificatePinner that pins every listed host pattern to the same six SHA-256
 * public-key hashes. A connection to a matching host succeeds only when its certificate chain
 * contains one of those keys. Each instance copies the static lists into its own package-visible
 * lists, which are read only when buildPinner runs.
 */
package com.peltara.restclient.pinning;

import com.peltara.androidcommons.util.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.CertificatePinner;

public final class CertificatePinning {

    final List<String> pinnedHashes = new ArrayList<>();
    final List<String> pinnedHostnames = new ArrayList<>();
    static final List<String> pins = CollectionUtils2.listOf(new String[]{
            "sha256/WoiWRyIOVNa9ihaBciRSC7XHjliYS9VwUGOIud4PB18=",
            "sha256/HXXQgxueCIU5TTLHob/bPbwcKOKw6DkfsTWYHbxbqTY=",
            "sha256/K87oWBWM9UZfyddvDfoxL+8lpNyoUB2ptGtn0fv6G2Q=",
            "sha256/iie1VXtL7HzAMF+/PVPR9xzT80kQxdZeJ+zduCB3uj0=",
            "sha256/KwccWaCgrnaw6tsrrSO61FgLacNgG2MMLq8GE6+oP5I=",
            "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI="
    });
    /**
     * In OkHttp a *. pattern matches exactly one extra label, so bare domains are listed
     * separately from their wildcards.
     */
    static final List<String> hostnames = CollectionUtils2.listOf(new String[]{
            "service-one.example",
            "*.service-one.example",
            "*.cloudfront.service-one.example",
            "service-two.example",
            "*.service-two.example",
            "*.service-three.example",
            "*.prod1.service-three.example",
            "*.lesprod.service-three.example",
            "*.service-four.example",
            "*.production.service-four.example",
            "*.partners.service-one.example"
    });

    public CertificatePinning() {
        pinnedHashes.addAll(pins);
        pinnedHostnames.addAll(hostnames);
    }

    public final CertificatePinner buildPinner() {
        // A single array holding all the hashes is passed for every host.
        final String[] hashes = new String[pinnedHashes.size()];
        pinnedHashes.toArray(hashes);

        final CertificatePinner.Builder builder = new CertificatePinner.Builder();
        for (String hostname : pinnedHostnames) {
            builder.add(hostname, hashes);
        }
        return builder.build();
    }
}
