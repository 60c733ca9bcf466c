/*
 * Gathers the four device data messages from its collectors and passes them to the
 * MetronEventSender. send and sendImmediate share one path and differ only in which sender method
 * receives the messages. The collectors and the event sender are created once in the Context
 * constructor and reused on every send.
 */
package com.peltara.devicedata.sender;

import android.content.Context;

import com.peltara.androidcommons.util.DeviceInfo2;
import com.peltara.bluffdale.messages.types.Celldata;
import com.peltara.bluffdale.messages.types.Client;
import com.peltara.bluffdale.messages.types.Hardware;
import com.peltara.bluffdale.messages.types.Software;
import com.peltara.commonplatform.Components;
import com.peltara.metronclient.MetronComponent;
import com.peltara.metronclient.MetronEventSender;

public class DeviceDataSenderImpl implements DeviceDataSender {

    private final MetronEventSender metronClient;
    private final ClientInfoCollector clientInfoCollector;
    private final HardwareCollector hardwareCollector;
    private final SoftwareCollector softwareCollector;
    private final CellDataCollector cellDataCollector;
    private final h.m.l.a.b logger = h.m.l.a.c.g(DeviceDataSenderImpl.class);

    private DeviceDataSenderImpl(
            MetronEventSender metronClient,
            ClientInfoCollector clientInfoCollector,
            HardwareCollector hardwareCollector,
            SoftwareCollector softwareCollector,
            CellDataCollector cellDataCollector,
            DeviceInfo2 deviceInfo
    ) {
        this.metronClient = metronClient;
        this.clientInfoCollector = clientInfoCollector;
        this.hardwareCollector = hardwareCollector;
        this.softwareCollector = softwareCollector;
        this.cellDataCollector = cellDataCollector;
    }

    /**
     * Obtains the event sender from MetronComponent and builds every collector from the same
     * Context.
     */
    public DeviceDataSenderImpl(Context context) {
        this(
                Components.get(MetronComponent.class).metronSender(),
                new ClientInfoCollector(context),
                new HardwareCollector(context),
                new SoftwareCollector(context),
                new CellDataCollector(context),
                new DeviceInfo2(context));
    }

    @Override
    public void send() {
        sendCollected(false);
    }

    @Override
    public void sendImmediate() {
        sendCollected(true);
    }

    // Collects all device data messages and hands them to the event sender.
    private void sendCollected(boolean highPriority) {
        // All four messages are collected before any is sent, so an exception during collection
        // means none of them is sent.
        Client client = clientInfoCollector.collect();
        Hardware hardware = hardwareCollector.collect();
        Software software = softwareCollector.collect();
        Celldata celldata = cellDataCollector.collect();
        // Both branches send in the same order: client, hardware, software, then cell data.
        if (highPriority) {
            metronClient.sendHighPriority(client);
            metronClient.sendHighPriority(hardware);
            metronClient.sendHighPriority(software);
            metronClient.sendHighPriority(celldata);
        } else {
            metronClient.send(client);
            metronClient.send(hardware);
            metronClient.send(software);
            metronClient.send(celldata);
        }
    }
}
