package com.peltara.filesecurity;

import android.content.Context;

import com.peltara.analytics.EventListener;
import com.peltara.filesecurity.internal.FileSecurityComponent;

/**
 * Factory for the shared FileSystemMonitor
 *
 */
public class FileSecurityComponentFactory {

    /**
     * volatile is needed by the double-checked lock in getMonitor so other threads only ever see a
     * fully built monitor.
     */
    private static volatile FileSystemMonitor instance;

    private final Context context;
    private final EventListener eventListener;

    /**
     * Creates a FileSecurityComponent factory providing the required System Services
     *
     * @param context the application context
     */
    public FileSecurityComponentFactory(Context context, EventListener eventListener) {
        this.context = context;
        this.eventListener = eventListener;
    }

    public FileSystemMonitor getMonitor() {
        // simple, explicit double-locking singleton
        if (instance == null) {
            synchronized (FileSecurityComponentFactory.class) {
                if (instance == null) {
                    // The instance is static, so the first factory's listener and context win;
                    // every later factory returns this same monitor whatever it was given.
                    instance = new FileSecurityComponent(eventListener, context);
                }
            }
        }

        return instance;
    }
}
