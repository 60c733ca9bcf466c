/*
 * Routes a change notification to the service. The scheme "package" triggers refreshScheme, and
 * any other value triggers refresh.
 */
package com.peltara.newsroom.listener;

import com.peltara.newsroom.NewsroomService;

import java.net.URISyntaxException;

public class ChangeDispatcher implements ChangeListener {
    private static final h.m.l.a.b LOG = h.m.l.a.c.g(ChangeDispatcher.class);
    private final NewsroomService handler;

    public ChangeDispatcher(NewsroomService handler) {
        this.handler = handler;
    }

    @Override
    public void onChange(String scheme) {
        try {
            if (scheme.equals("package")) {
                handler.refreshScheme(scheme);
            } else {
                handler.refresh(scheme);
            }
        } catch (URISyntaxException e) {
            // A URISyntaxException from either call is logged with the scheme and swallowed, so
            // the caller sees no failure.
            LOG.error("Bad construction on uri: " + scheme, e);
        }
    }
}
