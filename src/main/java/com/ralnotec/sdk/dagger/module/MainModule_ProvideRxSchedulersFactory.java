/*
 * Supplies the RxSchedulersAbstractBase from MainModule.provideRxSchedulers to the Dagger graph.
 * It has no dependencies of its own, so get() only forwards to the module and rejects null.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.rx.RxSchedulersAbstractBase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideRxSchedulersFactory implements Provider {
  private final MainModule module;

  public MainModule_ProvideRxSchedulersFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public RxSchedulersAbstractBase get() {
    return provideRxSchedulers(module);
  }

  public static MainModule_ProvideRxSchedulersFactory create(MainModule module) {
    return new MainModule_ProvideRxSchedulersFactory(module);
  }

  public static RxSchedulersAbstractBase provideRxSchedulers(MainModule instance) {
    // A null return from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideRxSchedulers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
