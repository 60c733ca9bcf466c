/*
 * Wraps a filter-chain input in a HistogramInputStream and hands that wrapper to the next stage;
 * Filter2.Builder creates it through the nested factory.
 */
package com.peltara.scan.file.filter;

import app.io.HistogramInputStream;

import java.io.InputStream;

public final class BufferedFilter implements Filter2 {

    private final HistogramInputStream buffer;

    protected BufferedFilter(InputStream in) {
        buffer = new HistogramInputStream(in);
    }

    @Override
    public final InputStream getStream() {
        return buffer;
    }

    public final static class BufferedFilterFactory implements FilterFactory {
        @Override
        public final Filter2 create(InputStream in) {
            return new BufferedFilter(in);
        }
    }
}
