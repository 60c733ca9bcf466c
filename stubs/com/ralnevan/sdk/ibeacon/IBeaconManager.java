// Stand-in for the iBeacon library's IBeaconManager. Bluetooth scanning is a device service that is not rebuilt: the
// beacons "seen" come from the BeaconSimulator set here (the SDK's own simulator interface). After each scan cycle
// (every 1.1 s while a consumer is bound, and at once when a region is added) monitored regions report their
// inside/outside state when it changes, and ranged regions their matching beacons.
package com.ralnevan.sdk.ibeacon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.ralnevan.sdk.ibeacon.simulator.BeaconSimulator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IBeaconManager {

    private static final long SCAN_PERIOD = 1100;
    private static final long CONNECT_DELAY = 50;

    private static IBeaconManager instance;
    private static BeaconSimulator beaconSimulator;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<IBeaconConsumer> consumers = new LinkedHashSet<>();
    private final Map<Region, Boolean> monitored = new HashMap<>();
    private final Set<Region> ranged = new LinkedHashSet<>();
    private MonitorNotifier monitorNotifier;
    private RangeNotifier rangeNotifier;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            scanCycle();
            if (!consumers.isEmpty()) {
                handler.postDelayed(this, SCAN_PERIOD);
            }
        }
    };

    /**
     * The context argument is ignored and one shared manager is made on the first call; the
     * library's manager keeps the application context, which it uses to bind its scanning service.
     */
    public static synchronized IBeaconManager getInstanceForApplication(Context context) {
        if (instance == null) {
            instance = new IBeaconManager();
        }
        return instance;
    }

    public static void setBeaconSimulator(BeaconSimulator simulator) {
        beaconSimulator = simulator;
    }

    public void bind(final IBeaconConsumer consumer) {
        boolean first = consumers.isEmpty();
        consumers.add(consumer);
        // The library's scanning service connects asynchronously, after the binding component has
        // finished starting.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                consumer.onIBeaconServiceConnect();
            }
        }, CONNECT_DELAY);
        if (first) {
            handler.postDelayed(cycle, SCAN_PERIOD);
        }
    }

    public void unBind(IBeaconConsumer consumer) {
        consumers.remove(consumer);
        if (consumers.isEmpty()) {
            handler.removeCallbacks(cycle);
        }
    }

    public void setMonitorNotifier(MonitorNotifier notifier) {
        monitorNotifier = notifier;
    }

    public void setRangeNotifier(RangeNotifier notifier) {
        rangeNotifier = notifier;
    }

    public Collection<Region> getMonitoredRegions() {
        return new ArrayList<>(monitored.keySet());
    }

    /**
     * Unlike the library, which throws RemoteException when the manager is not yet bound to its
     * scanning service, this stub never throws, here or in startRangingBeaconsInRegion, and
     * accepts regions before or without bind.
     */
    public void startMonitoringBeaconsInRegion(Region region) throws RemoteException {
        monitored.put(region, null);
        handler.post(this::scanCycle);
    }

    public void stopMonitoringBeaconsInRegion(Region region) throws RemoteException {
        monitored.remove(region);
    }

    public void startRangingBeaconsInRegion(Region region) throws RemoteException {
        ranged.add(region);
        handler.post(this::scanCycle);
    }

    public void stopRangingBeaconsInRegion(Region region) throws RemoteException {
        ranged.remove(region);
    }

    private List<IBeacon> seen() {
        List<IBeacon> beacons = new ArrayList<>();
        if (beaconSimulator != null && beaconSimulator.getBeacons() != null) {
            for (Object beacon : beaconSimulator.getBeacons()) {
                beacons.add((IBeacon) beacon);
            }
        }
        return beacons;
    }

    private static List<IBeacon> matching(Region region, List<IBeacon> beacons) {
        List<IBeacon> result = new ArrayList<>();
        for (IBeacon beacon : beacons) {
            if (region.matchesIBeacon(beacon)) {
                result.add(beacon);
            }
        }
        return result;
    }

    private void scanCycle() {
        List<IBeacon> beacons = seen();
        for (Region region : new ArrayList<>(monitored.keySet())) {
            boolean inside = !matching(region, beacons).isEmpty();
            Boolean before = monitored.get(region);
            if (before == null || before != inside) {
                monitored.put(region, inside);
                if (monitorNotifier != null) {
                    if (inside) {
                        monitorNotifier.didEnterRegion(region);
                    } else if (before != null) {
                        monitorNotifier.didExitRegion(region);
                    }
                    monitorNotifier.didDetermineStateForRegion(inside ? MonitorNotifier.INSIDE : MonitorNotifier.OUTSIDE, region);
                }
            }
        }
        if (rangeNotifier != null) {
            for (Region region : new ArrayList<>(ranged)) {
                rangeNotifier.didRangeBeaconsInRegion(matching(region, beacons), region);
            }
        }
    }
}
