/*
 * Supplies IOrderDetailsService objects: get() obtains an IOrderDetailsStubProvider, the type
 * RpcModule_ProvideOrderDetailStubProviderFactory produces, and passes it to
 * RpcModule.provideOrderDetailService.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.grpc.commonservices.order_details.IOrderDetailsService;
import com.ralnotec.sdk.grpc.commonservices.order_details.IOrderDetailsStubProvider;

import di.scope.b;

import javax.inject.Provider;

public final class RpcModule_ProvideOrderDetailServiceFactory
    implements Provider<IOrderDetailsService> {
  /**
   * Module instance whose provideOrderDetailService method does the actual construction.
   */
  private final RpcModule module;

  private final Provider<IOrderDetailsStubProvider> stubProvider;

  public RpcModule_ProvideOrderDetailServiceFactory(
      RpcModule module, Provider<IOrderDetailsStubProvider> stubProvider) {
    this.module = module;
    this.stubProvider = stubProvider;
  }

  @Override
  public IOrderDetailsService get() {
    // The stub provider is resolved first, then the static helper calls the module; nothing here
    // catches, so an exception from either propagates out of get().
    return provideOrderDetailService(module, stubProvider.get());
  }

  public static RpcModule_ProvideOrderDetailServiceFactory create(
      RpcModule module, Provider<IOrderDetailsStubProvider> stubProvider) {
    return new RpcModule_ProvideOrderDetailServiceFactory(module, stubProvider);
  }

  public static IOrderDetailsService provideOrderDetailService(
      RpcModule instance, IOrderDetailsStubProvider stubProvider) {
    IOrderDetailsService service = instance.provideOrderDetailService(stubProvider);
    b.c(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
