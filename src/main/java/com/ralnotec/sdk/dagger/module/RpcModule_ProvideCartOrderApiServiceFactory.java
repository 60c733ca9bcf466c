/*
 * Supplies the ICommonService. On each get() it asks its provider for a common stub provider and
 * passes it to RpcModule.provideCartOrderApiService. If the module returns null, it throws
 * NullPointerException with a fixed message. Each call builds a new ICommonRpcObservableImpl.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.grpc.commonservices.common.ICommonService;
import com.ralnotec.sdk.grpc.commonservices.common.ICommonStubProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RpcModule_ProvideCartOrderApiServiceFactory implements Provider {
   private final RpcModule module;
   private final Provider<ICommonStubProvider> stubProvider;

   public RpcModule_ProvideCartOrderApiServiceFactory(RpcModule module, Provider<ICommonStubProvider> stubProvider) {
      this.module = module;
      this.stubProvider = stubProvider;
   }

   public static RpcModule_ProvideCartOrderApiServiceFactory create(RpcModule module, Provider<ICommonStubProvider> stubProvider) {
      return new RpcModule_ProvideCartOrderApiServiceFactory(module, stubProvider);
   }

   /**
    * Static path for callers that already hold a common stub provider: it skips the Provider
    * lookup but keeps the same null check.
    */
   public static ICommonService provideCartOrderApiService(RpcModule instance, ICommonStubProvider iCommonStubProvider) {
      ICommonService service = instance.provideCartOrderApiService(iCommonStubProvider);
      return (ICommonService) Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public ICommonService get() {
      return provideCartOrderApiService(this.module, this.stubProvider.get());
   }
}
