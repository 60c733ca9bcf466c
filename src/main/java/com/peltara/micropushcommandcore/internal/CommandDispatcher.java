/*
 * Routes incoming push commands to the registered command specs. At construction it snapshots the
 * command list from the component registry, derives the distinct certificate keys, and reads a day
 * limit. Each incoming command is dropped if older than that limit; otherwise every spec whose key
 * and name match runs with the payload.
 */
package com.peltara.micropushcommandcore.internal;

import com.peltara.androidcommons.util.TimeUtils;
import com.peltara.commonplatform.Components;
import com.peltara.micropush.CertificateKey;
import com.peltara.micropush.CommandProcessor;
import com.peltara.micropushcommandcore.CommandList;
import com.peltara.micropushcommandcore.CommandSpec;
import com.peltara.micropushcommandcore.MicropushCommandComponent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommandDispatcher implements CommandProcessor.CommandCallback {
    private static final h.m.l.a.b log = h.m.l.a.c.g(CommandDispatcher.class);
    final List<CommandSpec> commands;
    /**
     * Package-private so CommandFetcher can pass these keys to the client factory when it builds
     * the downloader.
     */
    final List<CertificateKey> types;
    private final int maxAgeDays;

    public CommandDispatcher() {
        this(Components.get(MicropushCommandComponent.class).getCommandList());
    }

    private CommandDispatcher(CommandList commandList) {
        this.commands = commandList.getCommands();
        this.types = collectKeys(this.commands);
        // The list's count value is what onCommand uses as the day limit for isOlderThanDays.
        this.maxAgeDays = commandList.getCount();
    }

    /**
     * Keeps first-seen order and drops duplicates by equals, so specs on keys A, B, A give [A, B].
     */
    private static List<CertificateKey> collectKeys(List<CommandSpec> list) {
        List<CertificateKey> keys = new ArrayList<>();
        for (CommandSpec spec : list) {
            CertificateKey key = spec.getChannel();
            if (!keys.contains(key)) {
                keys.add(key);
            }
        }
        return keys;
    }

    @Override
    public void onCommand(String channel, String issuer, String subject, JSONObject payload, long validFrom) {
        if (TimeUtils.isOlderThanDays(validFrom, this.maxAgeDays)) {
            log.warn("{} Micropush command is older than {} days. Hence we will skip processing it", "[CommandManager]", Integer.valueOf(this.maxAgeDays));
            return;
        }
        CertificateKey key = new CertificateKey(issuer, subject);
        try {
            String name = payload.getString("name");
            for (CommandSpec spec : this.commands) {
                // Matching is not exclusive: every spec with the same key and name runs, in list
                // order, and a command that matches none is ignored without a log line.
                if (spec.getChannel().equals(key) && spec.getName().equals(name)) {
                    spec.execute(payload);
                }
            }
        } catch (JSONException e) {
            // A payload without a string name lands here, so no spec runs for it.
            log.error("{} Unable to get name parameter from payload [" + payload + "]", "[CommandManager]", e);
        }
    }

    @Override
    public void onComplete() {
    }
}
