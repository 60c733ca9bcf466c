package com.peltara.rootdetectioncore.localscan;

import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.Stats;
import com.peltara.androidcommons.util.NamedThreadFactory;
import com.peltara.commonplatform.Components;
import com.peltara.fsm.core.WatchedPath;
import com.peltara.fsm.scan.FileVisitor;
import com.peltara.fsm.scan.FileWalker;
import com.peltara.newsroom.telemetry.RootPathProvider;
import com.peltara.newsroom.telemetry.publish.configuration.Collector;
import com.peltara.newsroom.telemetry.firmware.FirmwareSymlinkWalker;
import com.peltara.rootdetectioncore.engine.Lifecycle;
import com.peltara.rootdetectioncore.engine.RootDetector;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Performs a quick scan for evidence of a rooted device: device properties are checked first and,
 * if none match, a set of known directories is crawled for telltale files. The findings are handed
 * to a {@link LocalScanPublisher}.
 */
public class LocalRootScanner implements Lifecycle
{
    private static final String THREAD_NAME = "a";
    private static final h.m.l.a.b LOG = h.m.l.a.c.g(LocalRootScanner.class);
    private final ExecutorService executor;
    private final LocalScanPublisher publisher;
    private final Stats stats;

    public LocalRootScanner()
    {
        // Two worker threads, so a second start() can run a scan alongside an earlier one, and the
        // publisher's synchronized publish keeps their results from interleaving.
        this(Executors.newFixedThreadPool(2, new NamedThreadFactory(THREAD_NAME)), new LocalScanPublisher(), Components.get(AnalyticsService.class).stats());
    }

    private LocalRootScanner(final ExecutorService executor, final LocalScanPublisher publisher, final Stats stats)
    {
        this.executor = executor;
        this.publisher = publisher;
        this.stats = stats;
    }

    @Override
    public final void start()
    {
        stats.increment("quick.root.detection.investigate");
        // Each start() queues a new ScanTask with a fresh result list, and runs share nothing
        // except the publisher.
        this.executor.submit(new ScanTask(this.publisher));
    }

    @Override
    public final void stop()
    {}

    /** Runnable that runs the property check, then the file crawl if needed, and publishes the findings. */
    static final class ScanTask implements Runnable
    {
        private final Collector telemetry;
        private final LocalScanPublisher publisher;
        private final RootPathProvider eventLogger;

        ScanTask(final LocalScanPublisher publisher)
        {
            this(publisher, new RootDetector(), new Collector(), new RootPathProvider());
        }

        private ScanTask(final LocalScanPublisher publisher, final RootDetector detector, final Collector telemetry, final RootPathProvider eventLogger)
        {
            this.publisher = publisher;
            this.telemetry = telemetry;
            this.eventLogger = eventLogger;
        }

        /**
         * Adds the first device property, written as "key:value", that matches
         * {@link RootDetector#matchProperty(String)}.
         *
         * @param devicePropertiesList list the matching property is added to
         */
        private void collectProperties(final List<String> devicePropertiesList)
        {
            // Which property counts as first follows the iteration order of the map collect()
            // returns, and key and value are joined with a colon before matching, e.g. "k:v".
            for (final Map.Entry<String, String> p : this.telemetry.collect().entrySet())
            {
                // only the first property that matches a root detection rule is included
                final String property = h.m.g.c.b.e(p.getKey()) + ':' + h.m.g.c.b.e(p.getValue());
                if (RootDetector.matchProperty(property) != null)
                {
                    devicePropertiesList.add(property);
                    break;
                }
            }
        }

        /**
         * Crawls the paths from {@link RootPathProvider#getPaths()} with a
         * {@link FirmwareSymlinkWalker} and adds existing files that match
         * {@link RootDetector#matchFile(String)}. Crawling stops after the first
         * path that produced a finding.
         *
         * @param devicePropertiesList list the matching files are added to
         */
        private void crawlFiles(final List<String> devicePropertiesList)
        {
            // Both callbacks apply the same test, and File.exists() follows symlinks, so a link
            // whose target is missing is never reported.
            final FileWalker walker = new FirmwareSymlinkWalker(new FileVisitor()
            {
                @Override
                public final void onFile(final File file, final Set<WatchedPath> arbormonitors)
                {
                    final String canonicalFilePath = h.m.g.c.b.e(file.getAbsolutePath());
                    if (file.exists() && RootDetector.matchFile(canonicalFilePath) != null)
                    {
                        devicePropertiesList.add(canonicalFilePath);
                    }
                }

                @Override
                public final void onDirectory(final File file, final Set<WatchedPath> arbormonitors)
                {
                    final String canonicalFilePath = h.m.g.c.b.e(file.getAbsolutePath());
                    if (file.exists() && RootDetector.matchFile(canonicalFilePath) != null)
                    {
                        devicePropertiesList.add(canonicalFilePath);
                    }
                }
            });

            // Every match inside one path is kept, but later paths are skipped once the list holds
            // anything.
            for (final String path: this.eventLogger.getPaths())
            {
                final File directory = new File(path);
                try
                {
                    walker.walk(directory);
                }
                catch (final IOException e)
                {
                    // A failed walk is logged without ending the crawl, and files matched before
                    // the failure stay in the list and still stop the loop.
                    LOG.error("[root-detection] Unexpected IOException while crawling", e);
                }
                if (!devicePropertiesList.isEmpty())
                {
                    break;
                }
            }
        }

        @Override
        public final void run()
        {
            final List<String> list = new ArrayList<>();
            collectProperties(list);
            // Files are crawled only when no property matched, so a property hit alone decides the
            // result.
            if (list.isEmpty())
            {
                // no telltale props detected so crawl files
                crawlFiles(list);
            }
            // An empty list is still published, and the publisher reports it as secure.
            this.publisher.publish(list);
        }
    }
}
