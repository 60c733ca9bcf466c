/*
 * Adapts RechargeModule.providerRechargeStubProvider to a Provider. Each get first fetches the
 * gRPC control room from the injected provider, then asks the module for a stub provider and
 * checks it with requireNotNullWithMessage. The static form performs the same build and check for
 * callers that hold the module directly.
 */
package com.ralnotec.recharge.di;

import com.ralnotec.recharge.grpc.stub.IRechargeStubProvider;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import di.scope.Preconditions2;

import javax.inject.Provider;

public final class RechargeModule_ProviderRechargeStubProviderFactory
    implements Provider<IRechargeStubProvider> {
  private final RechargeModule module;

  private final Provider<IGrpcControlRoom> iGrpcControlRoomProvider;

  public RechargeModule_ProviderRechargeStubProviderFactory(RechargeModule module,
      Provider<IGrpcControlRoom> iGrpcControlRoomProvider) {
    this.module = module;
    this.iGrpcControlRoomProvider = iGrpcControlRoomProvider;
  }

  public static RechargeModule_ProviderRechargeStubProviderFactory create(RechargeModule module,
      Provider<IGrpcControlRoom> iGrpcControlRoomProvider) {
    return new RechargeModule_ProviderRechargeStubProviderFactory(module, iGrpcControlRoomProvider);
  }

  public static IRechargeStubProvider providerRechargeStubProvider(RechargeModule instance,
      IGrpcControlRoom controlRoom) {
    IRechargeStubProvider provider = instance.providerRechargeStubProvider(controlRoom);
    Preconditions2.requireNotNullWithMessage(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  @Override
  public final IRechargeStubProvider get() {
    // The control room is fetched on each call, and RechargeModule builds a new
    // RechargeStubProvider every time this runs.
    return providerRechargeStubProvider(module, iGrpcControlRoomProvider.get());
  }
}
