package com.peltara.androidcommons.logging;

/**
 * A {@link Throwable} with a shared instance.
 */
public class SilentThrowable extends Throwable {

    /**
     * A single shared instance whose stack trace is captured once, at class initialisation.
     */
    public static final SilentThrowable INSTANCE = new SilentThrowable();

}
