/*
 * Supplies ITransactionHistoryService objects built by RpcModule from an
 * ITransactionHistoryStubProvider, the type RpcModule_ProvideTransactionHistoryStubProviderFactory
 * yields from a control room. The factory holds the module and the stub provider's Provider, set
 * once in the constructor, and asks both again on every get() call.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.grpc.commonservices.transaction_history.ITransactionHistoryService;
import com.ralnotec.sdk.grpc.commonservices.transaction_history.ITransactionHistoryStubProvider;

import di.scope.b;

import javax.inject.Provider;

public final class RpcModule_ProvideTransactionHistoryServiceFactory
    implements Provider<ITransactionHistoryService> {
  private final RpcModule module;

  private final Provider<ITransactionHistoryStubProvider> stubProvider;

  public RpcModule_ProvideTransactionHistoryServiceFactory(
      RpcModule module, Provider<ITransactionHistoryStubProvider> stubProvider) {
    this.module = module;
    this.stubProvider = stubProvider;
  }

  @Override
  public ITransactionHistoryService get() {
    // Delegates to the static helper so this path and direct static callers share the same module
    // call and b.c step.
    return provideTransactionHistoryService(module, stubProvider.get());
  }

  public static RpcModule_ProvideTransactionHistoryServiceFactory create(
      RpcModule module, Provider<ITransactionHistoryStubProvider> stubProvider) {
    return new RpcModule_ProvideTransactionHistoryServiceFactory(module, stubProvider);
  }

  public static ITransactionHistoryService provideTransactionHistoryService(
      RpcModule instance, ITransactionHistoryStubProvider stubProvider) {
    ITransactionHistoryService service = instance.provideTransactionHistoryService(stubProvider);
    b.c(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
