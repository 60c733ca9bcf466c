/*
 * Provider that produces the application instrumentation. It pulls a StethoInstrumentation from
 * its provider and hands it to DebugModule.providesInstrumentation. The instance method get()
 * resolves that dependency at each call, while the static providesInstrumentation lets a caller
 * that already holds a StethoInstrumentation skip the provider. Both paths pass the module's
 * result to b.c with a null-return message before returning it.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.instrumentation.ApplicationInstrumentation;
import com.ralnotec.sdk.instrumentation.StethoInstrumentation;

import di.scope.b;

import javax.inject.Provider;

public final class DebugModule_ProvidesInstrumentationFactory
        implements Provider<ApplicationInstrumentation> {
    private final DebugModule module;

    private final Provider<StethoInstrumentation> stethoInstrumentationProvider;

    public DebugModule_ProvidesInstrumentationFactory(
            DebugModule module, Provider<StethoInstrumentation> stethoInstrumentationProvider) {
        this.module = module;
        this.stethoInstrumentationProvider = stethoInstrumentationProvider;
    }

    @Override
    public ApplicationInstrumentation get() {
        // The dependency provider is called on every get(), and nothing is cached in this class.
        return providesInstrumentation(module, stethoInstrumentationProvider.get());
    }

    public static DebugModule_ProvidesInstrumentationFactory create(
            DebugModule module, Provider<StethoInstrumentation> stethoInstrumentationProvider) {
        return new DebugModule_ProvidesInstrumentationFactory(module, stethoInstrumentationProvider);
    }

    public static ApplicationInstrumentation providesInstrumentation(
            DebugModule module, StethoInstrumentation instrumentation) {
        ApplicationInstrumentation applicationInstrumentation = module.providesInstrumentation(instrumentation);
        b.c(applicationInstrumentation, "Cannot return null from a non-@Nullable @Provides method");
        return applicationInstrumentation;
    }
}
