/*
 * Supplies IUserServiceStubProvider objects from a control room: get() obtains an IGrpcControlRoom
 * from roomProvider and passes it to RpcModule.provideUserServiceStubProvider, keeping no result.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.grpc.commonservices.user_service.IUserServiceStubProvider;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import di.scope.b;

import javax.inject.Provider;

public final class RpcModule_ProvideUserServiceStubProviderFactory
    implements Provider<IUserServiceStubProvider> {
  private final RpcModule module;

  /**
   * Read on each get() call, never in the constructor, so the room is looked up only when a stub
   * provider is requested.
   */
  private final Provider<IGrpcControlRoom> roomProvider;

  public RpcModule_ProvideUserServiceStubProviderFactory(
      RpcModule module, Provider<IGrpcControlRoom> roomProvider) {
    this.module = module;
    this.roomProvider = roomProvider;
  }

  @Override
  public IUserServiceStubProvider get() {
    return provideUserServiceStubProvider(module, roomProvider.get());
  }

  public static RpcModule_ProvideUserServiceStubProviderFactory create(
      RpcModule module, Provider<IGrpcControlRoom> roomProvider) {
    return new RpcModule_ProvideUserServiceStubProviderFactory(module, roomProvider);
  }

  public static IUserServiceStubProvider provideUserServiceStubProvider(
      RpcModule instance, IGrpcControlRoom room) {
    // The returned value goes through b.c with the non-null message before reaching the caller.
    IUserServiceStubProvider provider = instance.provideUserServiceStubProvider(room);
    b.c(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
