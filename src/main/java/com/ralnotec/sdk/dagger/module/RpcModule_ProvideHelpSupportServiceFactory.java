/*
 * Supplies the IHelpSupportService. get() gets an IHelpSupportStubProvider from its provider and
 * passes it to RpcModule.provideHelpSupportService, which wraps it in a new
 * HelpSupportRpcObservableImpl. The result passes a null check that throws NullPointerException
 * with a fixed message.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.grpc.commonservices.help_support.IHelpSupportService;
import com.ralnotec.sdk.grpc.commonservices.help_support.IHelpSupportStubProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RpcModule_ProvideHelpSupportServiceFactory implements Provider {
   private final RpcModule module;
   private final Provider<IHelpSupportStubProvider> stubProvider;

   public RpcModule_ProvideHelpSupportServiceFactory(RpcModule module, Provider<IHelpSupportStubProvider> stubProvider) {
      this.module = module;
      this.stubProvider = stubProvider;
   }

   public static RpcModule_ProvideHelpSupportServiceFactory create(RpcModule module, Provider<IHelpSupportStubProvider> stubProvider) {
      return new RpcModule_ProvideHelpSupportServiceFactory(module, stubProvider);
   }

   /**
    * Callable without a factory instance when the caller already holds a stub provider; the null
    * check still applies.
    */
   public static IHelpSupportService provideHelpSupportService(RpcModule instance, IHelpSupportStubProvider iHelpSupportStubProvider) {
      IHelpSupportService service = instance.provideHelpSupportService(iHelpSupportStubProvider);
      return (IHelpSupportService) Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public IHelpSupportService get() {
      // The stub provider is fetched on every call, before the module method runs.
      return provideHelpSupportService(this.module, this.stubProvider.get());
   }
}
