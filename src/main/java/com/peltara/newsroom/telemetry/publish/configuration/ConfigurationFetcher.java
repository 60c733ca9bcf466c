/*
 * Gathers configuration properties on a background thread and reconciles them with the stored
 * entries of the configuration scheme. investigateWithNew queues a FetchTask on a TaskExecutor2
 * built from a single-thread executor and a single-thread scheduled executor. The task runs
 * Collector, writes properties through the ProfileListener, and deletes stored URIs that the
 * collection did not produce. It finishes with onRefreshScheme. close only sets a flag that blocks
 * later submissions; tasks already queued still run.
 */
package com.peltara.newsroom.telemetry.publish.configuration;

import com.peltara.androidcommons.util.NamedThreadFactory;
import com.peltara.newsroom.ProfileListener;
import com.peltara.newsroom.investigation.Investigator;
import com.peltara.newsroom.investigation.Serializer;
import com.peltara.newsroom.util.TaskExecutor2;
import com.peltara.newsroom.util.TaskScheduler2;
import h.m.l.a.b;
import h.m.l.a.c;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ConfigurationFetcher implements Investigator<ConfigurationProperty2> {

    private static final b log = c.g(ConfigurationFetcher.class);
    private static final String SCHEME_NAME = ConfigurationFetcher.class.getName();
    private static final String SCHEDULED_NAME = "Scheduled" + ConfigurationFetcher.class.getName();

    private boolean stopped = false;

    private final TaskScheduler2 store;

    public ConfigurationFetcher() {
        this(Executors.newSingleThreadExecutor(new NamedThreadFactory(SCHEME_NAME)),
                Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(SCHEDULED_NAME)));
    }
    private ConfigurationFetcher(ExecutorService executor, ScheduledExecutorService scheduler_executor) {
        this.store = new TaskExecutor2(log, executor, scheduler_executor);
    }

    static String extractKey(URI uri) {
        return uri.getSchemeSpecificPart().substring(2);
    }
    /**
     * The three-argument URI constructor makes the key the scheme-specific part and quotes
     * characters that are illegal in a URI, so key ro.x gives configuration:ro.x.
     */
    static URI buildUri(String key) throws URISyntaxException {
        return new URI(ConfigurationSource2.SCHEME_NAME, key, null);
    }

    @Override
    public final void investigateWithNew(Map<URI, ConfigurationProperty2> existing,
                                         ProfileListener<ConfigurationProperty2> callback) {
        if (stopped) {
            return;
        }
        store.submit(new FetchTask(existing, callback));
    }

    @Override
    public final void investigateExisting(Map<URI, ConfigurationProperty2> existing,
                                          ProfileListener<ConfigurationProperty2> callback) {
        if (stopped) {
            return;
        }
        // A single-URI refresh only logs this warning; the callback is never invoked.
        log.warn("CONFIGURATION_SCHEME single URI refresh not supported yet");
    }

    @Override
    public void close() {
        stopped = true;
    }

    static final class FetchTask implements Runnable {
        public FetchTask(Map<URI, ConfigurationProperty2> entries,
                          ProfileListener<ConfigurationProperty2> callback) {
            this.entries = entries;
            this.callback = callback;
        }
        private final Map<URI,ConfigurationProperty2> entries;
        private final ProfileListener<ConfigurationProperty2> callback;
        @Override
        public final void run() {
            Map<String, String> data = new Collector().collect();
            for (Map.Entry<String, String> entry : data.entrySet()) {
                final URI uri;
                try {
                    uri = buildUri(entry.getKey());
                } catch (URISyntaxException e) {
                    log.error("Unexpected encoding exception", e);
                    continue;
                }
                // Removing each collected URI from the caller's map leaves only stored URIs that
                // the collection did not produce, and the loop below deletes those. New keys, and
                // stored entries with the same name, are written. A stored entry whose name is
                // null or differs from the key is left as it is.
                final ConfigurationProperty2 property = entries.remove(uri);
                boolean add = true;
                final String key = entry.getKey();
                if (property != null && key != null && !key.equals(property.name())) {
                    add = false;
                }
                if (add) {
                    final ConfigurationProperty2.Builder builder = new ConfigurationProperty2.Builder();
                    builder.withName(entry.getKey());
                    builder.withValue(entry.getValue());
                    final ConfigurationProperty2 p2 = builder.build();
                    try {
                        callback.onWrite(uri, p2);
                    } catch (Serializer.SerializationException e) {
                        // A failed write is logged and the loop moves on to the next key.
                        log.error("Unable to serialize", e);
                    }
                }
            }
            // entries not present in the collected data are removed
            entries.size();
            for (URI uri : entries.keySet()) {
                callback.onDelete(uri);
                extractKey(uri);
            }
            // Sent last, after all writes and deletes. This holds even when the collection
            // returned nothing, in which case every stored entry was deleted first.
            callback.onRefreshScheme(ConfigurationSource2.SCHEME_NAME);
        }
    }

}
