/*
 * Implements MChipLogger with empty methods so log calls produce no output; the tag is stored but
 * never read.
 */
package com.sylatix.mchipengine.utils;

import com.sylatix.mchipengine.MChipLogger;

/**
 * A logger that performs no actions for any of its functions
 */
public final class NullLogger implements MChipLogger {
    private String tag;

    public NullLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public final void d(String message, Object... args) {

    }

    @Override
    public final void e(String message, Object... args) {

    }

    /**
     * Even a Throwable passed here is dropped, neither logged nor rethrown.
     */
    @Override
    public final void e(Throwable throwable, String message, Object... args) {

    }

    @Override
    public final void i(String message, Object... args) {

    }

    @Override
    public final void v(String message, Object... args) {

    }

    @Override
    public final void w(String message, Object... args) {

    }
}
