/*
 * Supplies IMasterdataStubProvider objects from a control room: get() fetches an IGrpcControlRoom
 * from roomProvider, then RpcModule.provideMasterdataStubProvider builds the stub provider from
 * it. No value is kept between calls.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.grpc.commonservices.masterdataservices.IMasterdataStubProvider;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import di.scope.b;

import javax.inject.Provider;

public final class RpcModule_ProvideMasterdataStubProviderFactory
    implements Provider<IMasterdataStubProvider> {
  private final RpcModule module;

  private final Provider<IGrpcControlRoom> roomProvider;

  public RpcModule_ProvideMasterdataStubProviderFactory(
      RpcModule module, Provider<IGrpcControlRoom> roomProvider) {
    this.module = module;
    this.roomProvider = roomProvider;
  }

  @Override
  public IMasterdataStubProvider get() {
    return provideMasterdataStubProvider(module, roomProvider.get());
  }

  /**
   * Equivalent to the public constructor; both references are stored unchanged and neither is read
   * until get() runs.
   */
  public static RpcModule_ProvideMasterdataStubProviderFactory create(
      RpcModule module, Provider<IGrpcControlRoom> roomProvider) {
    return new RpcModule_ProvideMasterdataStubProviderFactory(module, roomProvider);
  }

  public static IMasterdataStubProvider provideMasterdataStubProvider(
      RpcModule instance, IGrpcControlRoom room) {
    // Whether the same instance comes back on repeated calls is decided by the module, not here.
    IMasterdataStubProvider provider = instance.provideMasterdataStubProvider(room);
    b.c(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
