/*
 * Supplies the base Retrofit client to the Dagger graph by calling
 * NetworkModule.provideBaseRetrofit(). Each get() builds a complete new client, because this class
 * keeps no instance.
 */
package com.ralnotec.sdk.dagger.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideBaseRetrofitFactory implements Provider {
  private final NetworkModule module;

  public NetworkModule_ProvideBaseRetrofitFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideBaseRetrofit(module);
  }

  public static NetworkModule_ProvideBaseRetrofitFactory create(NetworkModule module) {
    return new NetworkModule_ProvideBaseRetrofitFactory(module);
  }

  public static Retrofit provideBaseRetrofit(NetworkModule instance) {
    // A null client from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideBaseRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
