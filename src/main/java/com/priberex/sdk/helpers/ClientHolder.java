package com.priberex.sdk.helpers;

import h.n.a.i_2;

/**
 * Holds one instance, created when the class loads and shared by every caller.
 */
public final class ClientHolder {

    private static final h.n.a.b client = new h.n.a.b(i_2.b);

    /**
     * Returns the shared instance so that it can be reused
     */
    public static h.n.a.b getClient() {
        return client;
    }

}
