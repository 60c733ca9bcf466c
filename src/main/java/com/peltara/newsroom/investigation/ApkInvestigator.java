/*
 * Keeps stored profiles of installed Android packages up to date by running entries through lists
 * of phases on a background task scheduler. The public investigate methods only submit work and
 * return. On the worker thread, installed packages are queried with their signatures and paired
 * with already known profiles into entries, each phase examines every entry, and each entry's
 * action becomes a write or a delete on the listener. Entries a phase marks for re-examination get
 * one delayed retry, and each investigation ends with a refresh notice for the "package" scheme,
 * after the retry if there is one. Calls made after close are refused with a warning.
 */
package com.peltara.newsroom.investigation;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.peltara.androidcommons.BuildFlags;
import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.util.FileHelper;
import com.peltara.androidcommons.util.NamedThreadFactory;
import com.peltara.androidcommons.util.UriUtils;
import com.peltara.commonplatform.Components;
import com.peltara.newsroom.ProfileListener;
import com.peltara.newsroom.investigation.Serializer.SerializationException;
import com.peltara.newsroom.examination.ApkProfile;
import com.peltara.newsroom.examination.FilteredPhase;
import com.peltara.newsroom.util.TaskExecutor2;
import com.peltara.newsroom.util.TaskScheduler2;

import h.m.l.a.b;
import h.m.l.a.c;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ApkInvestigator implements Investigator<ApkProfile> {
    /**
     * Every entry starts as PENDING, so unless a phase changes its action, its built profile is
     * written.
     */
    private static final EntryState.Action INITIAL_STATE = EntryState.Action.PENDING;

    private static final b LOGGER = c.g(ApkInvestigator.class);

    private final PackageManager packageManager;
    /**
     * Run on every pass, whichever investigate method started it.
     */
    private final List<? extends FilteredPhase> sources;
    /**
     * Run only when allowInitialization is true, which is the known-packages path.
     */
    private final List<? extends FilteredPhase> extraSources;
    private final BuildFlags privacySettings;
    private final TaskScheduler2 scheduler;
    /**
     * Cleared by close and checked by both investigate methods before they submit work.
     */
    private boolean open = true;

    /**
     * Hands a single-thread executor and a single-thread scheduled executor to TaskExecutor2, and
     * takes build flags from the platform component registry.
     */
    public ApkInvestigator(PackageManager packageManager, List<? extends FilteredPhase> sources, List<? extends FilteredPhase> extraSources) {
        this(
                packageManager,
                sources,
                extraSources,
                Executors.newSingleThreadExecutor(new NamedThreadFactory("ApkInvestigatorThread")),
                Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("ScheduledApkInvestigatorThread")),
                Components.get(PlatformServices.class).getBuildFlags());
    }

    private ApkInvestigator(
            PackageManager packageManager,
            List<? extends FilteredPhase> sources,
            List<? extends FilteredPhase> extraSources,
            ExecutorService executorService,
            ScheduledExecutorService scheduledExecutorService,
            BuildFlags buildFlags) {
        scheduler = new TaskExecutor2(LOGGER, executorService, scheduledExecutorService);
        this.packageManager = packageManager;
        this.sources = sources;
        this.extraSources = extraSources;
        this.privacySettings = buildFlags;
    }

    /**
     * The first call only lists packages, so each one is queried again with GET_SIGNATURES so that
     * signature data is present. Results are keyed by a URI built from the package name. A package
     * that throws NameNotFoundException is left out of the map.
     */
    private Map<URI, PackageInfo> queryInstalledPackages() {
        List<PackageInfo> allPackages =
                packageManager.getInstalledPackages(0);

        Map<URI, PackageInfo> packages = new HashMap<>();
        for (PackageInfo packageInfo : allPackages) {
            try {
                final PackageInfo info =
                        packageManager.getPackageInfo(packageInfo.packageName,
                                PackageManager.GET_SIGNATURES);
                packages.put(URI.create(UriUtils.packageUri(packageInfo.packageName)), info);
            } catch (PackageManager.NameNotFoundException ex) {
                // Just ignore the package if we can't get the materials
            }
        }
        return packages;
    }

    /**
     * Runs the phases, then stores with scheduling allowed. Entries still marked REEXAMINE come
     * back and are retried after a delay of 2 in the scheduler's units, with the same listener and
     * flag. The refresh is sent here only when nothing needs a retry; otherwise reexamine sends
     * it.
     */
    private void examineOrReschedule(List<InvestigationEntry> packages, ProfileListener<ApkProfile> listener, boolean allowInitialization) {
        collectFromSources(packages, allowInitialization);
        List<InvestigationEntry> rescheduled = storeProfiles(packages, listener, true);
        if (rescheduled.isEmpty()) {
            listener.onRefreshScheme("package");
        } else {
            LOGGER.warn("Unable to examine {} ApkMaterials. Scheduling reevaluation.", rescheduled.size());
            scheduler.schedule(2L, () -> reexamine(rescheduled, allowInitialization, listener));
        }
    }

    /**
     * Gives every package still in the map an entry with a null profile. It must run after
     * addKnownPackages has removed the known URIs, or a known package would get a second entry.
     */
    private static void addNewPackages(List<InvestigationEntry> entries, Map<URI, PackageInfo> packages) {
        for (Entry<URI, PackageInfo> entry : packages.entrySet()) {
            final URI uri = entry.getKey();
            final PackageInfo packageInfo = entry.getValue();
            final EntryState state = new EntryState(INITIAL_STATE);
            entries.add(new InvestigationEntry(uri, null, packageInfo, state));
        }
    }

    /**
     * Removing each known URI from packages is what keeps addNewPackages from duplicating it.
     * packageInfo is null when a known URI is not among the installed packages.
     */
    private static void addKnownPackages(List<InvestigationEntry> entries, Map<URI, ApkProfile> known, Map<URI, PackageInfo> packages) {
        for (Entry<URI, ApkProfile> entry : known.entrySet()) {
            final URI uri = entry.getKey();
            final ApkProfile profile = entry.getValue();
            final PackageInfo packageInfo = packages.remove(uri);
            final EntryState state = new EntryState(INITIAL_STATE);
            entries.add(new InvestigationEntry(uri, profile,  packageInfo, state));
        }
    }

    /**
     * Phases run in list order on the same entries, so a later phase sees the actions and builder
     * contents left by earlier ones.
     */
    private void collectFromSources(List<InvestigationEntry> entries, boolean allowInitialization) {
        for (FilteredPhase source : sources) {
            source.examine(entries);
        }
        if (allowInitialization) {
            for (FilteredPhase source : extraSources) {
                source.examine(entries);
            }
        }
    }

    /**
     * The entries are rebuilt with new PENDING states and empty builders, so the phases build the
     * profile from scratch. Storing with scheduling off makes any entry marked REEXAMINE again be
     * written, which limits each investigation to a single retry.
     */
    private void reexamine(List<InvestigationEntry> entries, boolean allowInitialization, ProfileListener<ApkProfile> listener) {
        List<InvestigationEntry> rescheduled = new ArrayList<>();
        for (InvestigationEntry entry : entries) {
            rescheduled.add(new InvestigationEntry(entry.uri, entry.profile, entry.packageInfo, new EntryState(INITIAL_STATE)));
        }
        collectFromSources(rescheduled, allowInitialization);
        storeProfiles(rescheduled, listener, false);
        listener.onRefreshScheme("package");
    }

    /**
     * Loop on the entries storing the profiles or deleting them from the profile storage
     *
     * @param entries state machine entries that will be parsed
     * @param allowScheduling if we will allow scheduling for later processing
     * @return a list with the entries that should be queued
     */
    private static List<InvestigationEntry> storeProfiles(final List<InvestigationEntry> entries, final ProfileListener<ApkProfile> listener, boolean allowScheduling) {
        List<InvestigationEntry> notReady = new ArrayList<>();

        for (InvestigationEntry entry : entries) {
            // A serialization failure on one entry is logged, and the loop goes on with the rest.
            try {
                // IGNORE leaves storage untouched, and REMOVE deletes the profile by URI.
                switch (entry.state.state) {
                case REMOVE:
                    listener.onDelete(entry.uri);
                    break;
                case REEXAMINE: {
                    // A REEXAMINE entry is deferred only when scheduling is allowed; otherwise it
                    // is written just as PENDING is.
                    if (allowScheduling) {
                        notReady.add(entry);
                    } else {
                        listener.onWrite(entry.uri, entry.getProfile());
                    }
                    break;
                }
                case IGNORE:
                    break;
                case PENDING:
                    listener.onWrite(entry.uri, entry.getProfile());
                    break;
                }
            } catch (SerializationException e) {
                LOGGER.error("Unable to store profile for {} : {}", entry.uri, e);
            }
        }
        return notReady;
    }

    private boolean isClosed() {
        return !open;
    }

    /**
     * Only addKnownPackages is called, so installed packages absent from knownApks get no entry;
     * extra sources do run on this path.
     */
    private void investigateKnownPackages(Map<URI, ApkProfile> knownApks, ProfileListener<ApkProfile> listener) {
        List<InvestigationEntry> entries = new ArrayList<>();
        Map<URI, PackageInfo> installedApks = queryInstalledPackages();
        addKnownPackages(entries, knownApks, installedApks);
        examineOrReschedule(entries, listener, true);
    }

    /**
     * addKnownPackages must come before addNewPackages because of the removal it does. This path
     * skips the extra sources.
     */
    private void investigateAllPackages(Map<URI, ApkProfile> knownApks, ProfileListener<ApkProfile> listener) {
        List<InvestigationEntry> entries = new ArrayList<>();
        Map<URI, PackageInfo> installedApks = queryInstalledPackages();
        addKnownPackages(entries, knownApks, installedApks);
        addNewPackages(entries, installedApks);
        examineOrReschedule(entries, listener, false);
    }

    @Override
    public final void investigateWithNew(Map<URI, ApkProfile> knownApks, ProfileListener<ApkProfile> listener) {
        if (isClosed()) {
            // This warning lists every URI, whatever the debug setting.
            LOGGER.warn("This investigator has already closed, refusing to investigate: {}",
                    Arrays.toString(knownApks.keySet().toArray()));
            return;
        }

        // The listener is called later on the scheduler's thread, not before this method returns.
        scheduler.submit(() -> investigateAllPackages(knownApks, listener));
    }

    @Override
    public final void investigateExisting(Map<URI, ApkProfile> knownApks, ProfileListener<ApkProfile> listener) {
        if (isClosed()) {
            // URIs appear in the log only when the build flags report debug.
            String arrayString = privacySettings.isDebug() ? Arrays.toString(knownApks.keySet().toArray()) : "* URIs removed *";
            LOGGER.warn("This investigator has already closed, refusing to investigate: {}", arrayString);
            return;
        }

        scheduler.submit(() -> investigateKnownPackages(knownApks, listener));
    }

    @Override
    public void close() {
        // The flag is cleared before the scheduler is closed, so later investigate calls are
        // refused instead of being submitted to it.
        open = false;
        FileHelper.closeQuietly(scheduler);
    }
}
