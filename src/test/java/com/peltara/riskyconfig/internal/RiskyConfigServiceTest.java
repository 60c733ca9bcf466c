/*
 * Starts the risky-config scheduler from RiskyConfigFactory with a proxy TaskScheduler that only
 * records scheduled tasks, then runs the recorded task's executor twice by hand. A local
 * SecurityServer with one registered device receives the telemetry. The JVM trust store is pointed
 * at the server's, and a real RestClientImpl and MetronEventSender built against it are handed out
 * by the proxy Component. Afterwards the test counts the listener's threats and statuses and
 * decodes the first event the server received.
 */
package com.peltara.riskyconfig.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.peltara.acron.scheduler.ExecutionParams;
import com.peltara.acron.scheduler.TaskExecutorFactory;
import com.peltara.acron.scheduler.TaskScheduler;
import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.acron.scheduler.task.TaskInfo;
import com.peltara.bluffdale.enums.SettingState;
import com.peltara.bluffdale.messages.types.RiskyConfig;
import com.peltara.change.events.threat.Classification;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;
import com.peltara.metron.EventList;
import com.peltara.metronclient.MetronComponent;
import com.peltara.metronclient.MetronConfig;
import com.peltara.metronclient.MetronEventSender;
import com.peltara.restclient.RestClientImpl;
import com.peltara.restclient.auth.ServiceAuthToken;
import com.peltara.restclient.server.SecurityServer;
import com.peltara.sdkcoresecurity.internal.SignatureVerifier;
import com.peltara.riskyconfig.RiskyConfigFactory;
import com.peltara.riskyconfig.RiskyConfigListener;
import com.peltara.riskyconfig.RiskyConfigParams;
import com.peltara.riskyconfig.RiskyConfigStatus;
import com.peltara.threatcore.IThreatData;
import com.peltara.threatcore.model.ConfigThreat;
import com.squareup.wire.Wire;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The risky-config check started through RiskyConfigFactory: with USB debugging on, the scheduled run
 * reports a USB-debugging threat to the listener (once: a second run finds it stored) and sends the
 * settings to the telemetry stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RiskyConfigServiceTest {
    private SecurityServer server;

    @After
    public void tearDown() {
        // The server is null if the test stopped before creating it.
        if (server != null) server.stop();
    }

    @Test
    public void usbDebuggingIsReportedAsThreatAndSentAsTelemetry() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Global.putInt(app.getContentResolver(), "adb_enabled", 1);
        // adb_enabled is set in both the Global and Secure tables, so the check sees USB debugging
        // on whichever table it reads.
        Settings.Secure.putInt(app.getContentResolver(), "adb_enabled", 1);
        server = new SecurityServer();
        // The returned value becomes the ServiceAuthToken the REST client authenticates with.
        String master = server.addDevice("guid-1");
        // The default SSL context reads these properties when it is first built, so they must be
        // set before any HTTPS connection is made.
        System.setProperty("javax.net.ssl.trustStore", server.trustStoreFile().getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        List<TaskInfo> scheduled = new ArrayList<>();
        TaskScheduler scheduler = (TaskScheduler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{TaskScheduler.class}, (p, m, a) -> {
                    // Only the first argument of each schedule call is kept; no task is actually
                    // run by this scheduler.
                    if (m.getName().equals("schedule")) scheduled.add((TaskInfo) a[0]);
                    // Boolean methods answer false and every other method null.
                    return m.getReturnType() == boolean.class ? false : null;
                });
        TaskSchedulerAccessor accessor = new TaskSchedulerAccessor() {
            @Override public TaskScheduler get() { return scheduler; }
            @Override public void initialize() { }
        };
        // Only RiskyConfig messages get a Metron configuration; the assertions later match its
        // channel name on the server's events.
        Map<Class<?>, MetronConfig> configs = new HashMap<>();
        configs.put(RiskyConfig.class, MetronConfig.builder().channel("risky_config").eventType("RiskyConfig")
                .highPriority(true).deduped(false).compressed(false).enabled(true).build());
        // One-element arrays let the handler's suppliers read the client and sender lazily; both
        // are built only after the provider has been installed.
        RestClientImpl[] client = new RestClientImpl[1];
        MetronEventSender[] sender = new MetronEventSender[1];
        Component component = (Component) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{
                MetronComponent.class, com.peltara.restclient.RestClientComponent.class,
                com.peltara.androidcommons.PlatformServices.class, com.peltara.analytics.AnalyticsService.class,
                com.peltara.acron.scheduler.AcronComponent.class}, (p, m, a) -> {
                    switch (m.getName()) {
                        case "taskSchedulerAccessor": return accessor;
                        // Everything except the scheduler accessor is answered by
                        // TestPlatformAnswers from the application, the configurations and the two
                        // suppliers.
                        default: return com.peltara.metronclient.TestPlatformAnswers.answer(m.getName(), app, configs, () -> sender[0], () -> client[0]);
                    }
                });
        Components.setComponentProvider(() -> component);
        // The server's certificate is given to the signature verifier, and the discovery URL
        // points the client at the local server.
        client[0] = new RestClientImpl.RestClientBuilder(app, new ServiceAuthToken(master),
                new SignatureVerifier(server.getCertificate(), app), () -> true, null).setDiscoveryUrl(server.getDiscoveryUrl()).build();
        // The sender gets its client through the same array, so both it and the component use the
        // same instance.
        sender[0] = new MetronEventSender(app, () -> client[0], Collections.emptySet());

        List<IThreatData> threats = new ArrayList<>();
        List<RiskyConfigStatus> statuses = new ArrayList<>();
        RiskyConfigListener listener = new RiskyConfigListener() {
            @Override public void onThreatData(IThreatData threat) { threats.add(threat); }
            @Override public void onStatus(RiskyConfigStatus status) { statuses.add(status); }
        };
        // The period is 15 × 60 × 1000 = 900000 ms, fifteen minutes, and local detection is
        // switched on.
        new RiskyConfigFactory(app).createScheduler().start(RiskyConfigParams.builder()
                .setPeriodInMs(15 * 60 * 1000L).setLocalDetectionEnabled(true).setListener(listener).build());
        // Starting must schedule exactly one task.
        assertEquals(1, scheduled.size());
        TaskInfo task = scheduled.get(0);
        assertEquals("RiskyConfig.SCHEDULED_TASK", task.getTag());

        run(task, app);
        // Each run ends in onStatus, so two runs give two statuses, while the USB threat is
        // expected only from the first.
        run(task, app);

        int usb = 0;
        for (IThreatData threat : threats) {
            // Every threat is cast to ConfigThreat and counted only when classified as USB
            // debugging enabled.
            if (((ConfigThreat) threat).getClassification() == Classification.USB_DEBUGGING_ENABLED) usb++;
        }
        assertEquals(1, usb);
        assertEquals(2, statuses.size());
        assertTrue(statuses.get(0).isUsbDebuggingEnabled());
        // Encryption is reported off, matching the STATE_DISABLED setting checked in the sent
        // message.
        assertFalse(statuses.get(0).isDeviceEncryptionEnabled());

        // Each entry has the channel at index 0 and the Base64 payload at index 2; two runs gave
        // two events.
        List<String[]> events = server.getMetronEvents();
        assertEquals(2, events.size());
        assertEquals("risky_config", events.get(0)[0]);
        // The payload decodes to an EventList, and the first event's event_data holds the
        // serialized RiskyConfig.
        EventList list = new Wire().parseFrom(Base64.getDecoder().decode(events.get(0)[2]), EventList.class);
        RiskyConfig sent = new Wire().parseFrom(list.events.get(0).event_data.toByteArray(), RiskyConfig.class);
        assertEquals(SettingState.STATE_ENABLED, sent.risky_config_android.usb_debugging);
        assertEquals(SettingState.STATE_DISABLED, sent.risky_config_android.encryption);
    }

    /** Runs the scheduled task's executor, as Acron does, off the main thread; then delivers the listener's callbacks. */
    private static void run(TaskInfo task, Application app) throws Exception {
        // The executor factory is built by class name through a no-argument constructor, which it
        // must have.
        TaskExecutorFactory factory = (TaskExecutorFactory) Class.forName(task.getExecutorFactoryClassName())
                .getDeclaredConstructor().newInstance();
        // Runs the task on its own thread, not the test thread, with the task's own tag and
        // extras.
        Thread worker = new Thread(() -> factory.createTaskExecutor(app)
                .onRunTask(new ExecutionParams(task.getTag(), task.getExtras())));
        worker.start();
        // Waits up to 30 seconds for the run to finish.
        worker.join(30000);
        // Without this, callbacks posted to the main looper would stay queued and the lists would
        // still be empty at the assertions.
        ShadowLooper.idleMainLooper();
    }
}
