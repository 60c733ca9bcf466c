/*
 * Listens for manifests of loaded libraries, firmware files and configuration properties. It
 * hashes each entry into signature ids and passes the resulting buckets to ManifestPublisher.
 * start registers one listener with the manifest sender and asks the sender to send everything.
 * Each update callback queues a task on a single-thread executor, so scans and publishes run one
 * at a time in arrival order. stop queues a clear of all published results behind any pending
 * tasks, then stops the sender.
 */
package com.peltara.rootdetectioncore.manifest;

import android.content.Context;

import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.Stats;
import com.peltara.androidcommons.util.NamedThreadFactory;
import com.peltara.bluffdale.messages.security.ConfigurationProperty;
import com.peltara.bluffdale.messages.security.File;
import com.peltara.bluffdale.messages.security.Library;
import com.peltara.commonplatform.Components;
import com.peltara.newsroom.telemetry.publish.configuration.ConfigurationProperty2;
import com.peltara.newsroom.telemetry.firmware.FirmwareFile;
import com.peltara.newsroom.telemetry.library.LibraryRecord;
import com.peltara.rootdetectioncore.engine.Lifecycle;
import com.peltara.rootdetectioncore.engine.RootHasher;

import shared.core.logging.api.Logger2;
import shared.core.logging.api.LoggerFactory;
import app.sender.ManifestListener;
import app.sender.ManifestSender;
import app.sender.ManifestSenderProvider;
import shared.core.text.util.StringUtils;

import o.i_2;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ManifestRootDetector implements Lifecycle {

    private final ExecutorService executor;
    private final ManifestPublisher publisher;
    private final ManifestSender manifestService;
    private final Stats analytics;

    private final Logger2 log = LoggerFactory.getLogger(ManifestRootDetector.class);
    /**
     * Guards only listener registration and is never reset, so calling start again after stop adds
     * no second listener.
     */
    private boolean started = false;

    public ManifestRootDetector(Context context) {
        // One worker thread, named by threadName, runs every task this detector submits.
        this(Executors.newSingleThreadExecutor(new NamedThreadFactory(threadName)),
                new ManifestPublisher(context),
                Components.get(ManifestSenderProvider.class).getManifestSender(),
                Components.get(AnalyticsService.class).stats());
    }

    private ManifestRootDetector(ExecutorService executor, ManifestPublisher publisher, ManifestSender manifestService, Stats analytics) {
        this.executor = executor;
        this.publisher = publisher;
        this.manifestService = manifestService;
        this.analytics = analytics;
    }

    @Override
    public final void start() {
        if (!started) {
            // The three started callbacks do nothing; only the updated callbacks start work.
            ManifestListener handler = new ManifestListener() {
                @Override
                public final void onLibrariesStarted() {  }
                @Override
                public final void onConfigurationStarted() {  }
                @Override
                public final void onFirmwareStarted() {  }


                @Override
                public final void onLibrariesUpdated(Collection<LibraryRecord> libraries) {
                    analytics.increment("manifest.root.detection.library-manifest.investigate");
                    // The collection is handed to the task as is and read later on the worker
                    // thread.
                    executor.submit(new LibraryManifestTask(publisher, libraries));
                }

                @Override
                public final void onFirmwareUpdated(Collection<FirmwareFile> firmwareFiles) {
                    analytics.increment("manifest.root.detection.file-system.investigate");
                    executor.submit(new FileManifestTask(publisher, firmwareFiles));
                }

                @Override
                public final void onConfigurationUpdated(Collection<ConfigurationProperty2> configurationProperties) {
                    analytics.increment("manifest.root.detection.config-manifest.investigate");
                    executor.submit(new ConfigManifestTask(publisher, configurationProperties));
                }
            };

            manifestService.addListener(handler);
            started = true;
        }

        // Called on every start, not only the first, so each start requests a fresh round of
        // manifests.
        manifestService.sendAll();
    }

    @Override
    public final void stop() {
        // Goes through the same executor, so the clear runs after every task already queued.
        executor.submit(publisher::clearAll);
        manifestService.stop();
    }

    /**
     * Groups everything that hashed to one signature id: the distinct lookup keys and the distinct
     * converted items. Both are sets, so a repeated key or an equal item is stored once.
     */
    static final class ManifestBucket<T> {
        Set<String> keys = new HashSet<>();
        Set<T> items = new HashSet<>();

        final void addItem(T value) {
            items.add(value);
        }

        final void addKey(String key) {
            keys.add(key);
        }
    }

    static final class FileManifestTask implements Runnable {
        /**
         * Created with the task, filled by run and passed to the publisher without copying.
         */
        Map<Long, ManifestBucket<File>> bucketsById = new HashMap<>();
        private final ManifestPublisher publisher;
        private final Collection<FirmwareFile> files;

        private FileManifestTask(ManifestPublisher publisher, Collection<FirmwareFile> files, RootHasher hasher) {
            this.publisher = publisher;
            this.files = files;
        }

        FileManifestTask(ManifestPublisher publisher, Collection<FirmwareFile> files) {
            this(publisher, files, new RootHasher());
        }

        /**
         * Null hashes are dropped, so such an entry joins no bucket; a hash seen before adds to
         * its existing bucket.
         */
        private void addFileEntry(Long hash, String key, File file) {
            if (hash == null) {
                return;
            }

            ManifestRootDetector.ManifestBucket<File> bucket = bucketsById.get(hash);
            if (bucket == null) {
                bucket = new ManifestRootDetector.ManifestBucket<>();
                bucketsById.put(hash, bucket);
            }

            bucket.addKey(key);
            bucket.addItem(file);
        }

        @Override
        public final void run() {
            for (FirmwareFile firmwareFile : files) {
                // The path is normalized before hashing and is the key stored for the path and
                // name hashes.
                String path = StringUtils.normalize(firmwareFile.getPath());
                byte[] digest = firmwareFile.getSha256Digest();
                // Stays empty when the file has no digest, so the combined key then ends with the
                // colon followed by the normalized empty string.
                String digestHex = "";
                if (digest != null) {
                    String digestStr = i_2.p(digest).toString();
                    // drop the five-character prefix and the closing character of the string form
                    digestHex = digestStr.substring(5, digestStr.length() - 1);
                }
                // For a path "/a/b" and hex digest "ff00", this gives "/a/b:ff00".
                String pathDigestKey = path + ":" + StringUtils.normalize(digestHex);

                File bannedFile = FirmwareFile.toFile(firmwareFile);
                // One file is entered under up to three hashes (full path, file name, and path
                // plus digest), and the same File object goes into each bucket.
                addFileEntry(RootHasher.hashFilePath(path), path, bannedFile);
                addFileEntry(RootHasher.hashFileName(path), path, bannedFile);
                // FileDigest signatures are keyed on the complete pathDigestKey
                addFileEntry(RootHasher.hashFileDigest(pathDigestKey), pathDigestKey, bannedFile);
            }

            // The whole map is published even when empty, which the publisher records as no
            // matches of this type.
            publisher.publishFileManifest(bucketsById);
        }
    }

    static final class ConfigManifestTask implements Runnable {
        Map<Long, ManifestRootDetector.ManifestBucket<ConfigurationProperty>> bucketsById = new HashMap<>();
        private final ManifestPublisher publisher;
        private final Collection<ConfigurationProperty2> properties;

        private ConfigManifestTask(ManifestPublisher publisher, Collection<ConfigurationProperty2> properties, RootHasher hasher) {
            this.publisher = publisher;
            this.properties = properties;
        }

        ConfigManifestTask(ManifestPublisher publisher, Collection<ConfigurationProperty2> properties) {
            this(publisher, properties, new RootHasher());
        }

        @Override
        public final void run() {
            for (ConfigurationProperty2 property : properties) {
                // The key is the normalized name and value joined by a colon, so "x" and "1" give
                // "x:1", and this same key is recorded in the bucket.
                String key = StringUtils.normalize(property.name()) + ":" + StringUtils.normalize(property.value());
                // With a null hash the property is skipped, though it has already been converted.
                Long hash = RootHasher.hashConfigKey(key);
                ConfigurationProperty configurationProperty = ConfigurationProperty2.toProto(property);

                if (hash != null) {
                    ManifestRootDetector.ManifestBucket<ConfigurationProperty> bucket = bucketsById.get(hash);
                    if (bucket == null) {
                        bucket = new ManifestRootDetector.ManifestBucket<>();
                        bucketsById.put(hash, bucket);
                    }

                    bucket.addKey(key);
                    bucket.addItem(configurationProperty);
                }
            }

            // An empty map still goes to the publisher, which then records that no property
            // matched.
            publisher.publishConfigManifest(bucketsById);
        }
    }

    static final class LibraryManifestTask implements Runnable {
        Map<Long, ManifestRootDetector.ManifestBucket<Library>> bucketsById = new HashMap<>();
        private final ManifestPublisher publisher;
        private final Collection<LibraryRecord> libraries;


        private LibraryManifestTask(ManifestPublisher publisher, Collection<LibraryRecord> libraries, RootHasher hasher) {
            this.publisher = publisher;
            this.libraries = libraries;
        }

        LibraryManifestTask(ManifestPublisher publisher, Collection<LibraryRecord> libraries) {
            this(publisher, libraries, new RootHasher());
        }

        @Override
        public final void run() {
            for (LibraryRecord library : libraries) {
                String path = StringUtils.normalize(library.getPath());
                // Only the normalized path is hashed for libraries, and that path is also the
                // stored key.
                Long hash = RootHasher.hashLibraryPath(path);
                Library bannedLibrary = LibraryRecord.toLibrary(library);

                if (hash != null) {
                    ManifestRootDetector.ManifestBucket<Library> bucket = bucketsById.get(hash);
                    if (bucket == null) {
                        bucket = new ManifestRootDetector.ManifestBucket<>();
                        bucketsById.put(hash, bucket);
                    }

                    bucket.addKey(path);
                    bucket.addItem(bannedLibrary);
                }
            }

            // Sent as one map per update, so every library in the update is published together.
            publisher.publishLibraryManifest(bucketsById);
        }
    }

    /**
     * Name for the single worker thread; it is static, so it is set before the constructor reads
     * it.
     */
    private static final String threadName = "b";

}
