/*
 * Supplies the IHelpSupportStubProvider. get() fetches an IGrpcControlRoom from its provider and
 * passes it to RpcModule.provideIHelpSupportStubProvider, which builds a new
 * HelpSupportStubProvider on it. This is the lower half of the help-support pair; the service
 * layer takes its output.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.grpc.commonservices.help_support.IHelpSupportStubProvider;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RpcModule_ProvideIHelpSupportStubProviderFactory implements Provider {
   private final RpcModule module;
   private final Provider<IGrpcControlRoom> controlRoom;

   public RpcModule_ProvideIHelpSupportStubProviderFactory(RpcModule module, Provider<IGrpcControlRoom> controlRoom) {
      this.module = module;
      this.controlRoom = controlRoom;
   }

   public static RpcModule_ProvideIHelpSupportStubProviderFactory create(RpcModule module, Provider<IGrpcControlRoom> controlRoom) {
      return new RpcModule_ProvideIHelpSupportStubProviderFactory(module, controlRoom);
   }

   /**
    * Throws NullPointerException with the fixed message if the module returns null, so the
    * help-support service never wraps a null stub provider.
    */
   public static IHelpSupportStubProvider provideIHelpSupportStubProvider(RpcModule instance, IGrpcControlRoom iGrpcControlRoom) {
      IHelpSupportStubProvider stubProvider = instance.provideIHelpSupportStubProvider(iGrpcControlRoom);
      return (IHelpSupportStubProvider) Preconditions.checkNotNull(stubProvider, "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public IHelpSupportStubProvider get() {
      return provideIHelpSupportStubProvider(this.module, this.controlRoom.get());
   }
}
