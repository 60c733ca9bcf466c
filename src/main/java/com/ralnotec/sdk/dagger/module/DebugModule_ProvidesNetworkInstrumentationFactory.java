/*
 * Provider for the network instrumentation, typed NetworkInstrumentation<z.b>. get() asks the
 * StethoInstrumentation provider for a value, and the static helper forwards it to
 * DebugModule.providesNetworkInstrumentation, which returns that same object. The result goes to
 * b.c with a null-return message before reaching the caller. create and the public constructor
 * build identical instances.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.instrumentation.NetworkInstrumentation;
import com.ralnotec.sdk.instrumentation.StethoInstrumentation;

import di.scope.b;

import javax.inject.Provider;

import n.z;

public final class DebugModule_ProvidesNetworkInstrumentationFactory
        implements Provider<NetworkInstrumentation<z.b>> {
    private final DebugModule module;

    private final Provider<StethoInstrumentation> stethoInstrumentationProvider;

    public DebugModule_ProvidesNetworkInstrumentationFactory(
            DebugModule module, Provider<StethoInstrumentation> stethoInstrumentationProvider) {
        this.module = module;
        this.stethoInstrumentationProvider = stethoInstrumentationProvider;
    }

    @Override
    public NetworkInstrumentation<z.b> get() {
        // Each call fetches a value from the provider and calls the module again. Any reuse of one
        // instance therefore depends on how stethoInstrumentationProvider behaves.
        return providesNetworkInstrumentation(module, stethoInstrumentationProvider.get());
    }

    public static DebugModule_ProvidesNetworkInstrumentationFactory create(
            DebugModule module, Provider<StethoInstrumentation> stethoInstrumentationProvider) {
        return new DebugModule_ProvidesNetworkInstrumentationFactory(
                module, stethoInstrumentationProvider);
    }

    public static NetworkInstrumentation<z.b> providesNetworkInstrumentation(
            DebugModule module, StethoInstrumentation instrumentation) {
        NetworkInstrumentation<z.b> networkInstrumentation = module.providesNetworkInstrumentation(instrumentation);
        b.c(networkInstrumentation, "Cannot return null from a non-@Nullable @Provides method");
        return networkInstrumentation;
    }
}
