/*
 * Keeps one static instance of a subclass of b, whose h(Object) override runs the inherited h on
 * the main thread. A call made on the main thread goes straight through; any other call is posted
 * to a Handler bound to the main Looper. Every provider object's getBus returns that same static
 * instance.
 */
package com.peltara.androidcommons.events;

import android.os.Handler;
import android.os.Looper;

import h.n.a.b;
import h.n.a.i_2;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Provides the default event bus, which delivers posted events on the main thread.
 */
public class EventBusProvider {

    private static final b bus = new MainThreadEventBus("default");
    private static final ConcurrentHashMap<Object, Object> stickyEvents = new ConcurrentHashMap<>();

    static final class MainThreadEventBus extends b {

        private final Handler handler;

        public MainThreadEventBus(String name) {
            super(i_2.a, name);
            this.handler =  new Handler(Looper.getMainLooper());
        }

        @Override
        public final void h(final Object event) {
            // Posted calls run later, in posting order, after the calling thread has already
            // returned.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                super.h(event);
            } else {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        // The qualified super is needed because a plain super inside the anonymous
                        // Runnable would refer to Object.
                        MainThreadEventBus.super.h(event);
                    }
                });
            }
        }
    }

    public b getBus() {
        return bus;
    }
}
