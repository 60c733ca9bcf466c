/*
 * Defines the push command "queue_health" on the default channel. Its execute() does nothing and
 * ignores its options, so receiving this command has no effect within this class.
 */
package com.peltara.sdkcoresecurity.internal.push.command;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltara.micropush.CertificateKey;
import com.peltara.micropushcommandcore.CommandSpec;

import org.json.JSONObject;

public final class QueueHealthCommand implements CommandSpec {

    @NonNull
    @Override
    public final String getName() {
        return "queue_health";
    }

    @NonNull
    @Override
    public final CertificateKey getChannel() {
        CertificateKey channel = CommandSpec.DEFAULT_CHANNEL;
        return channel;
    }

    @Override
    public final void execute(@Nullable JSONObject options) {
        // Nothing to do for this command.
    }
}
