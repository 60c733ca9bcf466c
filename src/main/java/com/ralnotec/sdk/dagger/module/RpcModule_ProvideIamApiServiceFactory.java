/*
 * Supplies the IIamService. get() fetches an IIamStubProvider from its provider and passes it to
 * RpcModule.provideIamApiService, which wraps it in a new IamServiceRpcObservableImpl.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.grpc.commonservices.seemless.IIamService;
import com.ralnotec.sdk.grpc.commonservices.seemless.IIamStubProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RpcModule_ProvideIamApiServiceFactory implements Provider {
   private final RpcModule module;
   private final Provider<IIamStubProvider> stubProvider;

   public RpcModule_ProvideIamApiServiceFactory(RpcModule module, Provider<IIamStubProvider> stubProvider) {
      this.module = module;
      this.stubProvider = stubProvider;
   }

   public static RpcModule_ProvideIamApiServiceFactory create(RpcModule module, Provider<IIamStubProvider> stubProvider) {
      return new RpcModule_ProvideIamApiServiceFactory(module, stubProvider);
   }

   /**
    * Adds only a null check to the module call: a null result throws NullPointerException with the
    * fixed message, so callers never receive a null IAM service.
    */
   public static IIamService provideIamApiService(RpcModule instance, IIamStubProvider iIamStubProvider) {
      IIamService service = instance.provideIamApiService(iIamStubProvider);
      return (IIamService) Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public IIamService get() {
      return provideIamApiService(this.module, this.stubProvider.get());
   }
}
