/*
 * Supplies the IGrpcControlRoom. get() takes an IChannelBuilderFactory from its provider and
 * passes it to RpcModule.provideGrpcControlRoom, which builds a new GrpcControlRoom around it.
 * Every stub provider in RpcModule takes this control room, so this step sits one below the
 * channel factory and one above all stub providers.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;
import com.ralnotec.sdk.grpc.factory.IChannelBuilderFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RpcModule_ProvideGrpcControlRoomFactory implements Provider {
   private final RpcModule module;
   private final Provider<IChannelBuilderFactory> channelBuilderFactory;

   public RpcModule_ProvideGrpcControlRoomFactory(RpcModule module, Provider<IChannelBuilderFactory> channelBuilderFactory) {
      this.module = module;
      this.channelBuilderFactory = channelBuilderFactory;
   }

   public static RpcModule_ProvideGrpcControlRoomFactory create(RpcModule module, Provider<IChannelBuilderFactory> channelBuilderFactory) {
      return new RpcModule_ProvideGrpcControlRoomFactory(module, channelBuilderFactory);
   }

   /**
    * A null result throws NullPointerException before any stub provider can receive it.
    */
   public static IGrpcControlRoom provideGrpcControlRoom(RpcModule instance, IChannelBuilderFactory iChannelBuilderFactory) {
      IGrpcControlRoom room = instance.provideGrpcControlRoom(iChannelBuilderFactory);
      return (IGrpcControlRoom) Preconditions.checkNotNull(room, "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public IGrpcControlRoom get() {
      return provideGrpcControlRoom(this.module, this.channelBuilderFactory.get());
   }
}
