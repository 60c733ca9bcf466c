/*
 * Drives the MITM controller and its network-state handler against a local security server under
 * Robolectric. Setup enrolls one device, trusts the server's certificate and enables the three
 * telemetry event types. It also installs a component proxy whose scheduler only records tasks, so
 * scheduled work runs only when a test starts it by hand. The first test fetches a config through
 * the recorded update task. The second feeds the handler a probe with an intercepted host
 * certificate, then a clean one for the same network, and checks the listener results and the
 * events the server received.
 */
package app.veltavia.mitm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.peltara.acron.scheduler.ExecutionParams;
import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.acron.scheduler.TaskExecutorFactory;
import com.peltara.acron.scheduler.TaskScheduler;
import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.acron.scheduler.provider.TaskExecutorProvider;
import com.peltara.acron.scheduler.provider.TaskExecutorProviderComponent;
import com.peltara.acron.scheduler.task.TaskInfo;
import com.peltara.veltavia.internal.config.VeltaViaMitmConfigRequestTaskExecutor;
import com.peltara.bluffdale.enums.AnomalousProperties;
import com.peltara.bluffdale.enums.ProbingTrigger;
import com.peltara.bluffdale.messages.security.AnomalousTLSDetectionEvent;
import com.peltara.bluffdale.messages.security.AnomalousTLSRemediationEvent;
import com.peltara.bluffdale.messages.security.NetworkContext;
import com.peltara.bluffdale.messages.types.NetworkConnectionState;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;
import com.peltara.enrollment.EnrollmentStatus;
import com.peltara.metronclient.MetronConfig;
import com.peltara.metronclient.MetronEventSender;
import com.peltara.networksecurity.NetworkState;
import com.peltara.restclient.RestClientImpl;
import com.peltara.restclient.auth.ServiceAuthToken;
import com.peltara.restclient.server.SecurityServer;
import com.peltara.sdkcoresecurity.internal.SignatureVerifier;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import shared.sdk.mitm.ProbeResult;

/**
 * The MITM controller: without a config it asks the security server stand-in for one, and the fetched
 * config starts it. Its network-state handler: a network whose probe shows an intercepted host
 * certificate becomes an active MITM threat (stored, reported as detected, told to the probe
 * listeners); the same network probed clean clears it (a remediation event, the cleared threat told).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MitmControllerTest {
    private SecurityServer server;
    private Application app;
    private final List<TaskInfo> scheduled = new ArrayList<>();

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new SecurityServer();
        // The token returned for the device serves both as the master token the enrollment object
        // reports and as the REST client's auth token.
        String master = server.addDevice("guid-1");
        // The JVM-wide trust store is pointed at the server's PKCS12 store so HTTPS calls to that
        // server succeed.
        System.setProperty("javax.net.ssl.trustStore", server.trustStoreFile().getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        Map<Class<?>, MetronConfig> configs = new HashMap<>();
        // Each event type gets its own config on the network channel, enabled and high priority,
        // with deduping and compression off.
        for (Class<?> type : new Class<?>[]{NetworkConnectionState.class, AnomalousTLSDetectionEvent.class,
                AnomalousTLSRemediationEvent.class}) {
            configs.put(type, MetronConfig.builder().channel("network").eventType(type.getSimpleName())
                    .highPriority(true).deduped(false).compressed(false).enabled(true).build());
        }
        EnrollmentStatus enrolled = new EnrollmentStatus() {
            @Override public String getDeviceGuid() { return "guid-1"; }
            @Override public boolean isEnrolled() { return true; }
            @Override public String getMasterToken() { return master; }
        };
        // The scheduler is a dynamic proxy: schedule adds its TaskInfo to the list, methods
        // returning boolean answer false and all others return null.
        TaskScheduler scheduler = (TaskScheduler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{TaskScheduler.class}, (p, m, a) -> {
                    if (m.getName().equals("schedule")) scheduled.add((TaskInfo) a[0]);
                    return m.getReturnType() == boolean.class ? false : null;
                });
        TaskSchedulerAccessor accessor = new TaskSchedulerAccessor() {
            @Override public TaskScheduler get() { return scheduler; }
            @Override public void initialize() { }
        };
        RestClientImpl[] client = new RestClientImpl[1];
        MetronEventSender[] sender = new MetronEventSender[1];
        // One proxy implements all the component interfaces the code looks up. Three methods are
        // answered here, and the executor provider always gives the config-request executor,
        // whatever the type. Every other method is delegated to the test answers.
        Component component = (Component) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{
                com.peltara.metronclient.MetronComponent.class, com.peltara.restclient.RestClientComponent.class,
                com.peltara.androidcommons.PlatformServices.class, com.peltara.analytics.AnalyticsService.class,
                com.peltara.enrollment.EnrollmentComponent.class, com.peltara.acron.scheduler.AcronComponent.class,
                TaskExecutorProviderComponent.class}, (p, m, a) -> {
                    switch (m.getName()) {
                        case "getEnrollmentStatus": return enrolled;
                        case "taskSchedulerAccessor": return accessor;
                        case "taskExecutorProvider": return (TaskExecutorProvider) type -> new VeltaViaMitmConfigRequestTaskExecutor(app);
                        // The sender and client go in as suppliers because they are assigned only
                        // after this proxy is created and installed.
                        default: return com.peltara.metronclient.TestPlatformAnswers.answer(m.getName(), app, configs, () -> sender[0], () -> client[0]);
                    }
                });
        Components.setComponentProvider(() -> component);
        client[0] = new RestClientImpl.RestClientBuilder(app, new ServiceAuthToken(master),
                new SignatureVerifier(server.getCertificate(), app), () -> true, null).setDiscoveryUrl(server.getDiscoveryUrl()).build();
        sender[0] = new MetronEventSender(app, () -> client[0], Collections.emptySet());

    }

    @Test
    public void configFetchedFromServerStartsController() throws Exception {
        server.setMitmConfig("{\"version\":\"7\",\"ttl\":3600,\"endpoints\":[{\"scheme\":\"http\","
                + "\"url\":\"localhost:9/probe\",\"content_hash\":\"abc\",\"https_urls\":[]}]}");
        MitmController controller = new MitmController(app);
        // No config has been fetched yet, so the version is "0" rather than the server's "7".
        assertEquals("0", controller.getConfigVersion());
        controller.start();
        // The first task that start() schedules is the config update.
        TaskInfo update = scheduled.get(0);
        assertEquals("MitmConfigRequestScheduler.TASK_ID_UPDATE", update.getTag());

        // The executor is made the way a scheduler would make it, from the factory class named in
        // the task, and is run with the task's tag and extras.
        TaskExecutorFactory factory = (TaskExecutorFactory) Class.forName(update.getExecutorFactoryClassName())
                .getDeclaredConstructor().newInstance();
        ExecutionResult[] result = new ExecutionResult[1];
        onWorker(() -> result[0] = factory.createTaskExecutor(app).onRunTask(new ExecutionParams(update.getTag(), update.getExtras())));
        assertEquals(ExecutionResult.RESULT_SUCCESS, result[0]);
        assertEquals("7", controller.getConfigVersion());
        // the fetched config started the controller (its module takes periodic probes now) and set the next update by its TTL
        TaskInfo next = scheduled.get(scheduled.size() - 1);
        assertEquals("MitmConfigRequestScheduler.TASK_ID_UPDATE", next.getTag());
        // The TTL of 3600 seconds in the config becomes an interval of 3,600,000 milliseconds.
        assertEquals(3600_000L, next.getIntervalMillis());
    }

    @Test
    public void interceptedNetworkIsActiveThreatUntilProbedClean() throws Exception {
        List<ProbeResult> results = new ArrayList<>();
        // Registered before the handler exists, and the test expects the handler's results to
        // reach this list.
        new ProbeListeners().addListener(results::add);
        NetworkStateHandler handler = new NetworkStateHandler(app);
        NetworkContext cafe = new NetworkContext.Builder().network_name("cafe").connected(true).build();

        // The first probe, on a network change, reports the host certificate as anomalous.
        onWorker(() -> handler.onNewNetworkState(new NetworkState(ProbingTrigger.NETWORK_CHANGED, Collections.emptyList(),
                Collections.singletonList(AnomalousProperties.HOST_CERTIFICATE), cafe, 1, 1)));
        ProbeResult detected = results.get(0);
        assertEquals("cafe", detected.getSnapshot().getNetworkName());
        // On detection the new threat arrives through getPreviousThreat while getCurrentThreat is
        // null; its guid is kept to match the clearing below.
        assertNotNull(detected.getPreviousThreat());
        assertNull(detected.getCurrentThreat());
        String guid = detected.getPreviousThreat().getThreatGuid();

        // A periodic probe of the same network with no anomalies.
        onWorker(() -> handler.onNewNetworkState(new NetworkState(ProbingTrigger.PERIODIC_CHECK, Collections.emptyList(),
                Collections.emptyList(), cafe, 1, 1)));
        ProbeResult cleared = results.get(1);
        assertNull(cleared.getPreviousThreat());
        // The cleared result carries the same threat guid in getCurrentThreat and nothing in
        // getPreviousThreat, the reverse of detection.
        assertEquals(guid, cleared.getCurrentThreat().getThreatGuid());

        List<String> types = new ArrayList<>();
        // Each event's second element is its type; the expected order has each probe report the
        // network state before the threat change.
        for (String[] event : server.getMetronEvents()) types.add(event[1]);
        assertEquals(List.of("NetworkConnectionState", "AnomalousTLSDetectionEvent", "NetworkConnectionState",
                "AnomalousTLSRemediationEvent"), types);
    }

    /** Runs the handler's callback off the main thread (it sends telemetry), then delivers the listeners' calls. */
    private static void onWorker(Runnable work) throws Exception {
        Thread worker = new Thread(work);
        worker.start();
        // Waits at most 30 seconds for the worker.
        worker.join(30000);
        // Idling only after the join means everything the worker posted is already queued when the
        // looper runs.
        ShadowLooper.idleMainLooper();
    }
}
