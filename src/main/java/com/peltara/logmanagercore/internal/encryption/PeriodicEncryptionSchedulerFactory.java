/*
 * Builds PeriodicEncryptionScheduler instances around the task scheduler obtained from the
 * AcronComponent registry. The scheduler framework gets them through createTaskExecutor, and
 * direct callers through createScheduler.
 */
package com.peltara.logmanagercore.internal.encryption;

import android.content.Context;

import com.peltara.acron.scheduler.AcronComponent;
import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.acron.scheduler.TaskExecutorFactory;
import com.peltara.commonplatform.Components;
import com.peltara.logmanagercore.EncryptionScheduler;

public class PeriodicEncryptionSchedulerFactory implements TaskExecutorFactory {
    @Override
    public TaskExecutor createTaskExecutor(Context context) {
        // The cast holds because createScheduler constructs a PeriodicEncryptionScheduler.
        return (PeriodicEncryptionScheduler) createScheduler();
    }

    public static EncryptionScheduler createScheduler() {
        return new PeriodicEncryptionScheduler(
                Components.get(AcronComponent.class).taskSchedulerAccessor().get());
    }
}
