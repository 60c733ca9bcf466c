/*
 * Contract for a source that supplies a list of simulated beacons.
 */
package com.ralnevan.sdk.ibeacon.simulator;

import java.util.List;

public interface BeaconSimulator
{
   List getBeacons();
}
