// Stand-in for the iBeacon library's RangeNotifier: given the beacons of a ranged region after each scan.
package com.ralnevan.sdk.ibeacon;

import java.util.Collection;

public interface RangeNotifier {

    void didRangeBeaconsInRegion(Collection<IBeacon> beacons, Region region);
}
