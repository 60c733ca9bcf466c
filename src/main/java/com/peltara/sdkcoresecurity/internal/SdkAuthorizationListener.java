package com.peltara.sdkcoresecurity.internal;

import android.app.Application;

import com.peltara.restclient.RefreshCallback;

/**
 * Notifies interested parties that the SDK is not authorized to provide services
 * to the user.
 */
public class SdkAuthorizationListener implements RefreshCallback {
    private static final h.m.l.a.b LOG = h.m.l.a.c.g(SdkAuthorizationListener.class);
    private final SdkPreferences certificateStore;
    private final SdkEventNotifier observable;

    /**
     *
     * @param application The application context for getting the certificate store.
     * @param observable The observable to notify that the SDK is not authorized.
     */
    public SdkAuthorizationListener(Application application, SdkEventNotifier observable) {
        this(SdkPreferences.factory.getOrCreate(application), observable);
    }

    private SdkAuthorizationListener(SdkPreferences certificateStore, SdkEventNotifier observable) {
        this.certificateStore = certificateStore;
        this.observable = observable;
    }

    /**
     * Runs when authorization is revoked. It clears the debug flag, notifies observers, and then
     * persists auth_valid as false. Observers run before the write, so one reading auth_valid
     * during notification still sees the old value. apply() writes to disk asynchronously.
     */
    @Override
    public void onRefresh() {
        LOG.warn("[SdkAuthorizationListener] On key-master authorization revoked.");
        SdkCoreManager.isDebug = false;
        observable.notifyDeviceDisassociated();
        certificateStore.preferences.edit().putBoolean("auth_valid", false).apply();
    }
}
