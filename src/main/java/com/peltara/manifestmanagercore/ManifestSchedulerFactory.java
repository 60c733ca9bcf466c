package com.peltara.manifestmanagercore;

import android.content.Context;

import androidx.annotation.NonNull;

import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.acron.scheduler.TaskExecutorFactory;
import com.peltara.manifestmanagercore.internal.ManifestSchedulerImpl;

/**
 * Factory for {@link ManifestScheduler} which can be used to build an instance of
 * the manifest scheduler.
 */
public class ManifestSchedulerFactory implements TaskExecutorFactory {

    private final Context mContext;

    /**
     * Constructor the scheduler factory.
     * @param context The application context.
     */
    public ManifestSchedulerFactory(@NonNull Context context) {
        mContext = context;
    }

    /**
     * Instantiates the actual scheduler instance.
     *
     * @return the scheduler which extends {@link TaskExecutor}
     */
    public ManifestScheduler createScheduler() {
        // Each call builds a new scheduler, and its constructor replaces the static shared
        // listener, so the most recently built instance's uploader is the one that gets
        // registered.
        return new ManifestSchedulerImpl(mContext);
    }

    /**
     * The context passed in is ignored; the one given to this factory's constructor is used.
     */
    @Override
    public TaskExecutor createTaskExecutor(Context context) {
        return createScheduler();
    }

}
