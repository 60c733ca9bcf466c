/*
 * Defines the push command "phone_home" on the default channel. Running it triggers two separate
 * check-ins: an immediate device check-in schedule, then a ping check-in. The two schedulers are
 * resolved from the component registry once, in the public constructor, and kept for the life of
 * the instance. The command options are never read, so a null or a filled-in payload has the same
 * effect. Every call requests both check-ins again; nothing here stops repeated commands from
 * scheduling again.
 */
package com.peltara.sdkcoresecurity.internal.push.command;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.peltara.commonplatform.Components;
import com.peltara.devicecheckin.DeviceCheckInComponent;
import com.peltara.devicecheckin.DeviceCheckInScheduler;
import com.peltara.micropush.CertificateKey;
import com.peltara.micropushcommandcore.CommandSpec;
import com.peltara.pingcheckin.PingCheckinComponent;
import com.peltara.pingcheckin.scheduling.CheckinTaskExecutor;

import org.json.JSONObject;

/**
 * The command used to ask the SDK to checkin.
 */
public final class PhoneHomeCommand implements CommandSpec {

    private final CheckinTaskExecutor pingCheckInScheduler;
    private final DeviceCheckInScheduler deviceCheckInScheduler;

    public PhoneHomeCommand() {
        this(Components.get(PingCheckinComponent.class).getCheckinExecutor(),
            Components.get(DeviceCheckInComponent.class).getDeviceCheckInScheduler());
    }

    @VisibleForTesting
    private PhoneHomeCommand(
        @NonNull CheckinTaskExecutor pingCheckInScheduler,
        @NonNull DeviceCheckInScheduler deviceCheckInScheduler
    ) {
        this.pingCheckInScheduler = pingCheckInScheduler;
        this.deviceCheckInScheduler = deviceCheckInScheduler;
    }

    @NonNull
    @Override
    public final String getName() {
        return "phone_home";
    }

    @NonNull
    @Override
    public final CertificateKey getChannel() {
        CertificateKey channel = CommandSpec.DEFAULT_CHANNEL;
        return channel;
    }

    @Override
    public final void execute(@Nullable JSONObject options) {
        // The device check-in is requested before the ping check-in, and both are requested on
        // every call.
        deviceCheckInScheduler.scheduleImmediate();
        pingCheckInScheduler.scheduleCheckin();
    }
}
