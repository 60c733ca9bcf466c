/*
 * Runs beacon monitoring as an Android service: it monitors one global region for the configured
 * UUID, and when beacons of a new major are ranged there it fetches that major's rules and
 * monitors one region per rule. Entering such a region starts ranging. Each ranging pass compares
 * the nearest beacon's distance with each rule's radius to raise enter, dwell and exit events,
 * which are reported through BeaconClient and sent as intents. beaconRules holds the fetched rules
 * and localRegions the per-rule enter and dwell state; both are shared with GetRulesTask, which
 * fills them from a background thread.
 */
package com.ralnevan.sdk.beacons;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.os.RemoteException;

import com.ralnevan.sdk.SdkData;
import com.ralnevan.sdk.ibeacon.IBeacon;
import com.ralnevan.sdk.ibeacon.IBeaconConsumer;
import com.ralnevan.sdk.ibeacon.IBeaconManager;
import com.ralnevan.sdk.ibeacon.MonitorNotifier;
import com.ralnevan.sdk.ibeacon.RangeNotifier;
import com.ralnevan.sdk.ibeacon.Region;
import com.ralnevan.sdk.util.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.TimeZone;

public class BeaconService extends Service implements IBeaconConsumer,
        MonitorNotifier, RangeNotifier {

    protected static final String TAG = BeaconService.class.getName();

    private BeaconClient beaconClient;

    private BeaconRules beaconRules;

    private IBeaconManager iBeaconManager;

    private LocalRegions localRegions;

    /**
     * Read from SdkData in onStartCommand; the global region and every rule region are built with
     * it.
     */
    private String uuid;

    /**
     * Reports a dwell for the rule to the server and broadcasts it with the rule and region; the
     * ranging code sets the dwelled flag first, so this runs once per stay.
     */
    private void didDwellBeaconRegionRadius(BeaconRule beaconRule,
            Region region) {
        String beaconRegionId = beaconRule.getBeaconRegionId();
        beaconClient.registerDwellEventForRegion(beaconRegionId);
        Intent intent = new Intent("xSentBeaconDwell");
        intent.putExtra("beaconRule", beaconRule);
        intent.putExtra("region", region);
        android.support.a.b.b.a(this).a(intent);
    }
    
    /**
     * Called when the manager reports being inside a region. Creating the minor level first lets
     * findLocalRegion return state for this region's rules once ranging results arrive. Ranging
     * starts for the global region too, which is how new majors are found, but only rule regions
     * are announced by intent.
     */
    private void didEnterBeaconRegion(Region region) {
        Integer major = region.getMajor();
        Integer minor = region.getMinor();
        localRegions.createMinor(major, minor);
        try {
            iBeaconManager.startRangingBeaconsInRegion(region);
        } catch (RemoteException e) {
            Logger.e(TAG, "Could not start ranging for beacons", e);
        }
        if (!region.getUniqueId().equals("GlobalUUID")) {
            Intent intent = new Intent("xEnterBeaconRegion");
            intent.putExtra("region", region);
            android.support.a.b.b.a(this).a(intent);
        }
    }
    
    /**
     * Reports an enter for the rule and broadcasts it; the ranging code marks the local region
     * entered before calling, so this runs once until an exit resets it.
     */
    private void didEnterBeaconRegionRadius(BeaconRule beaconRule,
            Region region) {
        String beaconRegionId = beaconRule.getBeaconRegionId();
        beaconClient.registerEnterEventForRegion(beaconRegionId);
        Intent intent = new Intent("xEnteredBeaconRegionRadius");
        intent.putExtra("beaconRule", beaconRule);
        intent.putExtra("region", region);
        android.support.a.b.b.a(this).a(intent);
    }

    /**
     * Stops ranging for any region that is left, including the global one. For a rule region it
     * drops that minor's local state, and if the major then has no minors it tears the whole major
     * down. Once beaconRules no longer holds the major, the next global ranging pass that sees it
     * fetches its rules again.
     */
    private void didExitBeaconRegion(Region region) {
        try {
            iBeaconManager.stopRangingBeaconsInRegion(region);
        } catch (RemoteException e) {
            Logger.e(TAG, "Could not stop ranging for beacons", e);
        }
        if (!region.getUniqueId().equals("GlobalUUID")) {
            Integer major = region.getMajor();
            Integer minor = region.getMinor();
            HashMap localMajor = localRegions.removeMinor(major, minor);
            if (localMajor != null) {
                if (localMajor.size() == 0) {
                    /* No minors of this major are left: stop monitoring the
                     * major and drop its rules. */
                    Collection monitoredRegions = iBeaconManager.getMonitoredRegions();
                    for (Object rawMonitoringRegion : monitoredRegions) {
                        Region monitoringRegion = (Region) rawMonitoringRegion;
                        // Stops every monitored region with this major, including rule regions
                        // that were never entered, so they are monitored again only after a fresh
                        // fetch.
                        if (major.equals(
                                    monitoringRegion.getMajor())) {
                            try {
                                iBeaconManager.stopMonitoringBeaconsInRegion(
                                        monitoringRegion);
                            } catch (RemoteException e) {
                                Logger.e(TAG, "Could not stop monitoring " +
                                        "beacons in region", e);
                            }
                        }
                    }
                    HashMap beaconMajor = beaconRules.findMajor(major);
                    for (Object rawBeaconMinor : beaconMajor.values()) {
                        ArrayList beaconArray = (ArrayList) rawBeaconMinor;
                        for (Object rawBeaconRule : beaconArray) {
                            BeaconRule beaconRule = (BeaconRule) rawBeaconRule;
                            Intent intent = new Intent(
                                    "xStopMonitoringBeaconRegion");
                            intent.putExtra("beaconRule",
                                    beaconRule);
                            android.support.a.b.b.a(this).a(intent);
                        }
                    }
                    beaconRules.removeMajor(major);
                    localRegions.removeMajor(major);
                }
            }
            Intent intent = new Intent("xExitBeaconRegion");
            intent.putExtra("region", region);
            android.support.a.b.b.a(this).a(intent);
        }
    }
    
    /**
     * Reports exitWithDwell if a dwell was recorded during this stay, otherwise exitWithoutDwell,
     * and broadcasts the matching intent.
     */
    private void didExitBeaconRegionRadius(BeaconRule beaconRule,
            Region region) {
        String beaconRegionId = beaconRule.getBeaconRegionId();
        Integer major = beaconRule.getMajor();
        Integer minor = beaconRule.getMinor();
        LocalRegion localRegion = localRegions.findLocalRegion(major, minor,
                beaconRegionId);
        if (localRegion.isDwelled()) {
            beaconClient.registerExitWithDwellEventForRegion(beaconRegionId);
            Intent intent = new Intent("xExitWithDwellBeaconRegionRadius");
            intent.putExtra("beaconRule", beaconRule);
            intent.putExtra("region", region);
            android.support.a.b.b.a(this).a(intent);
        } else {
            beaconClient.registerExitWithoutDwellEventForRegion(beaconRegionId);
            Intent intent = new Intent("xExitWithoutDwellBeaconRegionRadius");
            intent.putExtra("beaconRule", beaconRule);
            intent.putExtra("region", region);
            android.support.a.b.b.a(this).a(intent);
        }
    }

    @Override
    public void didDetermineStateForRegion(int state, Region region) {
        // 1: inside, 0: outside
        if (state == 1) {
            didEnterBeaconRegion(region);
        } else if (state == 0) {
            didExitBeaconRegion(region);
        }
    }

    @Override
    public void didEnterRegion(Region region) {
        // Handled by didDetermineStateForRegion()
    }

    @Override
    public void didExitRegion(Region region) {
        // Handled by didDetermineStateForRegion()
    }

    /**
     * Handles one ranging result. For the global region it only starts rule fetches. For a rule
     * region it checks every rule stored under the region's major and minor against the nearest
     * ranged beacon and updates that rule's LocalRegion.
     */
    @Override
    public void didRangeBeaconsInRegion(Collection rawBeacons, Region region) {

        Logger.d(TAG, "Range");

        // A null collection is treated as empty so the fallback below applies.
        Collection<IBeacon> beacons = (rawBeacons == null) ?
                new ArrayList<IBeacon>() : (Collection<IBeacon>) rawBeacons;

        if (region.getUniqueId().equals("GlobalUUID")) {

            // Fetch the rules for each ranged major that has none yet
            for (IBeacon rawBeacon : beacons) {
                IBeacon beacon = (IBeacon) rawBeacon;
                Integer major = beacon.getMajor();
                // A fetch starts only for majors with no stored rules. Until a fetch succeeds,
                // each pass that sees the major starts another one.
                if (beaconRules.hasMajor(major)) {
                    GetRulesTask getRulesTask = new GetRulesTask();
                    getRulesTask.setContext(this);
                    getRulesTask.setMajor(major);
                    getRulesTask.execute();
                }
            }

        } else {

            // Nothing ranged: fall back to the region's own beacon
            if (beacons.size() == 0) {
                // Keeps the rule loop from meeting an empty collection, which would leave
                // foundBeacon null.
                beacons.add(new IBeacon(region.getProximityUuid(),
                        region.getMajor(), region.getMinor()));
            }
            Integer major = region.getMajor();
            Integer minor = region.getMinor();
            ArrayList beaconRulesList = beaconRules.findMinor(major, minor);
            if (beaconRulesList != null) {
                for (Object rawBeaconRule : beaconRulesList) {
                    BeaconRule beaconRule = (BeaconRule) rawBeaconRule;
                    IBeacon foundBeacon = null;
                    // Pick the nearest beacon
                    for (IBeacon beacon : beacons) {
                        if (foundBeacon == null ||
                                beacon.getAccuracy() <
                                foundBeacon.getAccuracy()) {
                            foundBeacon = beacon;
                        }
                    }
                    String beaconRegionId = beaconRule.getBeaconRegionId();
                    LocalRegion localRegion = localRegions.findLocalRegion(
                            major, minor, beaconRegionId);
                    if (localRegion != null) {
                        /* If the accuracy is not positive the distance is
                         * unknown; use the last known distance, or a large
                         * value if it has never been known. */
                        Double accuracy = foundBeacon.getAccuracy();
                        Double radius;
                        // Accuracy 2.5 gives 2.5. Accuracy -1 with a stored distance of 4.0 gives
                        // 4.0. Accuracy -1 with nothing stored gives 100000.0, which keeps the
                        // beacon outside any smaller rule radius.
                        if (accuracy > 0) {
                            radius = foundBeacon.getAccuracy();
                        } else if (localRegion.getDistance() != null) {
                            Logger.d(TAG,
                                    "Distance unknown, using last distance");
                            radius = localRegion.getDistance();
                        } else {
                            Logger.d(TAG,
                                    "Distance never known, using 100,000m");
                            radius = 100000.0;
                        }
                        // Storing the chosen value lets a later pass with unknown accuracy reuse
                        // it.
                        localRegion.setDistance(radius);
                        Intent intent = new Intent("xRangeBeaconRegion");
                        intent.putExtra("beacon", foundBeacon);
                        intent.putExtra("region", region);
                        android.support.a.b.b.a(this).a(intent);
                        Double beaconRuleRadius = beaconRule.getRadius();
                        // Inside only when the rule radius is strictly greater than the distance:
                        // radius 5.0 with distance 2.5 is inside, with distance 5.0 outside.
                        if (beaconRuleRadius > radius) {
                            if (!localRegion.isEntered()) {
                                Logger.d(TAG,
                                        "Entered region radius, current " +
                                        "distance is " + radius +
                                        " radius is " + beaconRuleRadius);
                                localRegion.setEntered(true);
                                didEnterBeaconRegionRadius(beaconRule, region);
                            }
                            if (!localRegion.isDwelled()) {
                                Long lastDwellStart =
                                        localRegion.getDwellStart();
                                if (lastDwellStart == null) {
                                    // The first pass inside the radius starts the dwell clock; the
                                    // start stays until an exit clears it.
                                    localRegion.setDwellStart();
                                }
                                // Elapsed time is the current UTC epoch time in whole seconds
                                // minus the dwell start. With start 1000, now 1031 and a dwell
                                // rule of 30, 31 > 30 fires the dwell; at now 1030 it waits for a
                                // later pass.
                                Long currentDwellTime =
                                    Calendar.getInstance(TimeZone.getTimeZone(
                                            "UTC")).getTimeInMillis() / 1000 -
                                    localRegion.getDwellStart();
                                Long dwellRuleSeconds = beaconRule.getDwell();
                                if (currentDwellTime > dwellRuleSeconds) {
                                    Logger.d(TAG,
                                            "Dwelled in region radius, " +
                                            "current distance is " + radius +
                                            " radius is " +
                                            beaconRuleRadius);
                                    localRegion.setDwelled(true);
                                    didDwellBeaconRegionRadius(beaconRule,
                                            region);
                                }
                            }
                        } else {
                            // An exit is reported only after an enter. The exit call comes before
                            // the resets because it reads the dwelled flag, and clearing the dwell
                            // start makes the next entry start a new clock.
                            if (localRegion.isEntered()) {
                                didExitBeaconRegionRadius(beaconRule, region);
                                localRegion.setDwellStart(null);
                                localRegion.setDwelled(false);
                                localRegion.setEntered(false);
                            }
                        }
                    } else {
                        // findLocalRegion is null only when no minor level exists for this major
                        // and minor; returning here also skips the remaining rules of this pass.
                        return;
                    }
                }
            }

        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No binding interface is offered; the service works only as a started service.
        return null;
    }

    @Override
    public void onCreate() {
        Logger.d(TAG, "Created");
        // Monitoring does not start here; it begins in onIBeaconServiceConnect once the bound
        // manager calls back.
        iBeaconManager = IBeaconManager.getInstanceForApplication(this);
        iBeaconManager.bind(this);
        localRegions = new LocalRegions();
        beaconClient = new BeaconClient(this, this);
        beaconRules = new BeaconRules();
        return;
    }

    @Override
    public void onDestroy() {
        Logger.d(TAG, "Destroy");
        // Both ranging and monitoring are stopped for every monitored region before unbinding from
        // the manager.
        Collection monitoredRegions = iBeaconManager.getMonitoredRegions();
        for (Object rawMonitoredRegion : monitoredRegions) {
            Region monitoredRegion = (Region) rawMonitoredRegion;
            try {
                iBeaconManager.stopRangingBeaconsInRegion(monitoredRegion);
            } catch (RemoteException e) {
                Logger.e(TAG, "Could not stop ranging for beacons in region",
                        e);
            }
            try {
                iBeaconManager.stopMonitoringBeaconsInRegion(monitoredRegion);
            } catch (RemoteException e) {
                Logger.e(TAG, "Could not stop monitoring for beacons in " +
                        "region", e);
            }
        }
        iBeaconManager.unBind(this);
        super.onDestroy();
    }

    @Override
    public void onIBeaconServiceConnect() {
        // Notifiers are registered first so results of the monitoring started below reach this
        // service.
        iBeaconManager.setRangeNotifier(this);
        iBeaconManager.setMonitorNotifier(this);
        try {
            // Clears regions left from an earlier run so the global region is the only one started
            // here; rule regions come back as rules are fetched again.
            Collection monitoredRegions =
                    iBeaconManager.getMonitoredRegions();
            for (Object rawMonitoredRegion : monitoredRegions) {
                Region monitoredRegion = (Region) rawMonitoredRegion;
                iBeaconManager.stopMonitoringBeaconsInRegion(monitoredRegion);
            }
            Region globalRegion = new Region(
                    "GlobalUUID", uuid, null, null);
            iBeaconManager.startMonitoringBeaconsInRegion(globalRegion);
            Intent intent = new Intent("xStartMonitoringBeaconRegion");
            intent.putExtra("region", globalRegion);
            android.support.a.b.b.a(this).a(intent);
        } catch (RemoteException e) {
            Logger.e(TAG, "Could not start monitoring for beacons", e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d(TAG, "onStartCommand");
        uuid = SdkData.getIBeaconUUID(this);
        // A UUID of "UUID" from SdkData is treated as none configured, and the service stops
        // itself; START_STICKY asks the system to restart the service if it is killed.
        if (uuid.equals("UUID")) {
            Logger.e(TAG, "No UUID Found");
            Intent stopServiceIntent = new Intent(this, BeaconService.class);
            stopService(stopServiceIntent);
        }
        return Service.START_STICKY;
    }

    /**
     * Fetches rules for one major off the main thread; setMajor and setContext must be called
     * before execute, or doInBackground only logs an error. A null result leaves both maps
     * untouched, so the major still counts as unseen and a later global pass retries.
     */
    class GetRulesTask extends AsyncTask<Void, Void, Void> {

        Integer major = null;
        Context context = null;

        private GetRulesTask() {
        }

        protected Void doInBackground(Void... voids) {
            if (major == null) {
                Logger.e(TAG, "Major null for GetRulesTask");
            } else if (context == null) {
                Logger.e(TAG, "Context null for GetRulesTask");
            } else {
                ArrayList beaconArray =
                        beaconClient.beaconsNearbyMajor(major, 19);
                if (beaconArray == null) {
                    Logger.d(TAG, "Could not get nearby beacons, will retry");
                } else {
                    beaconRules.createMajor(major);
                    localRegions.createMajor(major);
                    for (Object rawBeaconRule : beaconArray) {
                        BeaconRule beaconRule = (BeaconRule) rawBeaconRule;
                        Integer minor = beaconRule.getMinor();
                        beaconRules.createMinor(major, minor);
                        beaconRules.addMinor(major, minor, beaconRule);
                        // Each rule gets its own monitored region named by its beacon region id,
                        // so several rules under one major and minor are monitored as separate
                        // regions.
                        Region region = new Region(
                                beaconRule.getBeaconRegionId(),
                                uuid,
                                beaconRule.getMajor(),
                                beaconRule.getMinor());
                        try {
                            iBeaconManager.
                                    startMonitoringBeaconsInRegion(region);
                        } catch (RemoteException e) {
                            Logger.e(TAG, "Could not start monitoring " +
                                    "beacons in region", e);
                        }
                        Intent intent = new Intent(
                                "xStartMonitoringBeaconRegion");
                        intent.putExtra("region", region);
                        intent.putExtra("beaconRule",
                                beaconRule);
                        android.support.a.b.b.a(context).a(intent);
                    }
                }
            }
            return null;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        public void setMajor(Integer major) {
            this.major = major;
        }

    }
}
