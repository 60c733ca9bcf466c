/*
 * Builds a DefaultEventBus for the Dagger graph from an RxSchedulersAbstractBase through
 * MainModule.provideEventBus. When the schedulers come from MainModule_ProvideRxSchedulersFactory,
 * each bus request also calls provideRxSchedulers on the same module.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.eventbus.DefaultEventBus;
import com.ralnotec.rx.RxSchedulersAbstractBase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideEventBusFactory implements Provider {
  private final MainModule module;

  private final Provider<RxSchedulersAbstractBase> rxSchedulersProvider;

  public MainModule_ProvideEventBusFactory(
      MainModule module, Provider<RxSchedulersAbstractBase> rxSchedulersProvider) {
    this.module = module;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public DefaultEventBus get() {
    // Schedulers are resolved before the module method runs, and both happen again on every call
    // because nothing is kept here.
    return provideEventBus(module, rxSchedulersProvider.get());
  }

  public static MainModule_ProvideEventBusFactory create(
      MainModule module, Provider<RxSchedulersAbstractBase> rxSchedulersProvider) {
    return new MainModule_ProvideEventBusFactory(module, rxSchedulersProvider);
  }

  public static DefaultEventBus provideEventBus(
      MainModule instance, RxSchedulersAbstractBase rxSchedulers) {
    // A null bus from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideEventBus(rxSchedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
