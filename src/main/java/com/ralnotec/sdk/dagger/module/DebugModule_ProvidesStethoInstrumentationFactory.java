/*
 * Provider for StethoInstrumentation that combines two upstream providers, one for the Application
 * and one for the v value. It passes both values to DebugModule.providesStethoInstrumentation. Its
 * output type is what the two instrumentation factories take as input. The static helper runs the
 * module method and passes the result to b.c with a null-return message before returning it.
 */
package com.ralnotec.sdk.dagger.module;

import android.app.Application;

import com.ralnotec.sdk.instrumentation.StethoInstrumentation;

import di.scope.b;

import javax.inject.Provider;

import n.v;

public final class DebugModule_ProvidesStethoInstrumentationFactory
        implements Provider<StethoInstrumentation> {
    private final DebugModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<v> stethoInterceptorProvider;

    public DebugModule_ProvidesStethoInstrumentationFactory(
            DebugModule module,
            Provider<Application> applicationProvider,
            Provider<v> stethoInterceptorProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.stethoInterceptorProvider = stethoInterceptorProvider;
    }

    @Override
    public StethoInstrumentation get() {
        // Both dependencies are requested on every call, the Application first, and neither is
        // stored.
        return providesStethoInstrumentation(
                module, applicationProvider.get(), stethoInterceptorProvider.get());
    }

    public static DebugModule_ProvidesStethoInstrumentationFactory create(
            DebugModule module,
            Provider<Application> applicationProvider,
            Provider<v> stethoInterceptorProvider) {
        return new DebugModule_ProvidesStethoInstrumentationFactory(
                module, applicationProvider, stethoInterceptorProvider);
    }

    public static StethoInstrumentation providesStethoInstrumentation(
            DebugModule module, Application application, v interceptor) {
        StethoInstrumentation instrumentation = module.providesStethoInstrumentation(application, interceptor);
        b.c(instrumentation, "Cannot return null from a non-@Nullable @Provides method");
        return instrumentation;
    }
}
