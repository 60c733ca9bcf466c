/*
 * Provider wrapper around HotelsModule.provideLandingInteractor. get() resolves the HotelsApi and
 * the HotelDataSource from their providers, in that order, passes both to the module and rejects a
 * null interactor.
 */
package com.ralnotec.hotels.di.module;

import com.ralnotec.hotels.data.local.HotelDataSource;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.interactor.HotelsLandingInteractor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HotelsModule_ProvideLandingInteractorFactory implements Provider {
   private final HotelsModule module;
   private final Provider<HotelsApi> hotelsServiceProvider;
   private final Provider<HotelDataSource> hotelDataSourceProvider;

   public HotelsModule_ProvideLandingInteractorFactory(HotelsModule module, Provider<HotelsApi> hotelsServiceProvider, Provider<HotelDataSource> hotelDataSourceProvider) {
      this.module = module;
      this.hotelsServiceProvider = hotelsServiceProvider;
      this.hotelDataSourceProvider = hotelDataSourceProvider;
   }

   public HotelsLandingInteractor get() {
      // Both providers are asked on every call; this factory keeps no instance of its own.
      return provideLandingInteractor(this.module, this.hotelsServiceProvider.get(), this.hotelDataSourceProvider.get());
   }

   public static HotelsModule_ProvideLandingInteractorFactory create(HotelsModule module, Provider<HotelsApi> hotelsServiceProvider, Provider<HotelDataSource> hotelDataSourceProvider) {
      return new HotelsModule_ProvideLandingInteractorFactory(module, hotelsServiceProvider, hotelDataSourceProvider);
   }

   public static HotelsLandingInteractor provideLandingInteractor(HotelsModule instance, HotelsApi hotelsApi, HotelDataSource hotelDataSource) {
      // A null from the module raises a NullPointerException with this message instead of reaching
      // the caller.
      return (HotelsLandingInteractor) Preconditions.checkNotNull(instance.provideLandingInteractor(hotelsApi, hotelDataSource), "Cannot return null from a non-@Nullable @Provides method");
   }
}
