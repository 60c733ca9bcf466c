/*
 * Logs each reported invalid endpoint as a warning, prefixing the given event text.
 */
package com.peltara.networksecurity.deviceconfig;

public class InvalidEndpointReporter {
    final public h.m.l.a.b log = h.m.l.a.c.g(InvalidEndpointReporter.class);

    public final void reportInvalidEndpoint(String evt) {
        log.warn("Invalid endpoint, " + evt);
    }
}
