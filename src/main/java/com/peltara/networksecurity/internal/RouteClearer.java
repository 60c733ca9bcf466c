/*
 * Constants and the endpoint wrapper used by NetworkSecurityService's clear_route case. They are
 * the shared log, a one-second read timeout and the URL holder; instances keep no state.
 */
package com.peltara.networksecurity.internal;

import java.util.concurrent.TimeUnit;

public class RouteClearer {
    static final h.m.l.a.b log = h.m.l.a.c.g(RouteClearer.class);

    /**
     * 1 000 ms, applied as the HttpURLConnection read timeout when clearing a route.
     */
    static final int timeoutMillis =
         (int) TimeUnit.SECONDS.toMillis(1);

    static final class Endpoint {
        final String url;

        public Endpoint(String url) {
            this.url = url;
        }
    }

    public RouteClearer() {
        this(new ConstructorGuard());
    }

    private RouteClearer(ConstructorGuard guard) {

    }

    static final class ConstructorGuard {

    }
}
