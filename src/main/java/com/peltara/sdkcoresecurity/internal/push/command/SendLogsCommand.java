/*
 * Defines the push command "send_logs". Each execute() reads an optional "max_size" from the
 * options and then starts a new background thread that asks the LogManager to submit the device
 * log with that limit. The static getLogManager accessor lets LogUploadRunnable reach the manager.
 * Repeated commands each start their own thread.
 */
package com.peltara.sdkcoresecurity.internal.push.command;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.peltara.commonplatform.Components;
import com.peltara.logmanagercore.LogManager;
import com.peltara.logmanagercore.LogComponent;
import com.peltara.micropush.CertificateKey;
import com.peltara.micropushcommandcore.CommandSpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The command used to ask the SDK to send logs.
 */
public final class SendLogsCommand implements CommandSpec {

    private final LogManager logManager;

    private int maxLogSize;

    public SendLogsCommand() {
        this(Components.get(LogComponent.class).getLogManager());
    }

    @VisibleForTesting
    private SendLogsCommand(@NonNull LogManager logManager) {
        this.logManager = logManager;
        this.maxLogSize = 1048576;
    }

    public static final LogManager getLogManager(SendLogsCommand command) {
        return command.logManager;
    }

    @NonNull
    @Override
    public final String getName() {
        return "send_logs";
    }

    @NonNull
    @Override
    public final CertificateKey getChannel() {
        CertificateKey channel = CommandSpec.DEFAULT_CHANNEL;
        return channel;
    }

    @Override
    public final void execute(@Nullable JSONObject options) {
        // 1048576 is 1024 × 1024. It is used when options are null or "max_size" cannot be read as
        // an int.
        int maxSize = 1048576;
        if (options != null) {
            try {
                // For example, {"max_size": 2048} gives 2048. {} or {"max_size": "x"} throws
                // JSONException, and the default is kept.
                maxSize = options.getInt("max_size");
            } catch (JSONException e) {
                // Keep the default size.
            }
        }
        this.maxLogSize = maxSize;
        (new Thread(new LogUploadRunnable(this, maxSize))).start();
    }
}
