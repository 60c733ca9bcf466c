/*
 * Runs the app-threat synchronizer against a local security server. It checks that an open server
 * threat for a package the device does not hold yields exactly one ResponseEvent with response
 * REMOVE, even when the threat is handled twice. The test first makes the JVM trust the server's
 * certificate. It then installs a component proxy whose event sender and REST client are built
 * afterwards and reached through one-element holders. Finally it decodes the event the server
 * recorded.
 */
package com.peltara.threatsynccore.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.peltara.appssecurity.security.reporting.SecurityEventData;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;
import com.peltara.metron.EventList;
import com.peltara.metronclient.MetronConfig;
import com.peltara.metronclient.MetronEventSender;
import com.peltara.restclient.RestClientImpl;
import com.peltara.restclient.auth.ServiceAuthToken;
import com.peltara.restclient.server.SecurityServer;
import com.peltara.sdkcoresecurity.internal.SignatureVerifier;
import com.peltara.security.events.ResponseEvent;
import com.peltara.threatcore.L4eThreat;
import com.squareup.wire.Wire;

import java.lang.reflect.Proxy;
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

/**
 * A server's open app threat that the device no longer holds is answered, once, with a "removed"
 * response to the telemetry stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppFileThreatSynchronizerTest {
    /**
     * Created in the test and stopped in tearDown. It is null if the test fails before creating
     * it.
     */
    private SecurityServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Test
    public void openServerAppThreatMissingLocallyIsReportedRemovedOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = new SecurityServer();
        // addDevice returns the value that is later passed to ServiceAuthToken for the REST
        // client.
        String master = server.addDevice("guid-1");
        // The JVM-wide default trust store properties point at the server's PKCS12 trust store, so
        // TLS connections to the server are accepted.
        System.setProperty("javax.net.ssl.trustStore", server.trustStoreFile().getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        // Only ResponseEvent gets a sender config: the security_events channel, high priority, not
        // deduplicated, uncompressed and enabled.
        Map<Class<?>, MetronConfig> configs = new HashMap<>();
        configs.put(ResponseEvent.class, MetronConfig.builder().channel("security_events").eventType("ResponseEvent")
                .highPriority(true).deduped(false).compressed(false).enabled(true).build());
        // One-element arrays let the proxy's suppliers reach objects assigned after the proxy is
        // created. Each supplier reads its slot only when called.
        RestClientImpl[] client = new RestClientImpl[1];
        MetronEventSender[] sender = new MetronEventSender[1];
        Component component = (Component) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{
                com.peltara.metronclient.MetronComponent.class, com.peltara.restclient.RestClientComponent.class,
                com.peltara.androidcommons.PlatformServices.class, com.peltara.analytics.AnalyticsService.class,
                com.peltara.acron.scheduler.AcronComponent.class, com.peltara.appssecurity.security.SecurityComponent.class},
                (p, m, a) -> {
                    switch (m.getName()) {
                        // Only this method name is answered here. Every other name goes to
                        // TestPlatformAnswers.answer, together with the app, the event configs and
                        // the two suppliers.
                        case "getMtnComponent": return SecurityEventData.builder().setDeviceGuid("guid-1").setClientPolicyVersion(5L).build();
                        default: return com.peltara.metronclient.TestPlatformAnswers.answer(m.getName(), app, configs, () -> sender[0], () -> client[0]);
                    }
                });
        Components.setComponentProvider(() -> component);
        // The client authenticates with the token returned by addDevice, checks signatures against
        // the server's certificate and finds its endpoints through the server's discovery URL.
        client[0] = new RestClientImpl.RestClientBuilder(app, new ServiceAuthToken(master),
                new SignatureVerifier(server.getCertificate(), app), () -> true, null).setDiscoveryUrl(server.getDiscoveryUrl()).build();
        sender[0] = new MetronEventSender(app, () -> client[0], Collections.emptySet());

        // An open application threat whose package name is not installed in the test application.
        L4eThreat threat = new ObjectMapper().readValue("{\"threat_id\":9,\"type\":\"application\",\"state\":\"open\","
                + "\"detected_at\":\"2026-12-01T10:00:00.000Z\",\"threat_guid\":\"g-9\",\"severity\":\"high\","
                + "\"package_name\":\"com.example.gone\",\"actions\":[\"notify\"]}", L4eThreat.class);
        AppFileThreatSynchronizer sync = new AppFileThreatSynchronizer(app);
        assertTrue(sync.handlesThreat(threat));
        // Handling the same threat twice checks that the removal is reported once. join waits at
        // most 30 seconds, and the assertions then run whether or not the worker has finished.
        Thread worker = new Thread(() -> {
            sync.updateLocal(threat, null);
            sync.updateLocal(threat, null);
        });
        worker.start();
        worker.join(30_000);

        List<String[]> events = server.getMetronEvents();
        assertEquals(1, events.size());
        // The third field of the recorded event holds a Base64 EventList. The first entry's
        // event_data holds the serialized ResponseEvent, which is decoded in a second step.
        EventList list = new Wire().parseFrom(Base64.getDecoder().decode(events.get(0)[2]), EventList.class);
        ResponseEvent sent = new Wire().parseFrom(list.events.get(0).event_data.toByteArray(), ResponseEvent.class);
        assertEquals("g-9", sent.event_guid);
        assertEquals(com.peltara.security.events.enums.Response.REMOVE, sent.response);
        assertEquals("com.example.gone", sent.package_name);
    }
}
