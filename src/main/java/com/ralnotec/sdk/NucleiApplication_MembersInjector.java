/*
 * Dagger members injector that fills NucleiApplication's public dependencyComponentHelper field.
 * injectMembers asks the provider for a value on each call and assigns it through the static
 * injectDependencyComponentHelper; create and the constructor only store the provider.
 */
package com.ralnotec.sdk;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NucleiApplication_MembersInjector implements MembersInjector<NucleiApplication> {
  private final Provider<DependencyComponentHelper> dependencyComponentHelperProvider;

  public NucleiApplication_MembersInjector(Provider<DependencyComponentHelper> dependencyComponentHelperProvider) {
    this.dependencyComponentHelperProvider = dependencyComponentHelperProvider;
  }

  public static MembersInjector<NucleiApplication> create(
      Provider<DependencyComponentHelper> dependencyComponentHelperProvider) {
    return new NucleiApplication_MembersInjector(dependencyComponentHelperProvider);
  }

  @Override
  public void injectMembers(NucleiApplication instance) {
    // Whether get returns a fresh or a shared object is up to the provider.
    injectDependencyComponentHelper(instance, dependencyComponentHelperProvider.get());
  }

  public static void injectDependencyComponentHelper(NucleiApplication instance,
      DependencyComponentHelper dependencyComponentHelper) {
    instance.dependencyComponentHelper = dependencyComponentHelper;
  }
}
