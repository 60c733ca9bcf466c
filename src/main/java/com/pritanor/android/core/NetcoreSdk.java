/*
 * Lazily builds one process-wide holder of the config, session and device managers from a weakly
 * held Context, using double-checked locking on the volatile instance field. setEnabled forwards
 * to the session manager, and after reset the next getOrCreate builds a fresh holder.
 */
package com.pritanor.android.core;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class NetcoreSdk {

    private SessionManager session;
    private ConfigManager config;
    private DeviceManager device;

    public static final SdkFactory factory = new SdkFactory();

    private static volatile NetcoreSdk instance;

    public static final class SdkFactory {

        private SdkFactory() {
        }

        private NetcoreSdk create(WeakReference<Context> context) {
            return new NetcoreSdk(context);
        }

        public final NetcoreSdk getOrCreate(WeakReference<Context> context) {
            NetcoreSdk current = instance;
            // The fast path skips locking once the instance exists. The second read inside the
            // lock stops two threads that both saw null from creating two holders.
            if (current == null) {
                synchronized(NetcoreSdk.class) {
                    current = instance;
                    if (current == null) {
                        NetcoreSdk created = NetcoreSdk.factory.create(context);
                        current = created;
                        instance = created;
                    }
                }
                return current;
            }
            return current;
        }

        public final void reset() {
            instance = null;
        }
    }

    private NetcoreSdk(WeakReference<Context> context) {
        Context it = context.get();
        // If the Context was already collected, all three managers stay null and every getter
        // returns null. This holder is still cached, so later calls with a live Context do not
        // repair it until reset.
        if (it != null) {
            this.config = new ConfigManager(it);
            this.session = new SessionManager(it);
            this.device = new DeviceManager(it);
        }

    }

    public final ConfigManager getConfig() {
        return this.config;
    }

    public final DeviceManager getDevice() {
        return this.device;
    }

    public final SessionManager getSession() {
        return this.session;
    }

    public final void setEnabled(boolean enabled) {
        if (enabled) {
            SessionManager current = session;
            if (current != null) {
                current.enable();
            }
        } else {
            SessionManager current = session;
            if (current != null) {
                current.disable();
            }
        }
    }
}
