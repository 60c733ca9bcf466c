/*
 * Provider for DependencyComponentHelper that needs only the module. get() and the static helper
 * both end in MainModule.dependencyComponentHelper, which builds a new helper on every call. The
 * static helper passes that helper to b.c with a null-return message before returning it.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.DependencyComponentHelper;

import di.scope.b;

import javax.inject.Provider;

public final class MainModule_DependencyComponentHelperFactory
        implements Provider<DependencyComponentHelper> {
    private final MainModule module;

    public MainModule_DependencyComponentHelperFactory(MainModule module) {
        this.module = module;
    }

    @Override
    public DependencyComponentHelper get() {
        return dependencyComponentHelper(module);
    }

    public static MainModule_DependencyComponentHelperFactory create(MainModule module) {
        return new MainModule_DependencyComponentHelperFactory(module);
    }

    public static DependencyComponentHelper dependencyComponentHelper(MainModule module) {
        DependencyComponentHelper helper = module.dependencyComponentHelper();
        b.c(helper, "Cannot return null from a non-@Nullable @Provides method");
        return helper;
    }
}
