/*
 * Supplies a NuWalletPresenter to the Dagger graph by passing a WalletInteractor to
 * MainModule.getWalletPresenter. When interactorProvider is MainModule_GetWalletInteractorFactory,
 * each presenter request also resolves an ICommonService to build the interactor.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.wallet.NuWalletPresenter;
import com.ralnotec.sdk.wallet.WalletInteractor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_GetWalletPresenterFactory implements Provider {
  private final MainModule module;

  private final Provider<WalletInteractor> interactorProvider;

  public MainModule_GetWalletPresenterFactory(
      MainModule module, Provider<WalletInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public NuWalletPresenter get() {
    // A fresh interactor is requested from its provider on every call before the module builds the
    // presenter.
    return getWalletPresenter(module, interactorProvider.get());
  }

  public static MainModule_GetWalletPresenterFactory create(
      MainModule module, Provider<WalletInteractor> interactorProvider) {
    return new MainModule_GetWalletPresenterFactory(module, interactorProvider);
  }

  public static NuWalletPresenter getWalletPresenter(
      MainModule instance, WalletInteractor interactor) {
    // checkNotNull rejects a null presenter with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.getWalletPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
