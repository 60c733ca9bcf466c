/*
 * Creates threads that all take the single name given at construction, so threads in a pool are
 * indistinguishable by name.
 */
package com.peltara.androidcommons.util;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    private final String threadName;

    public NamedThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, threadName);
    }
}
