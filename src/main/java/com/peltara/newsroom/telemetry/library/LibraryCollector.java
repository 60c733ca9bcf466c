/*
 * Gathers the JAR, DALVIK and ELF files mapped into the app's own process and records them as
 * library profiles through a ProfileListener. investigateWithNew builds a LibraryScanTask around
 * the caller's URI-to-record map and hands it to a single-thread executor. The task reads
 * /proc/<own pid> with ProcMapsReader, keeps the mapped files that pass ProcessFilter, and writes
 * a fresh or refreshed profile for each. Records left in the map afterwards were not seen in this
 * scan; they are re-published as not loaded, or deleted after an OS upgrade. The OS version stored
 * in preferences decides that branch and is updated at the end of each completed run.
 */
package com.peltara.newsroom.telemetry.library;

import android.content.Context;

import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.util.IsoDateFormat;
import com.peltara.androidcommons.util.LogRedactor;
import com.peltara.androidcommons.util.NamedThreadFactory;
import com.peltara.bluffdale.messages.security.Library;
import com.peltara.commonplatform.Components;
import com.peltara.newsroom.ProfileListener;
import com.peltara.newsroom.investigation.Investigator;
import com.peltara.newsroom.storage.PrefsStore;
import com.peltara.newsroom.util.FileFactory;
import com.peltara.newsroom.util.Placeholder;
import com.peltara.newsroom.util.StorageHolder;
import com.peltara.newsroom.util.TaskExecutor2;
import com.peltara.newsroom.util.TaskScheduler2;
import com.peltara.os.ErrnoException;
import com.peltara.os.Os;
import com.peltara.os.struct.Stat;
import com.peltara.policymanager.PolicyComponent;
import com.peltara.policymanager.PolicyDataSource;

import vendor.common.crypto.digest.DigestCodec;
import app.mime.MimeTypes2;
import vendor.common.logging.api.Logger;
import vendor.common.logging.api.LoggerFactory;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.Predicate;
import org.apache.commons.lang3.StringUtils;
import org.apache.tika.mime.MediaType;

/**
 * This class looks at applicable proc maps and generates library profiles by reading the proc maps
 * and creating a list of library profiles. This list of profiles is then used to compute profile updates and
 * additions that are inserted via a profile listener.
 */
public class LibraryCollector implements Investigator<LibraryRecord> {

    static final Logger LOG = LoggerFactory.getLogger(LibraryCollector.class);

    private static final String TAG = new StringBuilder().append(LibraryCollector.class.getName()).toString();
    private static final String scheduledTag = new StringBuilder("Scheduled").append(LibraryCollector.class.getName()).toString();
    /**
     * Shared by every collector built with the public constructor; each scan task copies it, so
     * paths it holds when a scan is requested are excluded from that scan.
     */
    private static final Set<String> knownPaths = new HashSet<String>();

    private final Set<String> libraryPaths;
    private final TaskScheduler2 executor;
    private final LogRedactor pathHelper;
    private final PolicyDataSource policyManager;
    private final StorageHolder osVersionStore;
    private final UriMatcher uriFilter;
    private final ProcScanConfig procConfig;
    /**
     * Set by close() and checked only when a scan is requested, so a task already handed to the
     * executor still runs to the end.
     */
    private boolean stopped = false;

    /**
     * Creates a single-thread executor and a single-thread scheduled executor whose thread names
     * are derived from the class name, and takes the notifier (used as the path redactor) and the
     * policy source from the Components registry.
     */
    public LibraryCollector(PrefsStore prefs, Context context) {
        this(knownPaths,
                Executors.newSingleThreadExecutor(new NamedThreadFactory(TAG)),
                Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(scheduledTag)),
                Components.get(PlatformServices.class).getNotifier(), new ProcScanConfig(),
                Components.get(PolicyComponent.class).getPolicyConfig(),
                new StorageHolder(Components.get(PlatformServices.class).getDeviceInfo(), prefs),
                new LibraryPathMatcher(context));
    }

    private LibraryCollector(Set<String> libraryPaths,
            ExecutorService executorService,
            ScheduledExecutorService scheduledExecutorService,
            LogRedactor pathHelper,
            ProcScanConfig procConfig,
            PolicyDataSource policyManager,
            StorageHolder osVersionStore,
            UriMatcher uriFilter) {
        this.libraryPaths = libraryPaths;
        // Both executors are wrapped in one TaskExecutor2, through which every scan task is
        // submitted.
        this.executor = new TaskExecutor2(LOG, executorService, scheduledExecutorService);
        this.pathHelper = pathHelper;
        this.procConfig = procConfig;
        this.policyManager = policyManager;
        this.osVersionStore = osVersionStore;
        this.uriFilter = uriFilter;
    }

    static URI toLibraryUri(String uriString) throws URISyntaxException {
        return new URI("libraries", "", uriString, null, null);
    }

    @Override
    public final void investigateWithNew(Map<URI, LibraryRecord> map, ProfileListener<LibraryRecord> listener) {
        if (stopped) {
            return;
        }
        // Each call gets a new task; the task copies knownPaths but works on the caller's map and
        // listener directly, removing map entries as it matches them.
        LibraryScanTask groupPathsTask = new LibraryScanTask(libraryPaths, map, listener,
                pathHelper, new Placeholder(), procConfig, new ScanToken(), policyManager,
                osVersionStore, uriFilter);
        executor.submit(groupPathsTask);
    }

    @Override
    public final void investigateExisting(Map<URI, LibraryRecord> map, ProfileListener<LibraryRecord> listener) {
        if (stopped) {
            return;
        }
        LOG.warn("LIBRARIES_SCHEME single URI refresh not supported yet");
    }

    @Override
    public void close() {
        stopped = true;
    }

    /**
     * This task does the work of gathering the inventory of library profiles on the device. This inventory of
     * profiles is then used to do the main work of updating or adding new items to the ProfileListener
     * passed in
     */
    static final class LibraryScanTask implements Runnable {
        /**
         * ProcessFilter drops every maps entry whose media type, as reported by the policy source,
         * is not in this list.
         */
        private static final List<MediaType> filterTypes = Arrays.asList(
                MimeTypes2.JAR, MimeTypes2.DALVIK,
                MimeTypes2.ELF_SHARED, MimeTypes2.ELF_EXECUTABLE, MimeTypes2.ELF_UNKNOWN);
        /**
         * URIs of freshly built profiles that the URI filter matches; processEntries skips later
         * entries matching any of them, and removeStale deletes map entries paired with them
         * before clearing the list.
         */
        private final ArrayList<URI> foundUris = new ArrayList<URI>();
        final Set<String> knownPaths;
        private final Map<URI, LibraryRecord> libraryMap;
        private final ProfileListener<LibraryRecord> listener;
        private final LogRedactor redactor;
        private final ProcScanConfig procConfig;
        final PolicyDataSource policyManager;
        private final StorageHolder osVersionStore;
        private final UriMatcher uriFilter;

        public LibraryScanTask(Set<String> knownPaths, Map<URI,
                LibraryRecord> libMap,
                ProfileListener<LibraryRecord> listener,
                LogRedactor redactor,
                Placeholder placeholder,
                ProcScanConfig procConfig,
                ScanToken scanToken,
                PolicyDataSource policyManager,
                StorageHolder osVersionStore,
                UriMatcher uriFilter ) {
            // Copied so the filter sees a fixed snapshot even if the shared set changes while the
            // scan runs.
            this.knownPaths = new HashSet<String>(knownPaths);
            this.libraryMap = libMap;
            this.listener = listener;
            this.redactor = redactor;
            this.procConfig = procConfig;
            this.policyManager = policyManager;
            this.osVersionStore = osVersionStore;
            this.uriFilter = uriFilter;
        }

        /**
         * Re-wraps a stored record as a new Library message, keeping its file attributes, install
         * name and version. When loaded now, first_observed is kept (or set to now if empty) and
         * last_observed becomes now, e.g. a record first seen at time A and scanned at time B ends
         * with first A and last B. When not loaded, both stored times stay and only
         * currently_loaded becomes false.
         */
        private static LibraryRecord toLibraryProfile(LibraryRecord record, boolean currentlyLoaded) {
            final Library.Builder builder = new Library.Builder()
                    .file_attributes(record.getFileAttributes())
                    .install_name(record.getInstallName())
                    .version(record.getVersion())
                    .currently_loaded(currentlyLoaded);
            if (currentlyLoaded) {
                String date = IsoDateFormat.format(new Date());
                if (StringUtils.isEmpty(record.getFirstObserved())) {
                    builder.first_observed(date);
                } else {
                    builder.first_observed(record.getFirstObserved());
                }
                builder.last_observed(date);
            } else {
                builder.first_observed(record.getFirstObserved());
                builder.last_observed(record.getLastObserved());
            }
            return new LibraryRecord((builder.build()));
        }

        private LibraryRecord buildLoadedProfile(String path) throws IOException {
            // If lstat fails the profile is still built with the path, the current time as both
            // observation times and loaded set to true, but without size, mode, ownership,
            // timestamps or hash.
            Stat stat = null;
            try {
                stat = Os.lstat(path);
            } catch (ErrnoException e) {
                // 13 is EACCES; permission failures are not reported
                if (e.getErrno() != 13) {
                    LOG.warn("Failure while constructing loaded library profile: {}, {}",
                            e.getMessage(),
                            redactor.redactPath(path));
                }
            }
            final LibraryRecord.LibraryRecordBuilder builder = new LibraryRecord.LibraryRecordBuilder();
            builder.setPath(path);
            String date = IsoDateFormat.format(new Date());
            builder.setFirstObserved(date);
            builder.setLastObserved(date);
            builder.setCurrentlyLoaded(true);
            if (stat != null) {
                builder.setSize(stat.getSize());
                builder.setMode(stat.getMode());
                builder.setUid(stat.getUid());
                builder.setGid(stat.getGid());
                builder.setAtime(stat.getAtime());
                builder.setMtime(stat.getMtime());
                builder.setCtime(stat.getCtime());
                // File type bits of the mode; only regular files are hashed
                if ((stat.getMode() & 0xf000) == 0x8000) {
                    // For mode 0x81A4 (a regular file, rw-r--r--) the mask gives 0x8000, so the
                    // file is hashed; a symlink's 0xA1FF gives 0xA000 and is skipped, as lstat
                    // does not follow the link.
                    File file = new File(path);
                    try {
                        // A hashing IOException is only logged and the profile is kept without
                        // sha256, while a missing SHA-256 algorithm is rethrown as IOException,
                        // which processEntries logs before moving on without writing this entry.
                        builder.setSha256(DigestCodec.sha256(file));
                    } catch (IOException e) {
                        LOG.warn("Failure while constructing loaded library profile: Could not hash: {}",
                                redactor.redactPath(path));
                    } catch (NoSuchAlgorithmException e) {
                        //This should result in failure, so rethrowing.
                        throw new IOException("Failure while constructing loaded library profile: ", e);
                    }
                }

            }
            return builder.build();
        }

        static List getFilterTypes() {
            return filterTypes;
        }

        /**
         * Add to list of filtered URIs, and insert the corresponding profile
         *  @param list The proc map entries from which to extract profiles
         * @param osUpgraded whether the OS version increased since the last scan
         */
        private void processEntries(List<ProcMapsReader.ProcMapEntry> list, boolean osUpgraded) {
            LibraryRecord libraryRecord;
            // Taking each seen record out of the map means whatever remains after the loop is
            // exactly the set of libraries this scan did not find.
            for (ProcMapsReader.ProcMapEntry entry : list) {
                try {
                    final URI libraryUri = LibraryCollector.toLibraryUri(entry.path);
                    if (uriFilter.matchesAny(libraryUri, foundUris)) {
                        continue;
                    }
                    // A file mapped in several segments appears once per maps line; after the
                    // first line removes its record, later lines find null and take the
                    // fresh-profile branch unless skipped above.
                    libraryRecord = libraryMap.remove(libraryUri);
                    // After an OS upgrade every entry is rebuilt from the file even when a stored
                    // record exists, so stored attributes and hashes are not reused.
                    if (osUpgraded || libraryRecord == null) {
                        listener.onWrite(libraryUri, buildLoadedProfile(entry.path));
                        if (uriFilter.matches(libraryUri)) {
                            foundUris.add(libraryUri);
                        }
                    } else {
                        // Known library without an OS upgrade: stored attributes are reused and
                        // only the observation times are refreshed.
                        listener.onWrite(libraryUri, toLibraryProfile(libraryRecord, true));
                    }
                } catch (URISyntaxException e) {
                    // A failure for one entry is logged and the loop goes on with the next entry.
                    LOG.error("Unexpected encoding exception: {}", e);
                } catch (IOException e) {
                    LOG.error("Unexpected IOException", e);
                }
            }
        }

        /**
         * Removes the entries of the library map that the URI filter pairs with one of the found URIs,
         * then clears the found URIs.
         */
        private void removeStale() {
            // Iterates over a copy of the keys because matching entries are removed from the map
            // inside the loop.
            List<URI> uris = new ArrayList<URI>(libraryMap.keySet());
            for (URI uri : uris) {
                for (URI foundUri : foundUris) {
                    // A map entry paired with any found URI is reported deleted and dropped from
                    // the map, so updateChanged will not re-publish it.
                    if (uriFilter.matchesPair(foundUri, uri)) {
                        listener.onDelete(uri);
                        libraryMap.remove(uri);
                    }
                }
            }
            foundUris.clear();
        }

        /**
         * Re-publishes the remaining entries of the library map with currently_loaded set to false.
         */
        private void updateChanged() {
            // Runs after processEntries and removeStale, so each record here was not mapped in
            // this scan and is written with currently_loaded false and its old observation times.
            for (URI uri : libraryMap.keySet()) {
                LibraryRecord profile = libraryMap.get(uri);
                if (profile != null) {
                    try {
                        listener.onWrite(uri, toLibraryProfile(profile, false));
                    } catch (IOException e) {
                        LOG.error("Unexpected IOException", e);
                    }
                }
            }
        }

        /**
         * Used instead of updateChanged after an OS upgrade: every record not seen in this scan is
         * deleted through the listener, while the map itself is not modified.
         */
        private void removeAll() {
            for (URI uri : libraryMap.keySet()) {
                listener.onDelete(uri);
            }
        }

        @Override
        public final void run() {
            ProcMapsReader procMap;
            try {
                // A missing /proc or /proc/<pid> ends the run with a RuntimeException before any
                // listener call, so the stored OS version is not updated either.
                if (!FileFactory.toFile("/proc").exists()) {
                    throw new RuntimeException("/proc not found");
                }
                File procPidDir = new File(FileFactory.toFile("/proc"), Integer.toString(android.os.Process.myPid()));
                if (!procPidDir.exists()) {
                    throw new RuntimeException(procPidDir.getAbsolutePath() + " not found");
                }
                // A failure reading cmdline, stat or maps is logged and rethrown unchecked, which
                // likewise skips every write, delete and the version update.
                procMap = new ProcMapsReader(procPidDir, procConfig.fileOpener);
            } catch (ProcParseException e) {
                LOG.error("Proc parsing error", e);
                throw new RuntimeException(e);
            }
            // Copied so filtering does not alter the reader's own entry list.
            List<ProcMapsReader.ProcMapEntry> entries = new ArrayList<ProcMapsReader.ProcMapEntry>(procMap.mapEntries);

            // CollectionUtils.filter removes every entry for which ProcessFilter returns false.
            CollectionUtils.filter(entries, new ProcessFilter(this));
            int currentOsVersion = osVersionStore.storage.getSdkInt();
            PrefsStore prefs = osVersionStore.prefs;
            int storedOsVersion = prefs.prefs.getInt("stored_os_version", -1);
            if (storedOsVersion == -1) {
                // Nothing stored yet: the current version becomes the stored one
                prefs.saveOsVersion(currentOsVersion);
                storedOsVersion = currentOsVersion;
            }
            // E.g. stored 29 and current 30 gives true; an equal or lower current version gives
            // false, so a downgrade is handled like no change.
            boolean osUpgraded = currentOsVersion > storedOsVersion;
            // Order matters: processEntries takes seen records out of the map and fills foundUris,
            // removeStale needs those URIs, and only then does the map hold just the unseen
            // records for removeAll or updateChanged.
            processEntries(entries, osUpgraded);
            removeStale();
            if (osUpgraded) {
                removeAll();
            } else {
                updateChanged();
            }
            // Called once all writes and deletes for this scan are done.
            listener.onRefreshScheme("libraries");
            //Update last OS version upon success
            osVersionStore.prefs.saveOsVersion(osVersionStore.storage.getSdkInt());
        }

        /**
         * Only accept proc map entries that are absolute paths, are not in knownPaths and whose
         * media type is one of the filter types.
         */
        final class ProcessFilter implements Predicate {
            final LibraryScanTask scanTask;
            ProcessFilter(LibraryScanTask scanTask) {
                this.scanTask = scanTask;
            }
            @Override
            public final boolean evaluate(Object obj) {
                ProcMapsReader.ProcMapEntry entry = (ProcMapsReader.ProcMapEntry) obj;

                // Anonymous mappings have an empty path and pseudo entries such as "[heap]" start
                // with a bracket, so both fail the separator check.
                if (entry == null || entry.path == null || !entry.path.startsWith(File.separator)) {
                    return false;
                }

                if (scanTask.knownPaths.contains(entry.path)) {
                    return false;
                }
                // Looked up once per surviving maps line, so a path repeated over several lines is
                // looked up each time.
                MediaType mimeType = policyManager.getMediaType(entry.path);
                if (!LibraryScanTask.getFilterTypes().contains(mimeType)) {
                    return false;
                }
                return true;
            }
        }
    }


    /**
     * Has no members; a new instance is passed to each LibraryScanTask.
     */
    static final class ScanToken {
    }
}
