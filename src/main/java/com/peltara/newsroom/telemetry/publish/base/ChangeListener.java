package com.peltara.newsroom.telemetry.publish.base;

import com.peltara.newsroom.NewsroomService;
import h.m.l.a.b;
import h.m.l.a.c;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Adaption of {@link com.peltara.newsroom.listener.ChangeListener} which allows listeners
 * to either load all the underlying entries from a URI scheme using {@link #refresh} or to refresh
 * a single entry using {@link #onChange(String)}
 */
public abstract class ChangeListener implements com.peltara.newsroom.listener.ChangeListener {
    private static final b log = c.g(ChangeListener.class);
    protected NewsroomService context = null;

    /**
     * Scheme that this listener owns. A URI equal to it refreshes the whole scheme.
     */
    protected abstract String schemeName();

    public void setContext(NewsroomService context) {
        this.context = context;
    }

    /**
     * Reloads every entry of this scheme by passing the bare scheme name to onChange.
     */
    public void refresh() {
        onChange(schemeName());
    }

    @Override
    public void onChange(String uri) {
        // setContext must run before any change is delivered. A null uri throws on the equals call
        // below.
        if (context == null) {
            throw new IllegalStateException("NewsroomChangeListener.onChange() " + uri +
                    " NewsroomService was never initialized");
        }

        try {
            if (uri.equals(schemeName())) {
                context.refreshScheme(uri);
            } else {
                String scheme = URI.create(uri).getScheme();
                if (scheme != null && scheme.equals(schemeName())) {
                    context.refresh(uri);
                }
            }
        } catch (URISyntaxException e) {
            log.error("Bad construction on uri: " + uri, e);
        }
    }
}
