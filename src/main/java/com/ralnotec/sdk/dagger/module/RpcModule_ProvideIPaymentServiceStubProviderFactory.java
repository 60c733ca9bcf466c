/*
 * Supplies the IPaymentServiceStubProvider. Each get() asks its provider for an IGrpcControlRoom
 * and then calls RpcModule.provideIPaymentServiceStubProvider, which builds a new
 * PaymentServiceStubProvider around that control room. It is the stub half of the payment pair;
 * RpcModule.providePaymentService takes a stub provider of this type.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.grpc.commonservices.payment.IPaymentServiceStubProvider;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RpcModule_ProvideIPaymentServiceStubProviderFactory implements Provider {
   private final RpcModule module;
   private final Provider<IGrpcControlRoom> controlRoom;

   public RpcModule_ProvideIPaymentServiceStubProviderFactory(RpcModule module, Provider<IGrpcControlRoom> controlRoom) {
      this.module = module;
      this.controlRoom = controlRoom;
   }

   public static RpcModule_ProvideIPaymentServiceStubProviderFactory create(RpcModule module, Provider<IGrpcControlRoom> controlRoom) {
      return new RpcModule_ProvideIPaymentServiceStubProviderFactory(module, controlRoom);
   }

   /**
    * Static form for callers that already hold a control room. A null module result raises
    * NullPointerException with the fixed message.
    */
   public static IPaymentServiceStubProvider provideIPaymentServiceStubProvider(RpcModule instance, IGrpcControlRoom iGrpcControlRoom) {
      IPaymentServiceStubProvider stubProvider = instance.provideIPaymentServiceStubProvider(iGrpcControlRoom);
      return (IPaymentServiceStubProvider) Preconditions.checkNotNull(stubProvider, "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public IPaymentServiceStubProvider get() {
      return provideIPaymentServiceStubProvider(this.module, this.controlRoom.get());
   }
}
