/*
 * Defines the push command "upload_manifests" on the default channel. Running it asks two
 * schedulers for one-shot runs: first device data, then manifests, each called with true. Both
 * schedulers are looked up from the component registry in the public constructor and kept for the
 * life of the instance. Options are ignored, so every call, with or without a payload, requests
 * both runs again.
 */
package com.peltara.sdkcoresecurity.internal.push.command;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.peltara.commonplatform.Components;
import com.peltara.devicedata.DeviceDataComponent;
import com.peltara.devicedata.DeviceDataScheduler;
import com.peltara.manifestmanagercore.ManifestComponent;
import com.peltara.manifestmanagercore.ManifestScheduler;
import com.peltara.micropush.CertificateKey;
import com.peltara.micropushcommandcore.CommandSpec;

import org.json.JSONObject;

/**
 * The command used to ask the SDK to upload manifests.
 */
public final class UploadManifestsCommand implements CommandSpec {

    @NonNull
    private static final String COMMAND_NAME = "upload_manifests";

    private final DeviceDataScheduler deviceDataScheduler;
    private final ManifestScheduler manifestScheduler;

    /**
     * Builds a command that schedules device data and manifest uploads
     */
    public UploadManifestsCommand() {
        this(Components.get(DeviceDataComponent.class).getDeviceDataScheduler(),
            Components.get(ManifestComponent.class).getManifestScheduler());
    }

    @VisibleForTesting
    private UploadManifestsCommand(@NonNull DeviceDataScheduler deviceDataScheduler,
            @NonNull ManifestScheduler manifestScheduler) {
        this.deviceDataScheduler = deviceDataScheduler;
        this.manifestScheduler = manifestScheduler;
    }

    @NonNull
    @Override
    public final String getName() {
        return COMMAND_NAME;
    }

    @NonNull
    @Override
    public final CertificateKey getChannel() {
        CertificateKey channel = CommandSpec.DEFAULT_CHANNEL;
        return channel;
    }

    @Override
    public final void execute(@Nullable JSONObject optionalData) {
        // The device data run is requested before the manifest run. Neither call depends on the
        // other's result.
        this.deviceDataScheduler.scheduleOneShot(true);
        this.manifestScheduler.scheduleOneShot(true);
    }
}
