/*
 * Supplies an IUserService on demand. get() fetches a user-service stub provider, passes it to
 * RpcModule.provideCabsAuthToken and throws NullPointerException if that returns null. The module
 * method builds with new, so each get() returns a new service object unless the caller caches it.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.grpc.commonservices.user_service.IUserService;
import com.ralnotec.sdk.grpc.commonservices.user_service.IUserServiceStubProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RpcModule_ProvideCabsAuthTokenFactory implements Provider {
   private final RpcModule module;
   private final Provider<IUserServiceStubProvider> stubProvider;

   public RpcModule_ProvideCabsAuthTokenFactory(RpcModule module, Provider<IUserServiceStubProvider> stubProvider) {
      this.module = module;
      this.stubProvider = stubProvider;
   }

   public static RpcModule_ProvideCabsAuthTokenFactory create(RpcModule module, Provider<IUserServiceStubProvider> stubProvider) {
      return new RpcModule_ProvideCabsAuthTokenFactory(module, stubProvider);
   }

   /**
    * Usable without a factory instance. The null check is the only thing added to the module call,
    * and the module result is otherwise returned unchanged.
    */
   public static IUserService provideCabsAuthToken(RpcModule instance, IUserServiceStubProvider iUserServiceStubProvider) {
      IUserService service = instance.provideCabsAuthToken(iUserServiceStubProvider);
      return (IUserService) Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public IUserService get() {
      return provideCabsAuthToken(this.module, this.stubProvider.get());
   }
}
