/*
 * Builds a WalletInteractor for the Dagger graph by passing an ICommonService, taken from its
 * provider, to MainModule.getWalletInteractor. The static helper performs the call and rejects a
 * null return.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.grpc.commonservices.common.ICommonService;
import com.ralnotec.sdk.wallet.WalletInteractor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_GetWalletInteractorFactory implements Provider {
  private final MainModule module;

  private final Provider<ICommonService> serviceProvider;

  public MainModule_GetWalletInteractorFactory(
      MainModule module, Provider<ICommonService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public WalletInteractor get() {
    // The service is resolved again on each call, and the module method runs again because this
    // factory stores no result.
    return getWalletInteractor(module, serviceProvider.get());
  }

  public static MainModule_GetWalletInteractorFactory create(
      MainModule module, Provider<ICommonService> serviceProvider) {
    return new MainModule_GetWalletInteractorFactory(module, serviceProvider);
  }

  public static WalletInteractor getWalletInteractor(
      MainModule instance, ICommonService service) {
    // If the module returns null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(
        instance.getWalletInteractor(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
