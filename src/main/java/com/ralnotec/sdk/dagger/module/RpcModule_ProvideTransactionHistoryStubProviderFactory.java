/*
 * Supplies ITransactionHistoryStubProvider objects: get() fetches an IGrpcControlRoom from
 * roomProvider and hands it to RpcModule.provideTransactionHistoryStubProvider. The create method
 * and the constructor are interchangeable ways to build the factory, and neither touches the room
 * or the module.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.grpc.commonservices.transaction_history.ITransactionHistoryStubProvider;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import di.scope.b;

import javax.inject.Provider;

public final class RpcModule_ProvideTransactionHistoryStubProviderFactory
    implements Provider<ITransactionHistoryStubProvider> {
  private final RpcModule module;

  private final Provider<IGrpcControlRoom> roomProvider;

  public RpcModule_ProvideTransactionHistoryStubProviderFactory(
      RpcModule module, Provider<IGrpcControlRoom> roomProvider) {
    this.module = module;
    this.roomProvider = roomProvider;
  }

  @Override
  public ITransactionHistoryStubProvider get() {
    return provideTransactionHistoryStubProvider(module, roomProvider.get());
  }

  public static RpcModule_ProvideTransactionHistoryStubProviderFactory create(
      RpcModule module, Provider<IGrpcControlRoom> roomProvider) {
    return new RpcModule_ProvideTransactionHistoryStubProviderFactory(module, roomProvider);
  }

  public static ITransactionHistoryStubProvider provideTransactionHistoryStubProvider(
      RpcModule instance, IGrpcControlRoom room) {
    // The module alone decides whether repeated calls share one stub provider; this helper adds
    // only the b.c step with the non-null message.
    ITransactionHistoryStubProvider provider = instance.provideTransactionHistoryStubProvider(room);
    b.c(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
