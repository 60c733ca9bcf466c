/*
 * Exposes the MITM service to callers and drives the lifecycle of a NetworkSecurityModule. start
 * initializes the module with the device config provider, the NetworkStateHandler and the task
 * scheduler, then attaches a NetworkProbeObserver for network events, but only once a device
 * config is available; until then the controller hands itself to the config request executor as
 * its listener. Either way, start schedules a config update from the store. The started flag makes
 * periodic probes and stop no-ops until start succeeds. Probe listeners live in a static set
 * inside ProbeListeners, so listeners added here also receive the results that NetworkStateHandler
 * dispatches.
 */
package app.veltavia.mitm;

import android.content.Context;

import com.peltara.acron.scheduler.AcronComponent;
import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.bluffdale.enums.ProbingTrigger;
import com.peltara.commonplatform.Components;
import com.peltara.networksecurity.NetworkSecurityModule;
import com.peltara.networksecurity.NetworkSecurityModuleFactory;
import com.peltara.networksecurity.internal.ProbingFlag;
import com.peltara.networksecurity.network.NetworkEvent;
import com.peltara.veltavia.internal.config.MitmConfigResponse;
import com.peltara.veltavia.internal.config.MitmConfigStore;
import com.peltara.veltavia.internal.config.VeltaViaDeviceConfigProvider;
import com.peltara.veltavia.internal.config.VeltaViaMitmConfigRequestTaskExecutor;

import shared.sdk.mitm.MitmService;
import shared.sdk.mitm.ProbeListener;
import app.core.logging.api.Logger2;
import app.core.logging.api.LoggerFactory;

/**
 * An implementation of {@link MitmService} that also handles lifecycle management of the underlying
 * {@link NetworkSecurityModule}, responding to changes in network connectivity and module
 * initialization and shutdown.
 */
public class MitmController implements MitmService, Startable {

    /**
     * Creates a {@link MitmController} with default configuration.
     *
     * @param context application {@link Context}
     */
    public MitmController(final Context context) {
        // Each collaborator is created fresh except the config store singleton and the scheduler
        // from the component registry. The NetworkStateHandler builds its own ProbeListeners, but
        // that instance shares the same static listener set as the one passed here.
        this(new NetworkSecurityModuleFactory(context).createModule(),
             new NetworkStateHandler(context),
             new NetworkProbeObserver(),
             new ProbeListeners(),
             new VeltaViaDeviceConfigProvider(context),
             new VeltaViaMitmConfigRequestTaskExecutor(context),
             MitmConfigStore.getInstance(context),
             Components.get(AcronComponent.class).taskSchedulerAccessor());
    }

    private MitmController(final NetworkSecurityModule networkMonitor,
                           final NetworkStateHandler stateHandler,
                           final NetworkEvent probeCallback,
                           final ProbeListeners listeners,
                           final VeltaViaDeviceConfigProvider configStore,
                           final VeltaViaMitmConfigRequestTaskExecutor configRequestExecutor,
                           final MitmConfigStore configManager,
                           final TaskSchedulerAccessor taskScheduler) {
        this.networkMonitor = networkMonitor;
        this.stateHandler = stateHandler;
        this.probeCallback = probeCallback;
        this.listeners = listeners;
        this.configStore = configStore;
        this.configRequestExecutor = configRequestExecutor;
        this.configManager = configManager;
        this.taskScheduler = taskScheduler;
    }

    /**
     * Activates this component.
     */
    @Override
    final public void activate() {
        start();
    }

    /**
     * Registration goes into the static set in ProbeListeners, and results reach each listener
     * asynchronously on the main looper.
     */
    @Override
    public void addProbeListener(ProbeListener listener) {
        listeners.addListener(listener);
    }

    @Override
    public void removeProbeListener(ProbeListener listener) {
        listeners.removeListener(listener);
    }

    @Override
    public void triggerPeriodicProbe() {
        // Before start succeeds, or after stop, periodic probe requests are dropped without
        // effect.
        if (!started) {
            return;
        }

        // No new probe is started while the global ProbingFlag reports active.
        if (ProbingFlag.getInstance().isActive()) {
            return;
        }

        networkMonitor.startProbing(ProbingTrigger.PERIODIC_CHECK);
    }

    @Override
    public String getConfigVersion() {
        // The parsedConfig field is read right after this parse, so the version comes from the
        // stored config; with nothing parsed the version is "0".
        configManager.parseStoredConfig();

        final MitmConfigResponse parsedConfig = configManager.parsedConfig;
        return parsedConfig == null ? "0" : parsedConfig.version();
    }

    @Override
    synchronized public void start() {
        // A second start while already started, or a start with no device config yet, takes the
        // else branch and registers this controller as the executor's listener instead of
        // initializing again.
        if (!started && configStore.getConfig() != null) {
            // Unregister any previously set config listeners
            configRequestExecutor.setListener(null);
            // The module is initialized before the probe callback is attached on the next line.
            networkMonitor.initialize(configStore, stateHandler, taskScheduler);
            networkMonitor.onNetworkConnected(probeCallback);
            started = true;
        } else {
            // Register this as the config listener to receive a callback
            configRequestExecutor.setListener(this);
        }

        // Runs on every start call, so a config update is requested whether or not the module came
        // up.
        configRequestExecutor.scheduleUpdateFromStore();
    }

    @Override
    public void stop() {
        if (!started) {
            return;
        }
        // Teardown reverses start: pending config tasks are cancelled, the callback is detached,
        // and then the module is shut down. The flag is reset last, so a later start initializes
        // the module again.
        configRequestExecutor.cancelPendingTasks();
        networkMonitor.onNetworkDisconnected(probeCallback);
        networkMonitor.shutdown();
        started = false;
    }

    private final Logger2 LOG = LoggerFactory.getLogger(MitmController.class);

    private final NetworkSecurityModule networkMonitor;
    private final NetworkStateHandler stateHandler;
    private final NetworkEvent probeCallback;
    private final ProbeListeners listeners;
    private final VeltaViaDeviceConfigProvider configStore;
    /**
     * Written only by start and stop, and read by triggerPeriodicProbe to decide whether probing
     * is allowed.
     */
    private boolean started = false;
    private final VeltaViaMitmConfigRequestTaskExecutor configRequestExecutor;
    private final MitmConfigStore configManager;
    private final TaskSchedulerAccessor taskScheduler;
}
