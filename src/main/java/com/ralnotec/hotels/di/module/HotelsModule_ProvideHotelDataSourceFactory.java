/*
 * Provider wrapper around HotelsModule.provideHotelDataSource: get() asks the module for a data
 * source and passes it through a null check.
 */
package com.ralnotec.hotels.di.module;

import com.ralnotec.hotels.data.local.HotelDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HotelsModule_ProvideHotelDataSourceFactory implements Provider {
   private final HotelsModule module;

   public HotelsModule_ProvideHotelDataSourceFactory(HotelsModule module) {
      this.module = module;
   }

   public HotelDataSource get() {
      // Each call goes back to the module, whose method builds a new HotelDataSourceImp every
      // time.
      return provideHotelDataSource(this.module);
   }

   public static HotelsModule_ProvideHotelDataSourceFactory create(HotelsModule module) {
      return new HotelsModule_ProvideHotelDataSourceFactory(module);
   }

   public static HotelDataSource provideHotelDataSource(HotelsModule instance) {
      return (HotelDataSource) Preconditions.checkNotNull(instance.provideHotelDataSource(), "Cannot return null from a non-@Nullable @Provides method");
   }
}
