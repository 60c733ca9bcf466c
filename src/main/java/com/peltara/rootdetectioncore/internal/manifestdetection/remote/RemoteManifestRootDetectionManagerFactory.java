/*
 * Builds RemoteManifestRootDetectionExecutor instances from two shared components, the scheduler
 * accessor from AcronComponent and the manifest sender from ManifestSenderProvider. create is also
 * callable directly. createTaskExecutor ignores its context and returns a new executor on every
 * call, so executors share only what those components hold.
 */
package com.peltara.rootdetectioncore.internal.manifestdetection.remote;

import android.content.Context;

import com.peltara.acron.scheduler.AcronComponent;
import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.acron.scheduler.TaskExecutorFactory;
import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.commonplatform.Components;

import app.sender.ManifestSender;
import app.sender.ManifestSenderProvider;

public class RemoteManifestRootDetectionManagerFactory implements TaskExecutorFactory {

    public static RemoteManifestRootDetectionExecutor create() {
        TaskSchedulerAccessor taskSchedulerAccessor =
                Components.get(AcronComponent.class).taskSchedulerAccessor();

        ManifestSender manifestSender =
                Components.get(ManifestSenderProvider.class).getManifestSender();

        return new RemoteManifestRootDetectionExecutor(taskSchedulerAccessor, manifestSender);
    }

    @Override
    public TaskExecutor createTaskExecutor(Context context) {
        // The Context argument is unused; each call makes a fresh executor through create.
        return create();
    }

}
