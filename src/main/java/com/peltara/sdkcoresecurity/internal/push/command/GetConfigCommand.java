/*
 * Defines the push command "get_config" on the default command channel. Running it asks the device
 * config scheduler for an immediate run. The scheduler is looked up once, in the public
 * constructor, so each instance keeps the scheduler it was built with. Any options sent with the
 * command are ignored.
 */
package com.peltara.sdkcoresecurity.internal.push.command;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.peltara.commonplatform.Components;
import com.peltara.deviceconfig.DeviceConfigComponent;
import com.peltara.deviceconfig.DeviceConfigScheduler;
import com.peltara.micropush.CertificateKey;
import com.peltara.micropushcommandcore.CommandSpec;

import org.json.JSONObject;

/**
 * The command used to ask the SDK to update its config.
 */
public final class GetConfigCommand implements CommandSpec {

    private final DeviceConfigScheduler deviceConfigScheduler;

    public GetConfigCommand() {
        this(Components.get(DeviceConfigComponent.class).getDeviceConfigScheduler());
    }

    @VisibleForTesting
    private GetConfigCommand(@NonNull DeviceConfigScheduler deviceConfigScheduler) {
        this.deviceConfigScheduler = deviceConfigScheduler;
    }

    @NonNull
    @Override
    public final String getName() {
        return "get_config";
    }

    @NonNull
    @Override
    public final CertificateKey getChannel() {
        CertificateKey channel = CommandSpec.DEFAULT_CHANNEL;
        return channel;
    }

    @Override
    public final void execute(@Nullable JSONObject options) {
        // Neither the options nor their absence affect what happens here; every call requests an
        // immediate schedule.
        deviceConfigScheduler.scheduleImmediate();
    }
}
