/*
 * Supplies IPaymentService objects: each get() call pulls an IPaymentServiceStubProvider from the
 * injected provider and passes it to RpcModule.providePaymentService, keeping nothing between
 * calls.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.grpc.commonservices.payment.IPaymentService;
import com.ralnotec.sdk.grpc.commonservices.payment.IPaymentServiceStubProvider;

import di.scope.b;

import javax.inject.Provider;

public final class RpcModule_ProvidePaymentServiceFactory
    implements Provider<IPaymentService> {
  private final RpcModule module;

  /**
   * Queried on every get(); its own scoping decides whether successive services receive the same
   * stub provider.
   */
  private final Provider<IPaymentServiceStubProvider> stubProvider;

  public RpcModule_ProvidePaymentServiceFactory(
      RpcModule module, Provider<IPaymentServiceStubProvider> stubProvider) {
    this.module = module;
    this.stubProvider = stubProvider;
  }

  @Override
  public IPaymentService get() {
    return providePaymentService(module, stubProvider.get());
  }

  public static RpcModule_ProvidePaymentServiceFactory create(
      RpcModule module, Provider<IPaymentServiceStubProvider> stubProvider) {
    return new RpcModule_ProvidePaymentServiceFactory(module, stubProvider);
  }

  public static IPaymentService providePaymentService(
      RpcModule instance, IPaymentServiceStubProvider stubProvider) {
    // Construction is left entirely to the module; this method forwards and returns its result
    // after the b.c step.
    IPaymentService service = instance.providePaymentService(stubProvider);
    b.c(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
