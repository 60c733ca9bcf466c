/*
 * Supplies IIamStubProvider objects by asking RpcModule for one, built from an IGrpcControlRoom
 * pulled from the injected room provider. Nothing is cached here, so each get() call goes to the
 * module again with a freshly requested room.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.grpc.commonservices.seemless.IIamStubProvider;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import di.scope.b;

import javax.inject.Provider;

public final class RpcModule_ProvideIamServiceStubProviderFactory
    implements Provider<IIamStubProvider> {
  private final RpcModule module;

  private final Provider<IGrpcControlRoom> roomProvider;

  public RpcModule_ProvideIamServiceStubProviderFactory(
      RpcModule module, Provider<IGrpcControlRoom> roomProvider) {
    this.module = module;
    this.roomProvider = roomProvider;
  }

  @Override
  public IIamStubProvider get() {
    // The room is fetched before the module call, so an exception from the room provider stops the
    // module from being reached.
    return provideIamServiceStubProvider(module, roomProvider.get());
  }

  public static RpcModule_ProvideIamServiceStubProviderFactory create(
      RpcModule module, Provider<IGrpcControlRoom> roomProvider) {
    return new RpcModule_ProvideIamServiceStubProviderFactory(module, roomProvider);
  }

  public static IIamStubProvider provideIamServiceStubProvider(
      RpcModule instance, IGrpcControlRoom room) {
    IIamStubProvider provider = instance.provideIamServiceStubProvider(room);
    b.c(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
