/*
 * Provider for the v value with no upstream dependencies. get() calls
 * DebugModule.providesStethoIntercetor, which takes the value from Utility. The static helper
 * passes the result to b.c with a null-return message before returning it.
 */
package com.ralnotec.sdk.dagger.module;

import di.scope.b;

import javax.inject.Provider;

import n.v;

public final class DebugModule_ProvidesStethoIntercetorFactory implements Provider<v> {
    private final DebugModule module;

    public DebugModule_ProvidesStethoIntercetorFactory(DebugModule module) {
        this.module = module;
    }

    @Override
    public v get() {
        return providesStethoIntercetor(module);
    }

    public static DebugModule_ProvidesStethoIntercetorFactory create(DebugModule module) {
        return new DebugModule_ProvidesStethoIntercetorFactory(module);
    }

    public static v providesStethoIntercetor(DebugModule module) {
        v interceptor = module.providesStethoIntercetor();
        b.c(interceptor, "Cannot return null from a non-@Nullable @Provides method");
        return interceptor;
    }
}
