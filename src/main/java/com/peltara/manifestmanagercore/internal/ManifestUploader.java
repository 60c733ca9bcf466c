package com.peltara.manifestmanagercore.internal;

import androidx.annotation.NonNull;

import com.peltara.androidcommons.util.NamedThreadFactory;
import com.peltara.metronclient.MetronEventSender;
import com.peltara.newsroom.telemetry.firmware.FirmwareFile;
import com.peltara.newsroom.telemetry.firmware.FilesystemManifestConverter;
import com.peltara.newsroom.telemetry.library.LibraryManifestConverter;
import com.peltara.newsroom.telemetry.library.LibraryRecord;
import com.peltara.newsroom.telemetry.publish.configuration.ConfigurationMapper;
import com.peltara.newsroom.telemetry.publish.configuration.ConfigurationProperty2;

import app.sender.ManifestListener;

import java.util.Collection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Converts collected profiles into manifests and sends them through Metron on a single
 * background thread.
 */
public final class ManifestUploader implements ManifestListener {

    private final ConfigurationMapper configurationParceler;
    private final FilesystemManifestConverter filesystemParceler;
    private final LibraryManifestConverter loadedLibraryParceler;
    private final MetronEventSender metronSender;

    /**
     * One static single-thread executor serves every instance, so uploads from all uploaders run
     * one at a time in submission order. Nothing in this class shuts it down.
     */
    private static final ExecutorService executor;
    private static final String THREAD_NAME = ManifestUploader.class.getSimpleName();

    static {
        executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(THREAD_NAME));
    }


    public ManifestUploader(@NonNull ConfigurationMapper configurationParceler,
            @NonNull FilesystemManifestConverter filesystemParceler,
            @NonNull LibraryManifestConverter loadedLibraryParceler,
            @NonNull MetronEventSender metronSender) {
        this.configurationParceler = configurationParceler;
        this.filesystemParceler = filesystemParceler;
        this.loadedLibraryParceler = loadedLibraryParceler;
        this.metronSender = metronSender;
    }

    /**
     * The start callbacks need no work. Only completed profile sets are uploaded.
     */
    @Override
    public final void onFirmwareStarted() {
    }

    @Override
    public final void onConfigurationStarted() {
    }

    @Override
    public final void onLibrariesStarted() {
    }

    /**
     * The caller's thread only queues the task; conversion and sending run on the executor thread.
     * The collection is kept by reference, so its contents at run time are what get sent.
     */
    @Override
    public final void onFirmwareUpdated(@NonNull Collection<FirmwareFile> fileProfiles) {
        executor.submit(new FilesystemUploadTask(metronSender, filesystemParceler, fileProfiles));
    }

    @Override
    public final void onConfigurationUpdated(@NonNull Collection<ConfigurationProperty2> configurationProfiles) {
        executor.submit(new ConfigurationUploadTask(metronSender, configurationParceler, configurationProfiles));
    }

    @Override
    public final void onLibrariesUpdated(@NonNull Collection<LibraryRecord> loadedLibraryProfiles) {
        executor.submit(new LoadedLibraryUploadTask(metronSender, loadedLibraryParceler, loadedLibraryProfiles));
    }

    /**
     * Converts one batch of file profiles into a manifest and sends it at high priority. One task
     * is created per onFirmwareUpdated call.
     */
    public static final class FilesystemUploadTask implements Runnable {

        private final MetronEventSender metronSender;
        private final FilesystemManifestConverter parceler;
        private final Collection<FirmwareFile> profiles;

        public FilesystemUploadTask(@NonNull MetronEventSender metronSender,
                @NonNull FilesystemManifestConverter parceler,
                @NonNull Collection<? extends FirmwareFile> profiles) {
            this.metronSender = metronSender;
            this.parceler = parceler;
            // The unchecked cast only widens the element type for the converter. The task reads
            // the collection and never adds to it.
            this.profiles = (Collection<FirmwareFile>) profiles;
        }

        @Override
        public final void run() {
            // An exception thrown here ends up in the Future returned by submit(), which the
            // caller discards. The executor thread keeps running later tasks.
            metronSender.sendHighPriority(parceler.transform(profiles));
        }

    }

    /**
     * Same pattern as FilesystemUploadTask, mapping configuration properties to a manifest.
     */
    public static final class ConfigurationUploadTask implements Runnable {

        private final MetronEventSender metronSender;
        private final ConfigurationMapper parceler;
        private final Collection<ConfigurationProperty2> profiles;

        public ConfigurationUploadTask(@NonNull MetronEventSender metronSender,
                @NonNull ConfigurationMapper parceler,
                @NonNull Collection<? extends ConfigurationProperty2> profiles) {
            this.metronSender = metronSender;
            this.parceler = parceler;
            this.profiles = (Collection<ConfigurationProperty2>) profiles;
        }

        @Override
        public final void run() {
            metronSender.sendHighPriority(parceler.transform(profiles));
        }

    }

    /**
     * Same pattern as FilesystemUploadTask, converting loaded library records to a manifest.
     */
    public static final class LoadedLibraryUploadTask implements Runnable {

        private final MetronEventSender metronSender;
        private final LibraryManifestConverter parceler;
        private final Collection<LibraryRecord> profiles;

        public LoadedLibraryUploadTask(@NonNull MetronEventSender metronSender,
                @NonNull LibraryManifestConverter parceler,
                @NonNull Collection<? extends LibraryRecord> profiles) {
            this.metronSender = metronSender;
            this.parceler = parceler;
            this.profiles = (Collection<LibraryRecord>) profiles;
        }

        @Override
        public final void run() {
            metronSender.sendHighPriority(parceler.transform(profiles));
        }

    }

}
