/*
 * Tracks per-rule ranging state as LocalRegion objects in a three-level map keyed by major, minor
 * and beacon region id. BeaconService creates the minor level on entering a beacon region, looks
 * entries up on every ranging pass and removes levels on exit.
 */
package com.ralnevan.sdk.beacons;

import java.util.HashMap;

class LocalRegions {

    // Major -> Minor -> beacon region id -> LocalRegion
    HashMap localRegions;

    public LocalRegions() {
        localRegions = new HashMap();
    }

    private HashMap findMajor(Integer major) {
        return (HashMap) localRegions.get(major);
    }

    private HashMap findMinor(Integer major, Integer minor) {
        HashMap localMajor = findMajor(major);
        return localMajor == null ? null : (HashMap) localMajor.get(minor);
    }

    void createMajor(Integer major) {
        HashMap localMajor = (HashMap) localRegions.get(major);
        if (localMajor == null) {
            localMajor = new HashMap();
            localRegions.put(major, localMajor);
        }
    }

    /**
     * Unlike BeaconRules.createMinor, this creates the major level itself when it is missing, so
     * it can be called on its own.
     */
    void createMinor(Integer major, Integer minor) {
        if (findMajor(major) == null) {
            createMajor(major);
        }
        HashMap localMajor = findMajor(major);
        if (localMajor.get(minor) == null) {
            localMajor.put(minor, new HashMap());
        }
    }

    /**
     * Creates and stores a LocalRegion the first time an id is seen under an existing minor. It
     * returns null only when the minor level is absent, as before the region was entered.
     */
    LocalRegion findLocalRegion(Integer major, Integer minor,
            String beaconRegionId) {
        HashMap localMinor = findMinor(major, minor);
        LocalRegion localRegion = null;
        if (localMinor != null) {
            localRegion = (LocalRegion) localMinor.get(beaconRegionId);
            if (localRegion == null) {
                localRegion = new LocalRegion();
                localMinor.put(beaconRegionId, localRegion);
            }
        }
        return localRegion;
    }
    
    void removeMajor(Integer major) {
        localRegions.remove(major);
    }

    // Returns the major's remaining minors, or null if the major is unknown
    HashMap removeMinor(Integer major, Integer minor) {
        HashMap localMajor = findMajor(major);
        if (localMajor != null) {
            localMajor.remove(minor);
        }
        return localMajor;
    }

}
