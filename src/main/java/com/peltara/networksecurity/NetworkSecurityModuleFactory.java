/*
 * Creates a NetworkSecurityModule by wrapping the internal module instance together with the
 * context given to this factory.
 */
package com.peltara.networksecurity;

import android.content.Context;

public class NetworkSecurityModuleFactory {
    private final Context context;

    public NetworkSecurityModuleFactory(Context context) {
        this.context = context;
    }

    public NetworkSecurityModule createModule() {
        // Each call builds a new wrapper around whatever
        // internal.NetworkSecurityModule.getInstance() returns.
        return new NetworkSecurityModuleImpl(this.context, com.peltara.networksecurity.internal.NetworkSecurityModule.getInstance());
    }
}
