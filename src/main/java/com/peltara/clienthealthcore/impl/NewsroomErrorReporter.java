/*
 * Sends a single, fixed Newsroom "unwriteable" client error to the Metron sender each time report
 * is called. The public constructor takes the sender from the component registry, so a provider
 * must be set before this class is built.
 */
package com.peltara.clienthealthcore.impl;

import com.peltara.androidcommons.device.ClockSource;
import com.peltara.androidcommons.util.UuidGenerator;
import com.peltara.clienthealthcore.HealthReporter;
import com.peltara.commonplatform.Components;
import com.peltara.metronclient.MetronComponent;
import com.peltara.metronclient.MetronEventSender;

import common.ClientError;
import common.ClientErrorLog;

import h.m.l.a.b;
import h.m.l.a.c;

import java.util.ArrayList;
import java.util.List;

/** Reports an unwriteable Newsroom error through the Metron client */
public class NewsroomErrorReporter implements HealthReporter {

    private final MetronEventSender client;
    private final b logger;

    /**
     * Components.get throws IllegalStateException if no provider is set, and
     * IllegalArgumentException if the current component does not implement MetronComponent.
     */
    public NewsroomErrorReporter() {
        this(
                Components.get(MetronComponent.class).metronSender(),
                new UuidGenerator(),
                new ClockSource());
    }

    private NewsroomErrorReporter(
            MetronEventSender client, UuidGenerator uuidGenerator, ClockSource clockSource) {
        logger = c.g(NewsroomErrorReporter.class);
        this.client = client;
    }

    @Override
    public void report() {
        // A new list and log are built on every call, so nothing is shared between reports.
        List<ClientError> errorList = new ArrayList<>();
        // The error always names the Newsroom component with the unwriteable error type.
        ClientError error =
                new ClientError.Builder()
                        .component(ClientError.ClientErrorComponentType.COMPONENT_NEWSROOM)
                        .newsroom_error(
                                ClientError.ClientNewsroomErrorType.NEWSROOM_ERROR_UNWRITEABLE)
                        .build();
        errorList.add(error);
        ClientErrorLog log = new ClientErrorLog.Builder().errors(errorList).build();
        // The log sent always holds exactly one error.
        client.send(log);
    }
}
