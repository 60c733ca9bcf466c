/*
 * Builds the metadata list attached to outgoing telemetry. It combines fixed platform and
 * compression entries, a per-device sequence number kept in private SharedPreferences, and
 * key-value pairs from the platform's MetronMetadata component. Each call to buildMetadata
 * advances the stored sequence, so calling it for anything other than a real send skips numbers.
 */
package com.peltara.metronclient;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.peltara.commonplatform.Components;
import com.peltara.metron.Metadata;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class MetronMetadataProvider {
    private static final String SHARED_PREFERENCES_NAME = "MetronEventSender.";
    private static final String SEQUENCE_KEY = "sequence";
    private final SharedPreferences preferences;
    private final MetronMetadata metadataSource;

    /**
     * Opens the private preferences file and looks up the metadata source through Components, so
     * MetronComponent must already be registered.
     */
    MetronMetadataProvider(Context context) {
        this(context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE),
                Components.get(MetronComponent.class).metronMetadata());
    }

    private MetronMetadataProvider(SharedPreferences preferences, MetronMetadata metadataSource) {
        this.preferences = preferences;
        this.metadataSource = metadataSource;
    }

    /**
     * Entries come in a fixed order: platform, compression ("gzip" or "none"), sequence, then
     * platform entries in the map's iteration order.
     */
    final List<Metadata> buildMetadata(boolean compressed) {
        List<Metadata> metadataList = new ArrayList<>();
        // Platform
        metadataList.add(new Metadata.Builder().key("telemetry.platform").value("android").build());
        // Compression
        metadataList.add(new Metadata.Builder().key("telemetry.compression")
                .value(compressed ? "gzip" : "none").build());
        // Sequence number
        Metadata.Builder metadataBuilder = new Metadata.Builder().key("telemetry.sequence");
        // Starts from 0 when no sequence has been stored, so the first call stores and reports
        // "1", the next "2", and so on.
        AtomicInteger sequenceNumber = new AtomicInteger(preferences.getInt(SEQUENCE_KEY, 0));
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // the value read on the next call is already incremented.
        preferences.edit().putInt(SEQUENCE_KEY, sequenceNumber.incrementAndGet()).apply();
        metadataList.add(metadataBuilder.value(String.valueOf(sequenceNumber.get())).build());
        // Metadata from platform
        if (metadataSource != null) {
            for (Map.Entry<String, String> metadataEntry : metadataSource.getMetaDataMap().entrySet()) {
                String value = metadataEntry.getValue();
                // TextUtils.isEmpty is true for both null and "", so such entries are dropped
                // rather than sent with a blank value.
                if (!TextUtils.isEmpty(value)) { // Don't worry about empty metadata values
                    metadataList.add(new Metadata.Builder().key(metadataEntry.getKey()).value(value).build());
                }
            }
        }
        return metadataList;
    }
}
