/*
 * Supplies IPaymentGatewayStubProvider objects: get() requests an IGrpcControlRoom, then
 * RpcModule.providePaymentGatewayProvider builds the stub provider from it. The factory keeps only
 * its two constructor arguments and no result.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.grpc.commonservices.payment_gateway.IPaymentGatewayStubProvider;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import di.scope.b;

import javax.inject.Provider;

public final class RpcModule_ProvidePaymentGatewayProviderFactory
    implements Provider<IPaymentGatewayStubProvider> {
  private final RpcModule module;

  private final Provider<IGrpcControlRoom> roomProvider;

  public RpcModule_ProvidePaymentGatewayProviderFactory(
      RpcModule module, Provider<IGrpcControlRoom> roomProvider) {
    this.module = module;
    this.roomProvider = roomProvider;
  }

  @Override
  public IPaymentGatewayStubProvider get() {
    // A fresh room lookup happens on every call, so this factory adds no caching on top of
    // roomProvider or the module.
    return providePaymentGatewayProvider(module, roomProvider.get());
  }

  public static RpcModule_ProvidePaymentGatewayProviderFactory create(
      RpcModule module, Provider<IGrpcControlRoom> roomProvider) {
    return new RpcModule_ProvidePaymentGatewayProviderFactory(module, roomProvider);
  }

  public static IPaymentGatewayStubProvider providePaymentGatewayProvider(
      RpcModule instance, IGrpcControlRoom room) {
    // Built solely by the module; this class adds nothing to the room before handing it over.
    IPaymentGatewayStubProvider provider = instance
        .providePaymentGatewayProvider(room);
    b.c(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
