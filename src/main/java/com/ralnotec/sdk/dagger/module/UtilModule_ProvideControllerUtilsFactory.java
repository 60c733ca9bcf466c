/*
 * Supplies IControllerUtil through UtilModule.provideControllerUtils, which in UtilModule creates
 * a new ControllerUtils each time, so each get() on this factory returns a distinct instance.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.utilities.IControllerUtil;

import di.scope.b;

import javax.inject.Provider;

public final class UtilModule_ProvideControllerUtilsFactory implements Provider<IControllerUtil> {
  private final UtilModule module;

  public UtilModule_ProvideControllerUtilsFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public IControllerUtil get() {
    return provideControllerUtils(module);
  }

  public static UtilModule_ProvideControllerUtilsFactory create(UtilModule module) {
    return new UtilModule_ProvideControllerUtilsFactory(module);
  }

  /**
   * Static form for callers already holding the module; the result passes through b.c with the
   * non-null message.
   */
  public static IControllerUtil provideControllerUtils(UtilModule instance) {
    IControllerUtil util = instance.provideControllerUtils();
    b.c(util, "Cannot return null from a non-@Nullable @Provides method");
    return util;
  }
}
