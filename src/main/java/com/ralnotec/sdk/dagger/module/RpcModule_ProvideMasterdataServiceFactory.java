/*
 * Supplies IMasterdataService objects by calling RpcModule.provideMasterdataService with an
 * IMasterdataStubProvider, the type produced by RpcModule_ProvideMasterdataStubProviderFactory.
 * Both fields are fixed at construction, and get() consults the stub provider and the module anew
 * on each call.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.grpc.commonservices.masterdataservices.IMasterdataService;
import com.ralnotec.sdk.grpc.commonservices.masterdataservices.IMasterdataStubProvider;

import di.scope.b;

import javax.inject.Provider;

public final class RpcModule_ProvideMasterdataServiceFactory
    implements Provider<IMasterdataService> {
  private final RpcModule module;

  private final Provider<IMasterdataStubProvider> stubProvider;

  public RpcModule_ProvideMasterdataServiceFactory(
      RpcModule module, Provider<IMasterdataStubProvider> stubProvider) {
    this.module = module;
    this.stubProvider = stubProvider;
  }

  @Override
  public IMasterdataService get() {
    return provideMasterdataService(module, stubProvider.get());
  }

  public static RpcModule_ProvideMasterdataServiceFactory create(
      RpcModule module, Provider<IMasterdataStubProvider> stubProvider) {
    return new RpcModule_ProvideMasterdataServiceFactory(module, stubProvider);
  }

  /**
   * Callers that already hold a stub provider can use this directly; the module's return value
   * goes through b.c with the non-null message before being handed back.
   */
  public static IMasterdataService provideMasterdataService(
      RpcModule instance, IMasterdataStubProvider stubProvider) {
    IMasterdataService service = instance.provideMasterdataService(stubProvider);
    b.c(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
