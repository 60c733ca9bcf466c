// Stand-in for the iBeacon library's IBeaconConsumer: told when the scanning service is ready for it.
package com.ralnevan.sdk.ibeacon;

public interface IBeaconConsumer {

    void onIBeaconServiceConnect();
}
