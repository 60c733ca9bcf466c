/*
 * Provider wrapper around HotelsModule.provideApplicationConctext: get() calls the module method,
 * which takes no inputs, and passes the Context through a null check.
 */
package com.ralnotec.hotels.di.module;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HotelsModule_ProvideApplicationConctextFactory implements Provider {
   private final HotelsModule module;

   public HotelsModule_ProvideApplicationConctextFactory(HotelsModule module) {
      this.module = module;
   }

   public Context get() {
      return provideApplicationConctext(this.module);
   }

   public static HotelsModule_ProvideApplicationConctextFactory create(HotelsModule module) {
      return new HotelsModule_ProvideApplicationConctextFactory(module);
   }

   public static Context provideApplicationConctext(HotelsModule instance) {
      // A null application context is turned into a NullPointerException carrying this message.
      return (Context) Preconditions.checkNotNull(instance.provideApplicationConctext(), "Cannot return null from a non-@Nullable @Provides method");
   }
}
