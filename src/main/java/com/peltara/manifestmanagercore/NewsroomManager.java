package com.peltara.manifestmanagercore;

/**
 * Interface to manage Newsroom's lifecycle.
 */
public interface NewsroomManager {
    /**
     * Creates the newsroom service and hands it to the newsroom telemetry modules.
     */
    public void initialize();

    /**
     * Destroys newsroom service.
     */
    public void destroy();

    /**
     * Registers the Newsroom APK listener.
     */
    public void registerApkListener();

    /**
     * Unregisters the Newsroom APK listener, if not null.
     */
    public void unregisterApkListener();
}
