package com.peltara.manifestmanagercore;

/**
 * Collects manifests for the file system, configuration and loaded
 * libraries telemetry types.
 */
public interface ManifestCollector {
    /**
     * Starts manifest collection.
     */
    public void startCollection();

    /**
     * Called once every telemetry type has finished.
     */
    public void onCollectionComplete();
}
