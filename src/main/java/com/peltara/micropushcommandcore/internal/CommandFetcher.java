/*
 * Runs one fetch-and-dispatch pass for push commands. It builds a downloader from the client
 * factory on first use, passing the dispatcher's certificate keys and a GUID source that supplies
 * none. It then hands the dispatcher to processCommands as the callback. Failures in either step
 * are logged and swallowed, so run returns normally to its caller.
 */
package com.peltara.micropushcommandcore.internal;

import android.content.Context;

import com.peltara.commonplatform.Components;
import com.peltara.micropush.CommandProcessor;
import com.peltara.micropush.GuidProvider;
import com.peltara.micropush.MicropushException;
import com.peltara.micropush.storage.MicropushClientFactory;
import com.peltara.micropushcommandcore.CommandRunner;
import com.peltara.micropushcommandcore.MicropushCommandFetcherService;
import com.peltara.restclient.LookoutRestException;
import com.peltara.restclient.RestClientComponent;
import com.peltara.restclient.loadshed.LoadShedException;

import java.io.IOException;
import java.security.cert.CertificateException;

public final class CommandFetcher implements CommandRunner {
    private static final h.m.l.a.b log = h.m.l.a.c.g(MicropushCommandFetcherService.class);
    private final MicropushClientFactory client;
    private final GuidProvider guidSource;
    private final CommandDispatcher dispatcher;
    private CommandProcessor downloader;

    public CommandFetcher(Context context) {
        this(new MicropushClientFactory(context, Components.get(RestClientComponent.class).getRestClientProvider()), new NoGuidSource(), new CommandDispatcher());
    }

    private CommandFetcher(MicropushClientFactory clientFactory, GuidProvider source, CommandDispatcher dispatcher) {
        this.client = clientFactory;
        this.guidSource = source;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        CommandProcessor downloader;
        try {
            // The downloader is cached after the first successful creation; if creation throws,
            // the field stays null and the next run tries again.
            if (this.downloader == null) {
                this.downloader = this.client.createClient(this.dispatcher.types, this.guidSource);
            }
            downloader = this.downloader;
        } catch (IOException | CertificateException e) {
            log.error("Unable to create command downloader", e);
            return;
        }
        try {
            downloader.processCommands(this.dispatcher);
        } catch (LoadShedException e2) {
            log.warn("Unable to fetch and verify commands", e2);
        } catch (LookoutRestException | MicropushException e3) {
            log.warn("Unable to fetch and verify commands", e3);
        } catch (SecurityException e4) {
            log.error("Unable to verify certificate", e4);
        }
    }
}
