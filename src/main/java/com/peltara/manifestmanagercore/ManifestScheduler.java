package com.peltara.manifestmanagercore;

import com.peltara.acron.scheduler.TaskExecutor;

/**
 * Interface for {@link ManifestScheduler} which can be used to schedule manifest collection.
 */
public interface ManifestScheduler extends TaskExecutor {

    /**
     * Method to schedule a one-shot manifest collection task to be executed at some point in the
     * future.
     */
    void scheduleOneShot(boolean runImmediate);

    /**
     * Method to cancel the pending periodic manifest task.
     */
    void cancel();

    /**
     * Method to schedule the repeating manifest collection task.
     */
    void schedulePeriodic();

}
