package com.peltara.manifestmanagercore;

import androidx.annotation.NonNull;

import com.peltara.commonplatform.Component;

/**
 * Manifest manager component.
 */
public interface ManifestComponent extends Component {
    /**
     * Provides the {@link NewsroomManager}.
     *
     * @return a {@link NewsroomManager} instance.
     */
    @NonNull
    NewsroomManager getNewsroomManager();

    /**
     * Provides a {@link ManifestCollector} to be used within the manifest flow.
     *
     * @return An instance of {@link ManifestCollector}.
     */
    @NonNull
    ManifestCollector getCollector();

    /**
     * Provides an instance of {@link ManifestScheduler} - a
     * {@link com.peltara.acron.scheduler.TaskExecutor} used by the acron scheduler.
     *
     * @return A {@link ManifestScheduler} instance.
     */
    @NonNull ManifestScheduler getManifestScheduler();

}
