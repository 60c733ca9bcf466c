/*
 * Gives a task a non-blocking single-run guard: tryStart atomically claims the running flag and
 * fails if it is held, and finish releases it.
 */
package com.peltara.filesecurity.internal.task;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RunGuardTask implements FsmTask {

    protected final AtomicBoolean running = new AtomicBoolean(false);

    protected final boolean tryStart() {
        return running.compareAndSet(false, true);
    }

    protected final void finish() {
        running.set(false);
    }
}
