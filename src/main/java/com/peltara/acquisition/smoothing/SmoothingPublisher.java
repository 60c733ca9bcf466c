/*
 * Feeds maps of package URI to ApkProfile into a DelayedPublisher that holds back rapid updates,
 * and uses ManifestCallback to decide when the held map must be published at once. load works
 * directly on the publisher's shared fields under its lock. The first value of a run resets
 * suppression state and schedules a publish, while a later value that hasChanged reports as false
 * flushes the held value immediately. ManifestCallback persists each published map to the
 * "Presence" InstalledPackageStore, then serializes it into a BinaryManifest for the
 * ManifestFilter.
 */
package com.peltara.acquisition.smoothing;

import android.content.Context;

import com.peltara.acquisition.DelayedPublisher;
import com.peltara.acquisition.presence.db.InstalledPackageStore;
import com.peltara.acquisition.suppression.SuppressionArbiter;
import com.peltara.acquisition.suppression.SuppressionCallback;
import com.peltara.androidcommons.util.NamedThreadFactory;
import com.peltara.bluffdale.messages.types.BinaryManifest;
import com.peltara.newsroom.examination.ApkProfile;
import com.peltara.newsroom.manifest.ProfileSerializer;
import com.peltara.newsroom.filter.ManifestFilter;
import com.peltara.newsroom.resource.ResourceSource;

import java.net.URI;
import java.text.DateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Publishes acquired app package profiles through a delayed publisher, which smooths bursts of updates and
 * may suppress publications whose package digests have not changed unexpectedly.
 */
public class SmoothingPublisher implements ResourceSource<ApkProfile>
{
    private static final h.m.l.a.b logger = h.m.l.a.c.g(SmoothingPublisher.class);
    private static final long defaultDelayMs = TimeUnit.SECONDS.toMillis(5);
    private static final long maxDelayMs = TimeUnit.SECONDS.toMillis(30);
    /**
     * The publish gate uses this timeout when the publisher's ready flag was set before a load;
     * otherwise it uses smoothingTime.
     */
    private static final long expiryMs = TimeUnit.MINUTES.toMillis(10);

    private final DelayedPublisher<Map<URI, ApkProfile>> smoother;

    public SmoothingPublisher(Context context, ManifestFilter mapper)
    {
        // The two-argument form uses a 5,000 ms publish delay and a 30,000 ms smoothing time.
        this(context, mapper, defaultDelayMs, maxDelayMs);
    }

    public SmoothingPublisher(final Context context, ManifestFilter newsroomSink,
                              long publishDelay, long smoothingTime)
    {
        this(createSmoother(context, newsroomSink, publishDelay, smoothingTime));
    }

    private SmoothingPublisher(DelayedPublisher<Map<URI, ApkProfile>> smoother)
    {
        this.smoother = smoother;
    }

    /**
     * Builds the delayed publisher, creating default executors where none were supplied.
     */
    private static DelayedPublisher<Map<URI, ApkProfile>> createSmoother(final Context context, ManifestFilter newsroomSink,
                                                                       long publishDelay, long smoothingTime)
    {
        // Each SmoothingPublisher builds its own arbiter and store, so its suppression map is per
        // instance, but every instance names its store "Presence" and so opens the same database
        // file.
        DelayedPublisher.Builder<Map<URI, ApkProfile>> builder = new DelayedPublisher.Builder<Map<URI, ApkProfile>>(new ManifestCallback(
                newsroomSink, new SuppressionArbiter(new InstalledPackageStore(context, "Presence"))));
        builder.publishDelay = publishDelay;
        builder.smoothingTime = smoothingTime;
        builder.timeout = expiryMs;
        // Single-thread executors are filled in only when the builder holds none, giving the
        // publish work and the scheduled work one named thread each.
        if (builder.executor == null)
        {
            builder.executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("SmoothPublisherThread"));
        }
        if (builder.scheduledExecutor == null)
        {
            builder.scheduledExecutor = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("ScheduledSmoothPublisherThread"));
        }
        return new DelayedPublisher<Map<URI, ApkProfile>>(builder.callback, builder.executor, builder.scheduledExecutor,
                builder.publishDelay, builder.smoothingTime, builder.timeout);
    }

    @Override
    public String[] getNames()
    {
        return new String[]{"package"};
    }

    @Override
    public void load(Map<URI, ApkProfile> value)
    {
        DelayedPublisher<Map<URI, ApkProfile>> smoother = this.smoother;
        // All reads and writes of the publisher's held value, jobs and ready flag below happen
        // under its lock, so concurrent loads update them one at a time.
        synchronized (smoother.lock)
        {
            Map<URI, ApkProfile> previous = smoother.value;
            // A null held value marks the start of a smoothing run. Suppression state is cleared,
            // a publish is scheduled, and the publish-wait gate is closed for publishDelay ms.
            if (previous == null)
            {
                // first value of a smoothing operation
                smoother.callback.reset();
                value.getClass().getName();
                smoother.schedulePublish();
                smoother.publishWait.scheduleExpiry(smoother.publishDelay);
            }
            else if (!smoother.callback.hasChanged(previous, value))
            {
                // the previous value cannot be suppressed, so publish it right away
                DelayedPublisher.PublishJob pending = smoother.publishJob;
                // The queued publish job, if any, is cancelled before the held value is published
                // directly, and a new publish is then scheduled for the incoming value.
                if (pending != null)
                {
                    pending.cancel(pending);
                }
                smoother.callback.publish(smoother.value);
                value.getClass().getName();
                smoother.schedulePublish();
            }
            // Whichever branch ran, the incoming map becomes the held value and replaces the
            // previous one.
            smoother.value = value;
            // ready is read and cleared in one locked step, and the value read selects the
            // publish-gate delay below.
            boolean useTimeout = smoother.ready;
            smoother.ready = false;
            // The old timeout job is cancelled, the timeout-wait gate is closed for smoothingTime
            // ms, and a fresh job is submitted, so each load restarts the smoothing window.
            DelayedPublisher.TimeoutJob task = smoother.timeoutJob;
            if (task != null)
            {
                task.cancel(task);
            }
            smoother.timeoutWait.scheduleExpiry(smoother.smoothingTime);
            DelayedPublisher.TimeoutJob newTask = smoother.timeoutJob = smoother.new TimeoutJob();
            smoother.timeoutExecutor.submit(newTask);
            long delay;
            // Example with the defaults: if ready was false, the publish gate stays closed for
            // 30,000 ms from now; if it was true, for 600,000 ms. DeadlineScheduler only moves the
            // deadline later, so a shorter delay does not pull the opening earlier.
            if (useTimeout)
            {
                delay = smoother.timeout;
            }
            else
            {
                delay = smoother.smoothingTime;
            }
            smoother.publishGate.scheduleExpiry(delay);
            value.getClass().getName();
            DateFormat.getTimeInstance(DateFormat.LONG).format(new Date(System.currentTimeMillis() + delay));
        }
    }


    static final class ManifestCallback implements SuppressionCallback<Map<URI, ApkProfile>>
    {
        private final ManifestFilter manifestSink;
        private final SuppressionArbiter arbiter;

        public ManifestCallback(ManifestFilter manifestSink, SuppressionArbiter publishSuppressionArbiter)
        {
            this.manifestSink = manifestSink;
            this.arbiter = publishSuppressionArbiter;
        }

        @Override
        public final void reset()
        {
            // Emptying the in-memory suppression map makes the next hasChanged reload the
            // persisted digests from the store.
            arbiter.suppressedApks.clear();
        }

        @Override
        public final void publish(Map<URI, ApkProfile> value)
        {
            value.size();

            //Store the published profiles in persistent storage, so that later smoothing operations can compare against them
            arbiter.store.clear();
            // The store is emptied first so that it holds only the entries of the map being
            // published; each URI is saved in string form with its profile's SHA-1 hex.
            for (Map.Entry<URI, ApkProfile> entry : value.entrySet())
            {
                String uri = entry.getKey().toString();
                arbiter.store.add(uri, entry.getValue());
            }

            BinaryManifest manifest = ProfileSerializer.toBinaryManifest(value.values());
            manifestSink.accepts(manifest);
            manifestSink.prepare();
        }

        @Override
        public final boolean hasChanged(Map<URI, ApkProfile> currentValue, Map<URI, ApkProfile> newValue)
        {
            // Both snapshots become maps of URI string to SHA-1 hex; a profile without a digest
            // maps to null here, whereas the store saves an empty string.
            Map<String, String> previousEntries = SuppressionArbiter.digestsByUri(currentValue);
            Map<String, String> newEntries = SuppressionArbiter.digestsByUri(newValue);

            //if empty, try to read in the state which was persisted from last-time
            if (arbiter.suppressedApks.isEmpty())
            {
                // On the first comparison after a reset, the entries of the previous snapshot that
                // are new to the store or differ from it seed the suppression map. A stored URI
                // that is missing from the previous snapshot is seeded with a null digest.
                Collection<PackageRecord> persistedValue = arbiter.store.getAll();
                Map<String, String> packageMap = new HashMap<>();
                for (PackageRecord record : persistedValue)
                    packageMap.put(record.uri, record.digest);
                Map<String, String> previousState = SuppressionArbiter.mergeSnapshot(packageMap, previousEntries);
                if (!previousState.isEmpty())
                {
                    arbiter.suppressedApks.putAll(previousState);
                }
            }

            //A URI whose digest differs from its suppressed value prevents suppression;
            //afterwards the changes between the two snapshots are added to the suppressed map
            boolean considerChange = !SuppressionArbiter.hasUnexpectedChange(newEntries, arbiter.suppressedApks);
            Map<String, String> diff = SuppressionArbiter.mergeSnapshot(previousEntries, newEntries);
            if (!diff.isEmpty())
            {
                arbiter.suppressedApks.putAll(diff);
            }
            return considerChange;
        }
    }
}
