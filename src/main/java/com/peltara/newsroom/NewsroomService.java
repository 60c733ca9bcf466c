/*
 * Runs profile collection per URI scheme: handlers maps each scheme to an investigator, a
 * serializer and a profile class, and listener sources attach to schemes through the Cache. Every
 * database read, write, delete and investigation runs inside a task submitted to the
 * TaskScheduler2 built from an executor and a scheduler. Refresh tasks deserialize stored bytes
 * and pass them to the scheme's investigator, whose ProfileCallbacks queue writes, deletes and
 * re-reads; a ReadTask pushes the deserialized map to each listener of the scheme. Schemes must be
 * registered before their listeners, and refresh calls do nothing until activate and after close.
 */
package com.peltara.newsroom;

import android.database.sqlite.SQLiteAccessPermException;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteException;

import com.peltara.androidcommons.util.FileHelper;
import com.peltara.androidcommons.util.NamedThreadFactory;
import com.peltara.newsroom.resource.Cache;
import com.peltara.newsroom.resource.ResourceSource;
import com.peltara.newsroom.util.TaskExecutor2;
import com.peltara.newsroom.util.TaskScheduler2;
import com.peltara.newsroom.notifier.Notifier;
import com.peltara.newsroom.investigation.Investigator;
import com.peltara.newsroom.investigation.Serializer;
import com.peltara.newsroom.listener.ChangeDispatcher;
import com.peltara.newsroom.storage.CaseFileStore;
import com.peltara.newsroom.storage.ProfileMap;

import java.io.Closeable;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * <p>
 * Implementation of a top-level collection
 * </p>
 * <p/>
 * <p>
 * Responsible for:
 * <ol>
 * <li> Invoking active investigations of collected data</li>
 * <li> Incorporating case files into existing data</li>
 * <li> Distributing the data to consumers on change</li>
 * </ol>
 * </p>
 *
 */
public class NewsroomService implements SchemeRegistry, Closeable {
	private static final h.m.l.a.b LOG = h.m.l.a.c.g(NewsroomService.class);
    
    /**
     * Returns the listener hub for newsroom.
     *
     * @return the listener hub
     */
    public ChangeDispatcher getListenerHub() {
        return listenerHub;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Force a refresh for the specified URI. This method will cause an asynchronous deserialization and notification
     * to all listeners registered to the scheme
     *
     * @param uri String representation of the URI
     * @throws URISyntaxException if it doesn't fit the standard
     */
    public void refresh(String uri) throws URISyntaxException {
        // When inactive the string is never parsed, so even a malformed uri returns silently
        // instead of throwing.
        if (!isActive()) {
            LOG.error("[Newsroom] Is not active or closed, will not refresh for {}", uri);
            return;
        }
        final URI representation = new URI(uri);

        // The scheme part selects the handler; for example "package:com.example.app" looks up
        // "package".
        SchemeHandler<?> handler = handlers.get(representation.getScheme());
        if (handler == null) {
            throw new UnknownSchemeException(representation.toString());
        }
        // This method only validates and queues; deserialization and investigation happen later on
        // the executor.
        executor.submit(new UriRefreshTask<>(representation, handler));
    }

    /**
     * Force a refresh for every URI having the specified scheme. This method will cause an asynchronous
     * investigation of the stored profiles of the scheme
     *
     * @param scheme The scheme to refresh.
     * @throws UnknownSchemeException if it doesn't fit the standard
     */
    public void refreshScheme(String scheme) throws UnknownSchemeException {
        if (!isActive()) {
            LOG.error("[Newsroom] Is not active or closed, will not refresh for {}", scheme);
            return;
        }
        SchemeHandler<?> handler = handlers.get(scheme);
        if (handler == null) {
            throw new UnknownSchemeException(scheme);
        }
        // Unlike refresh, the argument is used as the scheme name directly, with no URI parsing.
        executor.submit(new SchemeRefreshTask<>(scheme, handler));
    }

    @Override
    public boolean isRegistered(String scheme) {
        return handlers.containsKey(scheme);
    }

    @Override
    public boolean isTypeMatch(String scheme, Class<?> clazz) {
        SchemeHandler<?> handler = handlers.get(scheme);
        if(handler == null) {
            return false;
        }
        // The registered type must be the given class or one of its supertypes; for example, a
        // handler registered for ApkProfile matches ApkProfile and any subclass.
        return handler.type.isAssignableFrom(clazz);
    }

    /**
     * Registers a single Investigator class with the
     * scheme system.
     *
     * @param scheme       the URI scheme to match
     * @param investigator the investigator implementation to use
     */
    public <T> void register(String scheme, Investigator<T> investigator, Serializer<T> serializer, Class<T> type) {
        // A second registration under the same scheme throws instead of replacing the first
        // handler.
        if (handlers.containsKey(scheme)) {
            throw new NewsroomException("Scheme " + scheme + " already registered");
        }
        handlers.put(scheme, new SchemeHandler<>(investigator, serializer, type));
    }

    @Override
    public void close() {
        // Clearing active first stops later refresh, refreshScheme and registerListener calls from
        // queuing work; closeQuietly is then applied to the executor, the cache and each
        // investigator in turn.
        active = false;
        FileHelper.closeQuietly(executor);
        FileHelper.closeQuietly(paperDelivery);
        for (SchemeHandler<?> handler : handlers.values()) {
            FileHelper.closeQuietly(handler.investigator);
        }
    }

    /**
     * Registers a listener source for the schemes it names.
     *
     * @param source the current source
     * @return this object, for chaining
     */
    public <T> NewsroomService registerListener(ResourceSource<T> source, Class<T> type) {
        // Listeners are recorded in the Cache even while the service is inactive; if the cache is
        // not open it only logs, then continues to the active check.
        Cache paperDelivery = this.paperDelivery;
        if (!paperDelivery.open) {
            Cache.LOG.error("PaperDelivery is out of business, will not register: {} for: {}", source, type);
        } else {
            for (String scheme : source.getNames()) {
                // Each scheme the source names must be registered with a compatible type, or
                // NewsroomException is thrown; schemes earlier in the list that passed keep the
                // listener already added.
                if (!paperDelivery.files.isRegistered(scheme)) {
                    throw new NewsroomException(String.format("Unregistered scheme %s", scheme));
                }
                if (!paperDelivery.files.isTypeMatch(scheme, type)) {
                    throw new NewsroomException(String.format("Scheme %s does not match type %s", scheme, type));
                }
                // The store holds a raw collection of sources per scheme, and the first source for
                // a scheme creates it; a source registered twice is stored, and later loaded,
                // twice.
                Collection listeners = (Collection) paperDelivery.store.values.get(scheme);
                if (listeners == null) {
                    listeners = new ArrayList<>();
                    paperDelivery.store.values.put(scheme, listeners);
                }
                listeners.add(source);
            }
        }
        // While inactive no read is queued; listeners get data only from a later ReadTask, such as
        // one queued by an investigator's onRefreshScheme callback.
        if (!active) {
            return this;
        }
        //If it is active, we should read at least these schemes but only these.
        for (String scheme : source.getNames()) {
            @SuppressWarnings("unchecked")
            SchemeHandler<? extends T> handler = (SchemeHandler<? extends T>)handlers.get(scheme);
            // The read is queued even if the cache was found closed above; ReadTask then logs and
            // drops the loaded map.
            executor.submit(new ReadTask<>(scheme, handler));
        }
        return this;
    }
    
	public void activate() {
		// Nothing is queued here; the flag only lets refresh, refreshScheme and registerListener
		// start submitting tasks.
		this.active = true;
	}
	
    private final CaseFileStore database;
    private final Notifier failureHandler;
    /**
     * Scheme name to handler; entries are added only by register, and tasks and callbacks read
     * them by name.
     */
    private final Map<String,SchemeHandler<?>> handlers = new HashMap<>();
    private final TaskScheduler2 executor;
    private final Cache paperDelivery;
    private final ChangeDispatcher listenerHub;
    
	/**
	 * Starts false, is set by activate and is cleared by close.
	 */
	private boolean active = false;

    /**
     * Creates a new object with the specified read/write database
     *
     * @param database The read/write database
     */
    public NewsroomService(CaseFileStore database, Notifier notifier) {
        // The public constructor supplies two named single-thread executors, one of them
        // scheduled.
        this( database
                , Executors.newSingleThreadExecutor(new NamedThreadFactory("NewsroomServiceThread"))
                , Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("ScheduledNewsroomServiceThread"))
                , notifier
                );
    }

    /**
     * Creates a new object that executes the tasks using the provided executor
     */
    protected NewsroomService(CaseFileStore database, ExecutorService executor, ScheduledExecutorService scheduler,
            Notifier failureHandler) {
        this.database = database;
        this.executor = new TaskExecutor2(LOG, executor, scheduler);
        paperDelivery = new Cache(this);
        listenerHub = new ChangeDispatcher(this);
        this.failureHandler = failureHandler;
    }

    /**
     * Converts stored bytes per URI; mode decides what happens to entries that fail to
     * deserialize: INCLUDE_MISSING keeps the URI with a null value, and any other mode, such as
     * SKIP_MISSING, drops it. For example, two stored URIs with one corrupt entry yield one entry
     * under SKIP_MISSING and two entries, one of them null, under INCLUDE_MISSING.
     */
    private static <T> Map<URI,T> deserializeAll(ProfileMap newCases, Serializer<T> serializer, int mode) {
        Map<URI,T> parsed = new HashMap<>();

        for (Map.Entry<URI,byte[]> profile : newCases.entrySet()) {
            try {
                parsed.put(profile.getKey(), serializer.deserialize(profile.getValue()));
            } catch (Serializer.SerializationException ex) {
                LOG.error("[Newsroom] Couldn't deserialize profile for URI " + profile.getKey(), ex);
                switch (mode) {
                    case FetchMode.INCLUDE_MISSING:
                        parsed.put(profile.getKey(), null);
                        break;
                    default:
                        break;
                }
            }
        }

        return parsed;
    }

    protected static final class FetchMode {
        public static final int INCLUDE_MISSING = 1;
        public static final int SKIP_MISSING = 2;
    }

    /**
     * Handed to investigators; each callback only queues a task on the executor. onWrite
     * serializes on the caller's thread, so a SerializationException reaches the investigator and
     * no task is queued.
     */
    final class ProfileCallbacks<T> implements ProfileListener<T> {
        private final Serializer<T> serializer;
        public ProfileCallbacks(Serializer<T> serializer) {
            this.serializer = serializer;
        }

        @Override
        public final void onRefreshScheme(String scheme) {
            // The handler is looked up again by name, so this callback can queue a read of any
            // registered scheme, not only the one being investigated.
            @SuppressWarnings("unchecked")
            SchemeHandler<T> handler = (SchemeHandler<T>)handlers.get(scheme);
            executor.submit(new ReadTask<>(scheme, handler));
        }

        @Override
        public final void onDelete(URI uri) {
            executor.submit(new DeleteTask(uri));
        }

        @Override
        public final void onWrite(URI uri, T profile) throws Serializer.SerializationException {
            executor.submit(new WriteTask(uri, serializer.serialize(profile)));
        }
    }

    final class ReadTask<T> implements Runnable {
        private final String scheme;
        private final SchemeHandler<T> handler;
        public ReadTask(String scheme, SchemeHandler<T> handler) {
            this.scheme = scheme;
            this.handler = handler;
        }
        @Override
        public final void run() {
            try {
                // SKIP_MISSING keeps entries that fail to deserialize out of what listeners
                // receive.
                Map<URI,T> loaded = deserializeAll(database.loadByPrefix(scheme), handler.serializer, FetchMode.SKIP_MISSING);
                // Listeners get a read-only view, so no source can change the map that the next
                // source receives.
                Map<URI,T> unmodifiableMap = (Map<URI,T>)Collections.unmodifiableMap(loaded);
                Cache cache = paperDelivery;
                Class<T> type = handler.type;
                if (!cache.open) {
                    Cache.LOG.error("PaperDelivery is out of business, will not register: {} for: {}",
                            scheme, Arrays.toString(unmodifiableMap.values().toArray()));
                    return;
                }
                // A type mismatch throws ClassCastException out of run, since this method catches
                // only SQLite exceptions.
                if (!cache.files.isTypeMatch(scheme, type)) {
                    throw new ClassCastException(String.format("Scheme %s does not match type %s", scheme, type));
                }
                // With no listeners for the scheme it only logs, and the loaded data is discarded.
                Collection listeners = (Collection) cache.store.values.get(scheme);
                if (listeners == null) {
                    Cache.LOG.error("[Newsroom] No listeners found for scheme {}", scheme);
                    return;
                }
                for (ResourceSource listener : (Collection<ResourceSource>) listeners) {
                    listener.load(unmodifiableMap);
                }
            } catch (SQLiteAccessPermException | SQLiteCantOpenDatabaseException e) {
                LOG.error("[Newsroom] Access Permission Exception reading database: {}", e.getMessage());
                failureHandler.report();
            } catch (android.database.sqlite.SQLiteException ex) {
                LOG.error("[Newsroom] Exception reading database: {}", ex.getMessage());
            }
        }
    }

    final class DeleteTask implements Runnable {
        private final URI uri;

        public DeleteTask(URI uri) {
            this.uri = uri;
        }
        @Override
        public final void run() {
            // This task catches nothing, so any exception from deleteByUri propagates out of run.
            database.deleteByUri(uri);
        }
    }

    final class WriteTask implements Runnable {
        /**
         * Each WriteTask carries one URI with its already serialized bytes and saves them through
         * saveAll.
         */
        private final ProfileMap profiles = new ProfileMap();
        public WriteTask(URI uri, byte[] serializedProfile) {
            profiles.put(uri, serializedProfile);
        }
        @Override
        public final void run() {
            try {
                database.saveAll(profiles);
            } catch (SQLiteAccessPermException | SQLiteCantOpenDatabaseException e) {
                LOG.error("[Newsroom] Access Permission Exception writing to database: {}", e.getMessage());
                failureHandler.report();
            } catch (android.database.sqlite.SQLiteException ex) {
                LOG.error("[Newsroom] Exception writing to database: {}", ex.getMessage());
            }
        }
    }

    final class SchemeRefreshTask<T> implements Runnable {
        private final String scheme;
        private final SchemeHandler<T> handler;

        public SchemeRefreshTask(String scheme, SchemeHandler<T> handler) {
            this.scheme = scheme;
            this.handler = handler;
        }

        @Override
        public final void run() {
            // Callbacks bound to this scheme's serializer let the investigator queue writes,
            // deletes and re-reads.
            ProfileCallbacks<T> callbacks = new ProfileCallbacks<>(handler.serializer);
            try {
                // INCLUDE_MISSING keeps entries that fail to deserialize as null values, so
                // investigateWithNew still receives every stored URI.
                Map<URI,T> stored = deserializeAll(database.loadByPrefix(scheme), handler.serializer, FetchMode.INCLUDE_MISSING);
                handler.investigator.investigateWithNew(stored, callbacks);
            } catch (SQLiteAccessPermException | SQLiteCantOpenDatabaseException e) {
                LOG.error("[Newsroom] Access Permission Exception reading database: {}", e.getMessage());
                failureHandler.report();
            } catch (android.database.sqlite.SQLiteException ex) {
                LOG.error("[Newsroom] Exception reading database: {}", ex.getMessage());
            }
        }
    }

    final class UriRefreshTask<T> implements Runnable {
        private final URI uri;
        private final SchemeHandler<T> handler;

        public UriRefreshTask(URI uri, SchemeHandler<T> handler) {
            this.uri = uri;
            this.handler = handler;
        }

        @Override
        public final void run() {
            Map<URI,T> toRefresh;
            ProfileCallbacks<T> callbacks = new ProfileCallbacks<>(handler.serializer);
            ProfileMap newCases;

            try {

                //If nothing is stored for this scheme yet, investigate from scratch
                if(database.countByPrefix(uri.getScheme()) == 0) {
                    // When nothing is stored for the scheme, investigateWithNew runs with an empty
                    // map instead of investigating the single URI.
                    toRefresh = new HashMap<>();
                    handler.investigator.investigateWithNew(toRefresh, callbacks);
                    return;
                }

                // Only the rows for this exact URI are loaded.
                newCases = database.loadByUri(uri);
            } catch (SQLiteAccessPermException | SQLiteCantOpenDatabaseException e) {
                LOG.error("[Newsroom] Access Permission Exception reading database: {}", e.getMessage());
                failureHandler.report();
                // On any database error the refresh stops without calling the investigator.
                return;
            } catch (android.database.sqlite.SQLiteException ex) {
                LOG.error("[Newsroom] Exception reading database: {}", ex.getMessage());
                return;
            }

            // With no stored row the URI maps to null, for example {package:com.example.app=null},
            // so investigateExisting still receives the requested URI.
            if(newCases.isEmpty()) {
                toRefresh = new HashMap<>();
                toRefresh.put(uri, null);
            }
            else{
                // Stored bytes that fail to deserialize likewise become a null value for the URI.
                toRefresh = deserializeAll(newCases, handler.serializer, FetchMode.INCLUDE_MISSING);
            }
            // This call sits outside the try block, so exceptions thrown by the investigator are
            // not caught in this method.
            handler.investigator.investigateExisting(toRefresh, callbacks);
        }
    }

    /**
     * Holds one scheme's investigator, serializer and profile class; type is what isTypeMatch
     * checks classes against.
     */
    static final class SchemeHandler<T> {
        final Investigator<T> investigator;
        final Serializer<T> serializer;
        final Class<T> type;

        public SchemeHandler(Investigator<T> investigator, Serializer<T> serializer, Class<T> type) {
            this.investigator = investigator;
            this.serializer = serializer;
            this.type = type;
        }
    }
}
