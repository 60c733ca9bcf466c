/*
 * Supplies ILocationStubProvider objects: get() requests an IGrpcControlRoom from the injected
 * provider and hands it to RpcModule.provideLocationProvider, keeping no result between calls.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.grpc.commonservices.location.ILocationStubProvider;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import di.scope.b;

import javax.inject.Provider;

public final class RpcModule_ProvideLocationProviderFactory
    implements Provider<ILocationStubProvider> {
  private final RpcModule module;

  private final Provider<IGrpcControlRoom> roomProvider;

  public RpcModule_ProvideLocationProviderFactory(
      RpcModule module, Provider<IGrpcControlRoom> roomProvider) {
    this.module = module;
    this.roomProvider = roomProvider;
  }

  @Override
  public ILocationStubProvider get() {
    return provideLocationProvider(module, roomProvider.get());
  }

  public static RpcModule_ProvideLocationProviderFactory create(
      RpcModule module, Provider<IGrpcControlRoom> roomProvider) {
    return new RpcModule_ProvideLocationProviderFactory(module, roomProvider);
  }

  /**
   * Static entry that skips the Provider wrapper, for a caller that already has the module and the
   * room; the module's result is passed to b.c with the non-null message before it is returned.
   */
  public static ILocationStubProvider provideLocationProvider(
      RpcModule instance, IGrpcControlRoom room) {
    ILocationStubProvider provider = instance.provideLocationProvider(room);
    b.c(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
