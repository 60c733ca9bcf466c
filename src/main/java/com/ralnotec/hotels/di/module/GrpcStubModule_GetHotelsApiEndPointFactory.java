/*
 * Wraps GrpcStubModule.getHotelsApiEndPoint as a Provider. Each get() pulls a hotels stub provider
 * and a location stub provider from the injected providers, hands them to the module and rejects a
 * null result.
 */
package com.ralnotec.hotels.di.module;

import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.grpc.IHotelsStubProvider;
import com.ralnotec.sdk.grpc.commonservices.location.ILocationStubProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GrpcStubModule_GetHotelsApiEndPointFactory implements Provider {
   private final GrpcStubModule module;
   private final Provider<IHotelsStubProvider> hotelsStubProvider;
   private final Provider<ILocationStubProvider> locationStubProvider;

   public GrpcStubModule_GetHotelsApiEndPointFactory(GrpcStubModule module, Provider<IHotelsStubProvider> hotelsStubProvider, Provider<ILocationStubProvider> locationStubProvider) {
      this.module = module;
      this.hotelsStubProvider = hotelsStubProvider;
      this.locationStubProvider = locationStubProvider;
   }

   public HotelsApi get() {
      // Both dependency providers are asked on every call; any reuse of instances comes from those
      // providers, not from this factory, which keeps none of its own.
      return getHotelsApiEndPoint(this.module, this.hotelsStubProvider.get(), this.locationStubProvider.get());
   }

   public static GrpcStubModule_GetHotelsApiEndPointFactory create(GrpcStubModule module, Provider<IHotelsStubProvider> hotelsStubProvider, Provider<ILocationStubProvider> locationStubProvider) {
      return new GrpcStubModule_GetHotelsApiEndPointFactory(module, hotelsStubProvider, locationStubProvider);
   }

   public static HotelsApi getHotelsApiEndPoint(GrpcStubModule instance, IHotelsStubProvider hotelsStubProvider, ILocationStubProvider locationStubProvider) {
      // Preconditions.checkNotNull throws a NullPointerException with this message when the module
      // returns null, so callers never receive a null HotelsApi.
      return (HotelsApi) Preconditions.checkNotNull(instance.getHotelsApiEndPoint(hotelsStubProvider, locationStubProvider), "Cannot return null from a non-@Nullable @Provides method");
   }
}
