/*
 * Turns an arbitrary Wire message into a Metron Event and hands it to a dispatcher. A public send
 * takes the type's registered config, or for sendHighPriority a copy forced to high priority with
 * dedup off. sendMessage then drops disabled types, hashes the message, and skips a deduped type
 * whose hash matches the last one stored in SharedPreferences. buildEvent serializes the message
 * and gzips it for some types, and sendOrEnqueue dispatches the event and stores the new hash on
 * success. Both dispatchers are created lazily, and listeners are told of attachment at
 * construction and of each event before dispatch.
 */
package com.peltara.metronclient;

import android.content.Context;
import android.content.SharedPreferences;

import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.Stats;
import com.peltara.androidcommons.util.DateParser;
import com.peltara.bluffdale.messages.types.ConfigurationManifest;
import com.peltara.bluffdale.messages.types.FilesystemsManifest;
import com.peltara.bluffdale.messages.types.LoadedLibrariesManifest;
import com.peltara.commonplatform.Components;
import com.peltara.metron.Event;
import com.peltara.metronclient.dispatch.DispatcherFactory;
import com.peltara.metronclient.dispatch.MetronDispatcher;
import com.peltara.restclient.RestClientFactory;
import com.squareup.wire.Message;

import okio.ByteString;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.io.output.ByteArrayOutputStream;

/**
 * Entry point for Metron customers to send a message of an arbitrary Wire message type.
 */
public class MetronEventSender {

    private static final h.m.l.a.b LOGGER = h.m.l.a.c.g(MetronEventSender.class);

    /**
     * These start null and are created on first use by getDefaultSender and getHighPrioritySender,
     * so read them through those getters.
     */
    private MetronDispatcher defaultSender;
    private MetronDispatcher highPrioritySender;
    private final MetronConfigRegistry configs;
    private final HasherRegistry hashers;
    private final DispatcherFactory senderFactory;
    /**
     * Stores one int per event type under "hashcode.<eventType>", the hash of the last message of
     * that type that was sent or enqueued.
     */
    private final SharedPreferences prefs;
    private final Stats analytics;
    private final MetronMetadataProvider metadataFactory;
    private Set<MetronSenderListener> listeners;

    // Message types whose payload is gzip-compressed before sending
    private static Set<Class<? extends Message>> COMPRESSED_TYPES = new HashSet<>(Arrays
            .asList(ConfigurationManifest.class, FilesystemsManifest.class, LoadedLibrariesManifest
                    .class));

    /**
     * Takes the config and hasher registries from MetronComponent and stats from AnalyticsService
     * through Components.get, so both must be obtainable there before this runs. The same listener
     * set goes to the dispatcher factory and to this sender.
     */
    public MetronEventSender(Context context, RestClientFactory restFactory,
                             Set<MetronSenderListener> metronListeners) {
        this(Components.get(MetronComponent.class).configRegistry(),
                Components.get(MetronComponent.class).hasherRegistry(),
                new DispatcherFactory(context, restFactory, metronListeners),
                context.getSharedPreferences("MetronEventSender.", Context.MODE_PRIVATE),
                Components.get(AnalyticsService.class).stats(),
                new PlaceholderHasher(),
                new MetronMetadataProvider(context),
                metronListeners);
    }

    private MetronEventSender(MetronConfigRegistry configs, HasherRegistry hashers, DispatcherFactory
            senderFactory,
                             SharedPreferences prefs, Stats analytics, PlaceholderHasher phh,
                             MetronMetadataProvider factory,
                             Set<MetronSenderListener> metronListeners) {
        this.configs = configs;
        this.hashers = hashers;
        this.senderFactory = senderFactory;
        this.prefs = prefs;
        this.analytics = analytics;
        metadataFactory = factory;
        this.listeners = metronListeners;
        // Listeners are told about the sender only after every field is assigned, so a listener
        // can already call into it from onSenderAttached.
        for (MetronSenderListener l : metronListeners) {
            l.onSenderAttached(this);
        }
    }

    private int getStoredHash(String type) {
        // With nothing stored for the type this returns 0; for example, type "login" reads the key
        // "hashcode.login".
        return prefs.getInt("hashcode." + type, 0);
    }

    private void storeHash(String type, int hash) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getStoredHash already sees the new value.
        prefs.edit().putInt("hashcode." + type, hash).apply();
    }

    private boolean isDuplicate(int hash, String eventType) {
        // Only the most recent hash per type is compared, so a message equal to one sent two sends
        // earlier is still sent. With no stored value, a hash of 0 counts as a duplicate.
        return hash == getStoredHash(eventType);
    }

    private MetronDispatcher getDefaultSender() {
        if (defaultSender == null) {
            defaultSender = senderFactory.createDispatcher();
        }
        return defaultSender;
    }

    private MetronDispatcher getHighPrioritySender() {
        if (highPrioritySender == null) {
            highPrioritySender = senderFactory.createPriorityDispatcher();
        }
        return highPrioritySender;
    }

    /**
     * The sender chosen here is used for both the immediate attempt and the batch fallback in
     * sendOrEnqueue.
     */
    private MetronDispatcher senderFor(boolean expedite) {
        if (expedite) {
            return getHighPrioritySender();
        } else {
            return getDefaultSender();
        }
    }

    private boolean sendOrEnqueue(MetronEventWrapper event, MetronConfig config, int hash) {
        // Listeners hear of the event before any dispatch attempt, so they are notified even when
        // the immediate send and the enqueue both fail.
        notifyListeners(event.getEvent().event_type);
        boolean expedite = config.isHighPriority();
        MetronDispatcher sender = senderFor(expedite);
        // High-priority events first try sendMessage. On success the hash is stored and the method
        // returns true. Otherwise the failure is counted and control falls through to the batch
        // path on the same high-priority dispatcher.
        if (expedite) {
            boolean sent = false;
            if (sender.sendMessage(event)) {
                sent = true;
                // Counter names follow metron.<channel>.<eventType>.<outcome>. For channel "app"
                // and type "login", a successful immediate send bumps
                // metron.app.login.highpriority.immediatesend and then
                // metron.app.login.highpriority. Locale.ENGLISH keeps the formatting independent
                // of the device locale.
                analytics.increment(String.format(Locale.ENGLISH,
                        "metron.%s.%s.highpriority.immediatesend",
                        config.getChannel(),
                        config.getEventType()));
            } else {
                analytics.increment(String.format(Locale.ENGLISH,
                        "metron.%s.%s.highpriority.immediatesend.failed",
                        config.getChannel(),
                        config.getEventType()));
            }
            if (sent) {
                storeHash(config.getEventType(), hash);
                analytics.increment(String.format(Locale.ENGLISH,
                        "metron.%s.%s.highpriority",
                        config.getChannel(),
                        config.getEventType()));
                return true;
            } else {
                analytics.increment(String.format(Locale.ENGLISH,
                        "metron.%s.%s.highpriority.failed",
                        config.getChannel(),
                        config.getEventType()));
            }
        }
        // Normal events, and urgent ones whose immediate send failed, go out as a one-element
        // batch. The hash is stored only when sendBatch returns without MetronSenderException, so
        // a failed enqueue leaves the earlier hash in place.
        try {
            List<MetronEventWrapper> list = new LinkedList<>();
            list.add(event);
            sender.sendBatch(list);
            storeHash(config.getEventType(), hash);
            analytics.increment(String.format(Locale.ENGLISH,
                    "metron.%s.%s.enqueued",
                    config.getChannel(),
                    config.getEventType()));
            return true;
        } catch (MetronSenderException e) {
            LOGGER.error("[Metron-Client] Unable to queue and dispatch metron message: " +
                    config.getEventType(), e);
            // When expedite is set, the failure counter names the high-priority variant, for
            // example metron.app.login.highpriority.enqueue.failed.
            analytics.increment(expedite ? String.format(Locale.ENGLISH,
                    "metron.%s.%s.highpriority.enqueue.failed",
                    config.getChannel(),
                    config.getEventType()) :
                    String.format(Locale.ENGLISH,
                            "metron.%s.%s.enqueue.failed",
                            config.getChannel(),
                            config.getEventType()));
        }
        return false;
    }

    private boolean shouldSend(MetronConfig config, int hash) {
        // A config without dedup always passes. A deduped config passes only when the hash differs
        // from the stored one; otherwise the .deduped counter is bumped and the message is
        // dropped.
        if (!config.isDeduped() || !isDuplicate(hash, config.getEventType())) {
            return true;
        }
        config.getEventType();
        analytics.increment(String.format(Locale.ENGLISH,
                "metron.%s.%s.deduped",
                config.getChannel(),
                config.getEventType()));
        return false;
    }

    private static boolean isSerializable(MetronConfig config, Message message) {
        // Only the enabled flag decides. Unregistered types come back from the registry disabled,
        // so they stop here.
        if (!config.isEnabled()) {
            message.getClass().getCanonicalName();
            return false;
        }
        return true;
    }

    private boolean sendMessage(Message message, MetronConfig config) {
        if (!isSerializable(config, message)) {
            return false;
        }
        // The registry falls back to a WireMessageSizer when no registered hasher supports the
        // class, so a hasher is always returned.
        MessageHasher hasher = hashers.hasherFor(message.getClass());
        int hash = hasher.hash(message);
        if (shouldSend(config, hash)) {
            // The hash computed above is stored only if sendOrEnqueue succeeds.
            return sendOrEnqueue(buildEvent(message, config), config, hash);
        } else {
            return false;
        }
    }

    private boolean send(Message message, boolean highPriority) {
        MetronConfig config;
        // High priority is set on a rebuilt copy with dedup off, so an urgent send is never
        // dropped as a duplicate and the registered config stays unchanged. The enabled flag
        // carries over, so sendHighPriority on an unregistered type still returns false.
        if (highPriority) {
            MetronConfig.Builder builder = MetronConfig.toBuilder(configs.configFor(message.getClass()));
            builder.highPriority(true);
            builder.deduped(false);
            config = builder.build();
        } else {
            config = configs.configFor(message.getClass());
        }
        return sendMessage(message, config);
    }

    private MetronEventWrapper buildEvent(Message message, MetronConfig config) {
        Event.Builder eventBuilder = new Event.Builder();
        // The message is serialized once, and these bytes feed either gzip or the raw payload.
        byte[] messageBytes = message.toByteArray();
        // Each event gets a fresh random UUID as event_id and the current time, formatted by
        // DateParser, as its timestamp; channel and event_type come from config.
        eventBuilder.event_id(UUID.randomUUID().toString());
        eventBuilder.event_type(config.getEventType());
        eventBuilder.channel(config.getChannel());
        eventBuilder.timestamp(DateParser.format(new Date(System.currentTimeMillis())));

        boolean sendCompressed = false;
        // Membership is tested on the exact runtime class, so compression applies only to the
        // three manifest message types in COMPRESSED_TYPES.
        if (COMPRESSED_TYPES.contains(message.getClass())) {
            try {
                ByteArrayOutputStream bytesOut = new ByteArrayOutputStream(messageBytes.length);
                GZIPOutputStream gzip = new GZIPOutputStream(bytesOut);
                gzip.write(messageBytes, 0, messageBytes.length);
                // Closing the gzip stream writes its remaining data and trailer into bytesOut,
                // which is why toByteArray is called after close.
                gzip.close();
                ByteString byteStrings = ByteString.of(bytesOut.toByteArray());
                eventBuilder.event_data(byteStrings);
                sendCompressed = true;
            } catch (IOException e) {
                LOGGER.error(String.format("%s Failed to compress data for metron %s",
                        "[Metron-Client]", config.getEventType()), e);
            }
        }
        if (!sendCompressed) {
            eventBuilder.event_data(ByteString.of(messageBytes));
        }
        // metadataFactory is told whether the payload ended up compressed. build then runs the
        // required-field check on channel, event_type and event_data, and event_data is always set
        // by this point.
        eventBuilder.metadata(metadataFactory.buildMetadata(sendCompressed));
        MetronEventWrapper eventWrapper = new MetronEventWrapper(eventBuilder.build());

        String eventType = eventWrapper.getEvent().event_type;
        String channel = eventWrapper.getEvent().channel;
        String eventId = eventWrapper.getEvent().event_id;
        return eventWrapper;
    }

    private void notifyListeners(String eventType){
        for (MetronSenderListener l : listeners) {
            l.onEventEnqueued(eventType);
        }
    }

    /**
     * Clears all stored hashes.
     */
    public void clearStoredHashes() {
        // Clears the whole "MetronEventSender." preferences file, which in this class holds only
        // the per-type hashes, so every deduped type sends its next message.
        prefs.edit().clear().apply();
    }

    /**
     * Queries the default sender to see if its queue is empty.
     * @return true if the default sender's queue is empty.
     */
    public boolean isAvailable() {
        // Creates the default dispatcher if this is its first use.
        return getDefaultSender().isQueueEmpty();
    }

    /**
     * Returns true once the event is sent or enqueued, and false when the type is disabled,
     * deduped or its enqueue failed.
     */
    public boolean send(Message message) {
        return send(message, false);
    }

    /**
     * Sends with high priority and no dedup, but still returns false for a disabled or
     * unregistered type.
     */
    public boolean sendHighPriority(Message message) {
        return send(message, true);
    }

    static final class PlaceholderHasher {};

}
