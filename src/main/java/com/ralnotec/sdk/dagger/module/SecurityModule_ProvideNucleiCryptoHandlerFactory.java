/*
 * Supplies an ISecretKeeper by calling SecurityModule.provideNucleiCryptoHandler, which in
 * SecurityModule picks the implementation by API level and builds a new keeper; this factory has
 * no upstream dependencies and keeps no result, so each get() goes back to the module.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.security.ISecretKeeper;

import di.scope.b;

import javax.inject.Provider;

public final class SecurityModule_ProvideNucleiCryptoHandlerFactory
    implements Provider<ISecretKeeper> {
  private final SecurityModule module;

  public SecurityModule_ProvideNucleiCryptoHandlerFactory(SecurityModule module) {
    this.module = module;
  }

  @Override
  public ISecretKeeper get() {
    return provideNucleiCryptoHandler(module);
  }

  public static SecurityModule_ProvideNucleiCryptoHandlerFactory create(SecurityModule module) {
    return new SecurityModule_ProvideNucleiCryptoHandlerFactory(module);
  }

  public static ISecretKeeper provideNucleiCryptoHandler(SecurityModule instance) {
    ISecretKeeper keeper = instance.provideNucleiCryptoHandler();
    // The keeper goes through b.c with the non-null message before it is returned.
    b.c(keeper, "Cannot return null from a non-@Nullable @Provides method");
    return keeper;
  }
}
