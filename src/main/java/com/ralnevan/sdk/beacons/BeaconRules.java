/*
 * Stores the rules fetched for each beacon major as a two-level map from major to minor to a list
 * of BeaconRule. BeaconService's rule fetch fills it, and its ranging code reads it. The create
 * methods can be repeated without effect but must run in order: createMajor, then createMinor,
 * then addMinor, since each looks up the map the previous one made.
 */
package com.ralnevan.sdk.beacons;

import java.util.ArrayList;
import java.util.HashMap;

class BeaconRules {

    // Major -> Minor -> list of BeaconRule
    private HashMap beaconRules;

    public BeaconRules() {
        beaconRules = new HashMap();
    }

    public void addMinor(Integer major, Integer minor, BeaconRule beaconRule) {
        ArrayList beaconMinor = findMinor(major, minor);
        beaconMinor.add(beaconRule);
    }

    void createMajor(Integer major) {
        HashMap beaconMajor = (HashMap) beaconRules.get(major);
        if (beaconMajor == null) {
            beaconMajor = new HashMap();
            beaconRules.put(major, beaconMajor);
        }
    }

    void createMinor(Integer major, Integer minor) {
        HashMap beaconMajor = findMajor(major);
        ArrayList beaconMinor = (ArrayList) beaconMajor.get(minor);
        if (beaconMinor == null) {
            beaconMinor = new ArrayList();
            beaconMajor.put(minor, beaconMinor);
        }
    }

    HashMap findMajor(Integer major) {
        return (HashMap) beaconRules.get(major);
    }

    ArrayList findMinor(Integer major, Integer minor) {
        HashMap beaconMajor = findMajor(major);
        return beaconMajor == null ? null : (ArrayList) beaconMajor.get(minor);
    }

    /**
     * Returns true when no rules are stored for the major; BeaconService starts a rule fetch
     * exactly in that case.
     */
    boolean hasMajor(Integer major) {
        return beaconRules.get(major) == null;
    }

    void removeMajor(Integer major) {
        beaconRules.remove(major);
    }

}
