package com.peltara.manifestmanagercore.newsroom.metron;

import androidx.annotation.NonNull;

import com.peltara.bluffdale.messages.types.BinaryManifest;
import com.peltara.commonplatform.Components;
import com.peltara.metronclient.MetronComponent;
import com.peltara.metronclient.MetronEventSender;
import com.peltara.newsroom.filter.ManifestFilter;

/**
 * The filter's accept decision is the Metron send result: a manifest counts as accepted only when
 * send() returns true.
 */
public final class MetronManifestSink implements ManifestFilter {
    private final MetronEventSender metronEventSender;

    /**
     * Constructor using the components publicly available {@link MetronEventSender}.
     */
    public MetronManifestSink() {
        // Requires MetronComponent to be registered with Components before this constructor runs.
        this(Components.get(MetronComponent.class).metronSender());
    }

    private MetronManifestSink(@NonNull MetronEventSender metronEventSender) {
        this.metronEventSender = metronEventSender;
    }

    /**
     * Nothing to prepare. Sending happens per manifest in accepts().
     */
    @Override
    public final void prepare() {
    }

    @Override
    public final boolean accepts(BinaryManifest manifest) {
        return metronEventSender.send(manifest);
    }

}
