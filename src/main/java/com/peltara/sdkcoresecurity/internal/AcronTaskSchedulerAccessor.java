/*
 * Builds one TaskScheduler lazily from AcronTaskSchedulerFactory on the first get() and returns
 * that same instance afterwards; initialize() only starts the Acron library.
 */
package com.peltara.sdkcoresecurity.internal;

import com.peltara.acron.scheduler.Acron;
import com.peltara.acron.scheduler.AcronTaskSchedulerFactory;
import com.peltara.acron.scheduler.TaskScheduler;
import com.peltara.acron.scheduler.TaskSchedulerAccessor;

public final class AcronTaskSchedulerAccessor implements TaskSchedulerAccessor {

    private TaskScheduler scheduler;

    @Override
    public final TaskScheduler get() {
        // Locking on this makes the null check and the creation one step, so two threads calling
        // get() at once cannot build two schedulers.
        synchronized(this) {
            if (scheduler == null) {
                scheduler = new AcronTaskSchedulerFactory().create();
            }

            return scheduler;
        }
    }

    @Override
    public final void initialize() {
        Acron.init();
    }
}
