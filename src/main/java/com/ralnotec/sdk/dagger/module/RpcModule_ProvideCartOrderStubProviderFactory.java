/*
 * Supplies the ICommonStubProvider. get() asks the control-room provider for an IGrpcControlRoom
 * and passes it to RpcModule.provideCartOrderStubProvider, which builds a new CommonStubProvider
 * each time. It sits between the control room and the common service in the chain.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.grpc.commonservices.common.ICommonStubProvider;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RpcModule_ProvideCartOrderStubProviderFactory implements Provider {
   private final RpcModule module;
   private final Provider<IGrpcControlRoom> controlRoom;

   public RpcModule_ProvideCartOrderStubProviderFactory(RpcModule module, Provider<IGrpcControlRoom> controlRoom) {
      this.module = module;
      this.controlRoom = controlRoom;
   }

   public static RpcModule_ProvideCartOrderStubProviderFactory create(RpcModule module, Provider<IGrpcControlRoom> controlRoom) {
      return new RpcModule_ProvideCartOrderStubProviderFactory(module, controlRoom);
   }

   /**
    * A null from the module raises NullPointerException here, so the common service layer never
    * wraps a null stub provider.
    */
   public static ICommonStubProvider provideCartOrderStubProvider(RpcModule instance, IGrpcControlRoom iGrpcControlRoom) {
      ICommonStubProvider stubProvider = instance.provideCartOrderStubProvider(iGrpcControlRoom);
      return (ICommonStubProvider) Preconditions.checkNotNull(stubProvider, "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public ICommonStubProvider get() {
      return provideCartOrderStubProvider(this.module, this.controlRoom.get());
   }
}
