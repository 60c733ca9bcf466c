/*
 * Background worker that dispatches on the intent's action string. The five handled actions are: a
 * delayed probing round through NetworkSecurityStatusChecker; enabling or disabling the module
 * after a device config update; reporting a disconnect; a one-off captive portal check; and a
 * route-clearing HTTP request to the first configured HTTP endpoint. Every action requires the
 * module singleton to be initialized. Null intents, null actions and unknown actions do nothing.
 */
package com.peltara.networksecurity.internal;

import android.content.Intent;
import android.net.TrafficStats;

import androidx.core.app.JobIntentService;

import com.peltara.bluffdale.enums.ProbingTrigger;
import com.peltara.networksecurity.deviceconfig.HttpEndpoint;
import com.peltara.networksecurity.network.NetworkIdentity;
import com.peltara.networksecurity.network.NetworkMonitor;
import com.peltara.networksecurity.network.probe.NetworkProbe;
import com.peltara.networksecurity.network.probe.ProbeFactory;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class NetworkSecurityService extends JobIntentService {
    private static final h.m.l.a.b log = h.m.l.a.c.g(NetworkSecurityService.class);

    @Override
    protected void onHandleWork(Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (action == null) {
            return;
        }
        NetworkSecurityModule runtime = NetworkSecurityModule.getInstance();

        // Work arriving before initialization is dropped rather than queued, so callers must not
        // rely on it being replayed.
        if (!runtime.isInitialized()) {
            log.warn(
                "{} NetworkSecurityService ignore the action: {}, because its yet to be initialized",
                "Network Security",
                action
            );

            return;
        }

        switch (action) {
            case "com.peltara.networksecurity.probing":
                // This trigger only selects the delay. The checker below runs with the trigger
                // returned by consumeTrigger after the sleep.
                ProbingTrigger trigger = (ProbingTrigger) intent.getSerializableExtra("PROBING_TRIGGER");
                if (!runtime.isEnabled()) {
                    log.warn("Network Security Ignore probing request: network-security is disabled");
                    return;
                }

                // The flag stays true through the delay and the probe, and is set back to false
                // only after probeIfConnected returns normally.
                ProbingFlag.getInstance().active = true;
                long delay = runtime.getDeviceConfig().getInspector().getTriggeredDelayMillis(trigger);
                try {
                    new StringBuilder().append("Network Security NetworkSecurityService probing in ").append(delay).append("ms");
                    // The sleep blocks this worker thread. An interrupt is logged and probing
                    // continues early instead of being abandoned.
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    log.warn("Network Security Interrupted during probing delay", e);
                }

                // Whatever trigger consumeTrigger hands back at this point is the one used, not
                // the trigger carried by this intent.
                ProbingTrigger latestTrigger = runtime.getRequester().consumeTrigger();
                new StringBuilder().append("Network Security probe by latestTrigger ").append(latestTrigger);
                NetworkSecurityStatusChecker checker =
                    new NetworkSecurityStatusChecker(
                        latestTrigger,
                        runtime
                    );
                checker.probeIfConnected();

                ProbingFlag.getInstance().active = false;
                break;
            case "com.peltara.networksecurity.device_config_update":
                // A config with MITM enabled turns the module on and immediately requests a
                // probing round with DEVICE_CONFIG_UPDATE. Otherwise the module is disabled.
                if (runtime.getDeviceConfig().getConfig().isEnabled()) {
                    runtime.enable();
                    runtime.getRequester().requestProbing(ProbingTrigger.DEVICE_CONFIG_UPDATE);
                } else {
                    runtime.disable();
                }
                break;
            case "com.peltara.networksecurity.publish_disconnect":
                // The identity comes from the NETWORK_IDENTITY extra that
                // NetworkDisconnectListener attaches.
                NetworkIdentity identity = (NetworkIdentity) intent.getParcelableExtra("NETWORK_IDENTITY");

                runtime.getReporter().onNetworkDisconnected(identity);
                break;
            case "com.peltara.networksecurity.captive_portal_detection":
                NetworkProbe captivePortalChecker = new ProbeFactory().createProbe();
                NetworkMonitor networkMonitor = runtime.getConnectivity();
                // An IOException counts as being behind a portal. The finally block reports the
                // result even if isBehindPortal throws something else, and then true is reported
                // because of this initial value.
                boolean hasPortal = true;
                try {
                    hasPortal = captivePortalChecker.isBehindPortal();
                } catch (IOException e) {
                    hasPortal = true;
                } finally {
                    networkMonitor.onCaptivePortalResult(hasPortal);
                }
                break;
            case "com.peltara.networksecurity.clear_route":
                RouteClearer routeClearer = new RouteClearer();

                List<HttpEndpoint> endpoints =
                        runtime.getDeviceConfig().getConfig().getHttpEndpoints();

                // With no HTTP endpoints configured the action ends without any network request.
                if (endpoints.isEmpty()) {
                    RouteClearer.log.error("Network Security Http endpoints is empty, cancelling route clear");
                    return;
                }

                // Only the first HTTP endpoint is used. Example: with endpoints [A, B] the request
                // goes to A's URL.
                String endpoint = endpoints.get(0).getUrl();
                if (StringUtils.isEmpty(endpoint)) {
                    RouteClearer.log.error("Network Security Http endpoint URL is empty, cancelling route clear");
                    return;
                }

                try {
                    // Tags sockets opened on this thread so Android traffic accounting attributes
                    // them to this tag.
                    TrafficStats.setThreadStatsTag(183412301);
                    RouteClearer.Endpoint clearable = new RouteClearer.Endpoint(endpoint);
                    URL url = new URL(clearable.url);
                    URLConnection urlConnection = url.openConnection();
                    h.f.a.a.a.v(urlConnection);
                    HttpURLConnection connection = (HttpURLConnection) urlConnection;
                    // Read timeout of 1 000 ms, taken from RouteClearer.timeoutMillis.
                    connection.setReadTimeout(RouteClearer.timeoutMillis);

                    int code = h.f.a.a.a.f(connection);
                    h.f.a.a.a.a(connection).close();

                    // The warning is logged for any status code that was received.
                    RouteClearer.log.warn(
                            "Network Security Unexpectedly status code [" + code + "] for url " + clearable.url
                    );
                } catch (Exception e) {
                    // failures while clearing the route are ignored
                }

                // Exceptions from URL parsing, connecting or reading end the case quietly, with no
                // log.
                break;
        }
    }
}
