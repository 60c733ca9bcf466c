/*
 * Supplies IPaymentGatewayService objects from an IPaymentGatewayStubProvider, the type
 * RpcModule_ProvidePaymentGatewayProviderFactory produces, so the service reaches a control room
 * only through that stub provider. get() reads the stub provider and calls
 * RpcModule.providePaymentGatewayService each time.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.grpc.commonservices.payment_gateway.IPaymentGatewayService;
import com.ralnotec.sdk.grpc.commonservices.payment_gateway.IPaymentGatewayStubProvider;

import di.scope.b;

import javax.inject.Provider;

public final class RpcModule_ProvidePaymentGatewayServiceFactory
    implements Provider<IPaymentGatewayService> {
  private final RpcModule module;

  private final Provider<IPaymentGatewayStubProvider> stubProvider;

  public RpcModule_ProvidePaymentGatewayServiceFactory(
      RpcModule module, Provider<IPaymentGatewayStubProvider> stubProvider) {
    this.module = module;
    this.stubProvider = stubProvider;
  }

  @Override
  public IPaymentGatewayService get() {
    return providePaymentGatewayService(module, stubProvider.get());
  }

  public static RpcModule_ProvidePaymentGatewayServiceFactory create(
      RpcModule module, Provider<IPaymentGatewayStubProvider> stubProvider) {
    return new RpcModule_ProvidePaymentGatewayServiceFactory(module, stubProvider);
  }

  /**
   * Public and static so code holding a module and a stub provider can build the service without a
   * Provider; the result passes through b.c with the non-null message.
   */
  public static IPaymentGatewayService providePaymentGatewayService(
      RpcModule instance, IPaymentGatewayStubProvider stubProvider) {
    IPaymentGatewayService service = instance.providePaymentGatewayService(stubProvider);
    b.c(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
