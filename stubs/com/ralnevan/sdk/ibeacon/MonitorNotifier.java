// Stand-in for the iBeacon library's MonitorNotifier: told when the device enters or leaves a monitored region.
package com.ralnevan.sdk.ibeacon;

public interface MonitorNotifier {

    int INSIDE = 1;
    int OUTSIDE = 0;

    void didEnterRegion(Region region);

    void didExitRegion(Region region);

    void didDetermineStateForRegion(int state, Region region);
}
