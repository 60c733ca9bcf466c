/*
 * Supplies IOrderDetailsStubProvider objects built by RpcModule from an IGrpcControlRoom. get()
 * draws a room from roomProvider on each call and routes it through the static helper, which any
 * caller holding a module and a room can also use directly.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.grpc.commonservices.order_details.IOrderDetailsStubProvider;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import di.scope.b;

import javax.inject.Provider;

public final class RpcModule_ProvideOrderDetailStubProviderFactory
    implements Provider<IOrderDetailsStubProvider> {
  private final RpcModule module;

  private final Provider<IGrpcControlRoom> roomProvider;

  public RpcModule_ProvideOrderDetailStubProviderFactory(
      RpcModule module, Provider<IGrpcControlRoom> roomProvider) {
    this.module = module;
    this.roomProvider = roomProvider;
  }

  @Override
  public IOrderDetailsStubProvider get() {
    return provideOrderDetailStubProvider(module, roomProvider.get());
  }

  public static RpcModule_ProvideOrderDetailStubProviderFactory create(
      RpcModule module, Provider<IGrpcControlRoom> roomProvider) {
    return new RpcModule_ProvideOrderDetailStubProviderFactory(module, roomProvider);
  }

  public static IOrderDetailsStubProvider provideOrderDetailStubProvider(
      RpcModule instance, IGrpcControlRoom room) {
    // The stub provider comes solely from the module and is passed to b.c along with the non-null
    // message before return.
    IOrderDetailsStubProvider provider = instance.provideOrderDetailStubProvider(room);
    b.c(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
