/*
 * Provider wrapper around GrpcStubModule.getHotelsStubProvider: get() fetches the control room
 * from its provider, passes it to the module method and fails on a null result.
 */
package com.ralnotec.hotels.di.module;

import com.ralnotec.hotels.grpc.IHotelsStubProvider;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GrpcStubModule_GetHotelsStubProviderFactory implements Provider {
   private final GrpcStubModule module;
   private final Provider<IGrpcControlRoom> grpcControlRoomProvider;

   public GrpcStubModule_GetHotelsStubProviderFactory(GrpcStubModule module, Provider<IGrpcControlRoom> grpcControlRoomProvider) {
      this.module = module;
      this.grpcControlRoomProvider = grpcControlRoomProvider;
   }

   public IHotelsStubProvider get() {
      // The control room is fetched again through its provider on every get() call.
      return getHotelsStubProvider(this.module, this.grpcControlRoomProvider.get());
   }

   public static GrpcStubModule_GetHotelsStubProviderFactory create(GrpcStubModule module, Provider<IGrpcControlRoom> grpcControlRoomProvider) {
      return new GrpcStubModule_GetHotelsStubProviderFactory(module, grpcControlRoomProvider);
   }

   public static IHotelsStubProvider getHotelsStubProvider(GrpcStubModule instance, IGrpcControlRoom grpcControlRoom) {
      // A null from the module becomes a NullPointerException here rather than a null dependency
      // further along.
      return (IHotelsStubProvider)Preconditions.checkNotNull(instance.getHotelsStubProvider(grpcControlRoom), "Cannot return null from a non-@Nullable @Provides method");
   }
}
