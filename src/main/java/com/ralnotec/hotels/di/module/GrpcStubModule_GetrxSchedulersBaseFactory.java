/*
 * Provider wrapper around GrpcStubModule.getrxSchedulersBase. That method takes no dependencies,
 * so get() only calls the module and checks the result.
 */
package com.ralnotec.hotels.di.module;

import com.ralnotec.rx.RxSchedulersAbstractBase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GrpcStubModule_GetrxSchedulersBaseFactory implements Provider {
   private final GrpcStubModule module;

   public GrpcStubModule_GetrxSchedulersBaseFactory(GrpcStubModule module) {
      this.module = module;
   }

   public RxSchedulersAbstractBase get() {
      return getrxSchedulersBase(this.module);
   }

   public static GrpcStubModule_GetrxSchedulersBaseFactory create(GrpcStubModule module) {
      return new GrpcStubModule_GetrxSchedulersBaseFactory(module);
   }

   public static RxSchedulersAbstractBase getrxSchedulersBase(GrpcStubModule instance) {
      // Throws a NullPointerException with this message if the application component hands back no
      // scheduler set.
      return (RxSchedulersAbstractBase) Preconditions.checkNotNull(instance.getrxSchedulersBase(), "Cannot return null from a non-@Nullable @Provides method");
   }
}
