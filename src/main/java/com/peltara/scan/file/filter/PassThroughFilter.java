/*
 * Provides a stage that returns the stream it was given, so a chain built by Filter2.Builder can
 * include a no-op step made through the nested factory.
 */
package com.peltara.scan.file.filter;

import java.io.InputStream;

/**
 * Filter that exposes its input stream unchanged.
 */
public final class PassThroughFilter implements Filter2 {

    private final InputStream stream;

    protected PassThroughFilter(InputStream in) {
        this.stream = in;
    }

    @Override
    public final InputStream getStream() {
        return stream;
    }

    public final static class PassThroughFilterFactory implements FilterFactory {
        @Override
        public final Filter2 create(InputStream in) {
            return new PassThroughFilter(in);
        }
    }

}
