/*
 * Reports device disassociation from ping check-in results to the SDK event notifier. The public
 * byte constructor ignores its argument and chains to the private no-argument one, which looks up
 * the notifier from the component registry once, at construction.
 */
package com.peltara.sdkcoresecurity.internal;

import com.peltara.commonplatform.Components;
import com.peltara.pingcheckin.CheckinListener;
import com.peltara.pingcheckin.CheckinResult;
import com.peltara.sdkcoresecurity.SdkCoreComponents;

/**
 *  Listens for check-in results and notifies when the device is disassociated.
 */
public final class PingCheckinListener implements CheckinListener {
    private final SdkEventNotifier coreSecurityObservable;

    private PingCheckinListener(SdkEventNotifier sdkEventNotifier) {
        this.coreSecurityObservable = sdkEventNotifier;
    }

    private PingCheckinListener() {
        this(getCoreSecurityObservable());
    }

    // The argument is ignored; it only selects the default wiring.
    public PingCheckinListener(byte unused) {
        this();
    }

    private static SdkEventNotifier getCoreSecurityObservable() {
        return Components.get(SdkCoreComponents.class).getStateStore();
    }

    @Override
    public final void onCheckinResult(CheckinResult checkinResult) {
        // Results without disassociation are ignored. On disassociation the static isDebug flag is
        // cleared before the notifier is called, so whatever the notification triggers already
        // sees it false.
        if (checkinResult.getWasDisassociated()) {
            SdkCoreManager.isDebug = false;
            coreSecurityObservable.notifyDeviceDisassociated();
        }
    }
}
