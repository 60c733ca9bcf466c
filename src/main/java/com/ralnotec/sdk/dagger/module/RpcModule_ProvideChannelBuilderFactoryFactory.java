/*
 * Supplies the IChannelBuilderFactory at the root of the RPC chain. Unlike the other RPC factories
 * it holds no providers, because the module method takes no arguments and reads host and
 * environment from the application singleton itself.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.grpc.factory.IChannelBuilderFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RpcModule_ProvideChannelBuilderFactoryFactory implements Provider {
   private final RpcModule module;

   public RpcModule_ProvideChannelBuilderFactoryFactory(RpcModule module) {
      this.module = module;
   }

   public static RpcModule_ProvideChannelBuilderFactoryFactory create(RpcModule module) {
      return new RpcModule_ProvideChannelBuilderFactoryFactory(module);
   }

   public static IChannelBuilderFactory provideChannelBuilderFactory(RpcModule instance) {
      IChannelBuilderFactory factory = instance.provideChannelBuilderFactory();
      return (IChannelBuilderFactory) Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public IChannelBuilderFactory get() {
      // Each call goes back through the module, so each new factory reflects the application
      // settings at that moment.
      return provideChannelBuilderFactory(this.module);
   }
}
