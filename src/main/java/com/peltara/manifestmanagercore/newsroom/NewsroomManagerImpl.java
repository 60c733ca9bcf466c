package com.peltara.manifestmanagercore.newsroom;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltara.acquisition.smoothing.SmoothingPublisher;
import com.peltara.androidcommons.util.FileHelper;
import com.peltara.manifestmanagercore.NewsroomManager;
import com.peltara.newsroom.NewsroomFactory;
import com.peltara.newsroom.NewsroomService;
import com.peltara.newsroom.listener.ChangeBroadcaster;
import com.peltara.newsroom.listener.ChangeDispatcher;
import com.peltara.newsroom.telemetry.firmware.FirmwareDataType;
import com.peltara.newsroom.telemetry.library.LibrariesSource;
import com.peltara.newsroom.telemetry.publish.configuration.ConfigurationChangeListener;

/**
 * Manager for setting up and destroying the newsroom service.
 */
public final class NewsroomManagerImpl implements NewsroomManager {

    private final NewsroomFactory serviceProducer;
    private final SmoothingPublisher presenceListener;
    private final h.m.l.a.b logger;
    private final String logTag;

    @Nullable
    private NewsroomService newsroomService;

    @Nullable
    private ChangeDispatcher apkListener;

    /**
     * Set and cleared only inside the synchronized initialize() and destroy(). Both return early
     * on a repeat call, so each runs its work once per cycle.
     */
    private volatile boolean initialized;

    /**
     * Constructor
     *
     * @param newsroomServiceProducer producer for {@link NewsroomService}
     * @param presenceListener        the presence listener handed to the Newsroom service.
     */
    public NewsroomManagerImpl(@NonNull NewsroomFactory newsroomServiceProducer,
                               @NonNull SmoothingPublisher presenceListener) {
        this(newsroomServiceProducer, presenceListener, h.m.l.a.c.g(NewsroomManagerImpl.class));
    }

    private NewsroomManagerImpl(@NonNull NewsroomFactory serviceProducer,
                        @NonNull SmoothingPublisher presenceListener,
                        @NonNull h.m.l.a.b logger) {
        this.serviceProducer = serviceProducer;
        this.presenceListener = presenceListener;
        this.logger = logger;
        this.logTag = "[NewsroomManagerImpl]";
    }

    /**
     * Releases any resources that were previously acquired via initialize.
     */
    @Override
    public final synchronized void destroy() {
        // Calling destroy() before initialize(), or calling it twice, does nothing.
        if (!initialized) {
            return;
        }

        // The listener is removed first so the broadcaster stops calling into the dispatcher
        // before the service is closed.
        unregisterApkListener();

        if (newsroomService != null) {
            ChangeDispatcher dispatcher = newsroomService != null
                    ? newsroomService.getListenerHub()
                    : null;
            // The service's dispatcher is taken off the global broadcaster before the service is
            // closed and the reference dropped.
            ChangeBroadcaster.INSTANCE.removeListener(dispatcher);
            FileHelper.closeQuietly(newsroomService);
            newsroomService = null;
            new StringBuilder().append(logTag).append(" Destroyed newsroom service");
        }

        initialized = false;
    }

    /**
     * Not synchronized. This only does something after initialize() has created the service;
     * otherwise it logs a warning and returns.
     */
    @Override
    public final void registerApkListener() {
        if (newsroomService == null) {
            logger.warn(logTag + " registerApkListener found mNewsroomService null, no-op");
            return;
        }
        apkListener = newsroomService != null ? newsroomService.getListenerHub() : null;

        ChangeBroadcaster.INSTANCE.registerListener(apkListener);
        new StringBuilder().append(logTag).append(" registered NewsroomApkListener");
    }

    @Override
    public final void unregisterApkListener() {
        // Does nothing if registerApkListener never got past its null check.
        if (apkListener == null) {
            return;
        }
        ChangeBroadcaster.INSTANCE.removeListener(apkListener);
        new StringBuilder().append(logTag).append(" removed NewsroomApkListener");
    }

    /**
     * Prepares this manager for use.
     */
    @Override
    public final synchronized void initialize() {
        if (initialized) {
            return;
        }

        // One service is created per initialize(). The three singletons below all receive it and
        // share it until destroy().
        newsroomService = serviceProducer.create(presenceListener);
        new StringBuilder().append(logTag).append(" Created newsroom service");

        FirmwareDataType.INSTANCE.setContext(newsroomService);
        LibrariesSource.INSTANCE.setContext(newsroomService);
        ConfigurationChangeListener.INSTANCE.setContext(newsroomService);

        // Set last, so a repeat call skips creating the service again and skips re-setting the
        // singletons.
        initialized = true;
    }
}
