/*
 * Broadcasts SDK lifecycle events to java.util.Observable observers, passing the matching SdkEvent
 * as the argument. Each notify method calls setChanged first, because notifyObservers does nothing
 * unless the changed flag is set. It then clears the flag and calls the observers synchronously on
 * the caller's thread.
 */
package com.peltara.sdkcoresecurity.internal;

import java.util.Observable;

public class SdkEventNotifier extends Observable {
    private static final h.m.l.a.b LOG = h.m.l.a.c.g(SdkEventNotifier.class);

    public enum SdkEvent {
        coreInitSuccess,
        configUpdated,
        deviceDisassociated,
        policyReady
    }

    public void notifyConfigUpdated() {
        setChanged();
        notifyObservers(SdkEvent.configUpdated);
    }

    public void notifyCoreInitSuccess() {
        setChanged();
        notifyObservers(SdkEvent.coreInitSuccess);
    }

    public void notifyDeviceDisassociated() {
        setChanged();
        notifyObservers(SdkEvent.deviceDisassociated);
    }

    public void notifyPolicyReady() {
        setChanged();
        notifyObservers(SdkEvent.policyReady);
    }
}
