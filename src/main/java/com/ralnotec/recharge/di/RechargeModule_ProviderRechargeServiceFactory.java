/*
 * Adapts RechargeModule.providerRechargeService to a Provider. Each get first obtains a stub
 * provider from the injected provider, then asks the module for a service and checks it with
 * requireNotNullWithMessage. The static method runs the same build and check without a factory
 * instance.
 */
package com.ralnotec.recharge.di;

import com.ralnotec.recharge.grpc.rpc.IRechargeService;
import com.ralnotec.recharge.grpc.stub.IRechargeStubProvider;

import di.scope.Preconditions2;

import javax.inject.Provider;

public final class RechargeModule_ProviderRechargeServiceFactory
    implements Provider<IRechargeService> {
  private final RechargeModule module;

  private final Provider<IRechargeStubProvider> iRechargeStubProvider;

  public RechargeModule_ProviderRechargeServiceFactory(RechargeModule module,
      Provider<IRechargeStubProvider> iRechargeStubProvider) {
    this.module = module;
    this.iRechargeStubProvider = iRechargeStubProvider;
  }

  public static RechargeModule_ProviderRechargeServiceFactory create(RechargeModule module,
      Provider<IRechargeStubProvider> iRechargeStubProvider) {
    return new RechargeModule_ProviderRechargeServiceFactory(module, iRechargeStubProvider);
  }

  public static IRechargeService providerRechargeService(RechargeModule instance,
      IRechargeStubProvider rechargeStubProvider) {
    IRechargeService service = instance.providerRechargeService(rechargeStubProvider);
    Preconditions2.requireNotNullWithMessage(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }

  @Override
  public final IRechargeService get() {
    // Every call asks the module again, and RechargeModule returns a new RechargeService each
    // time.
    return providerRechargeService(module, iRechargeStubProvider.get());
  }
}
