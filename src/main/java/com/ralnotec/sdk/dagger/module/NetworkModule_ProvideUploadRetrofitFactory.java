/*
 * Supplies the upload Retrofit client, with its 120 s write timeout, to the Dagger graph through
 * NetworkModule.provideUploadRetrofit(). This factory has no dependencies, and each get() builds a
 * new client.
 */
package com.ralnotec.sdk.dagger.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideUploadRetrofitFactory implements Provider {
  private final NetworkModule module;

  public NetworkModule_ProvideUploadRetrofitFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideUploadRetrofit(module);
  }

  public static NetworkModule_ProvideUploadRetrofitFactory create(NetworkModule module) {
    return new NetworkModule_ProvideUploadRetrofitFactory(module);
  }

  public static Retrofit provideUploadRetrofit(NetworkModule instance) {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideUploadRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
