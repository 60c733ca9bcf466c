/*
 * Wraps another action so that execute() never runs it on the calling thread. Instead, it posts a
 * Runnable to a Handler, and that Runnable runs the wrapped action later on the Handler's thread.
 * The public constructor binds the Handler to the main Looper. The wrapped action and the Handler
 * are fixed at construction, and a null action makes every execute() post a Runnable that does
 * nothing.
 */
package com.peltara.sdkcoresecurity.internal.mainthread;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

/**
 * A MainThreadAction implementation which dispatches delegate actions onto the
 * main thread via a Handler.
 */
public final class MainThreadDispatcher implements MainThreadAction {

    /**
     * May be null; the posted Runnable checks it each time before calling it.
     */
    private final MainThreadAction action;
    private final Handler handler;

    /**
     * Initialize with custom main thread Handler instance.
     */
    @VisibleForTesting
    private MainThreadDispatcher(
        @Nullable MainThreadAction action,
        @NonNull Handler mainThreadHandler) {
        this.action = action;
        this.handler = mainThreadHandler;
    }

    /**
     * Dispatcher constructor.
     */
    public MainThreadDispatcher(@Nullable MainThreadAction action) {
        this(action, new Handler(Looper.getMainLooper()));
    }


    @Override
    public final void execute() {
        handler.post(new Runnable() {
            @Override
            public final void run() {
                // The null check runs on the main thread when the Runnable executes, not when
                // execute() is called.
                MainThreadAction currentAction = action;
                if (currentAction != null) {
                    currentAction.execute();
                }
            }
        });
    }
}
