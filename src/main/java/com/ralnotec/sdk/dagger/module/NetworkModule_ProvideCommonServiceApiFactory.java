/*
 * Supplies a CommonServiceApi to the Dagger graph by passing the Retrofit from retrofitProvider to
 * NetworkModule.provideCommonServiceApi. The client behind the API depends on which Retrofit
 * provider was wired in, base or upload. The static helper refuses a null result.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.network.api.CommonServiceApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCommonServiceApiFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCommonServiceApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonServiceApi get() {
    // The Retrofit provider is queried on every call; with the base-client factory, a whole new
    // client is built each time.
    return provideCommonServiceApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideCommonServiceApiFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCommonServiceApiFactory(module, retrofitProvider);
  }

  public static CommonServiceApi provideCommonServiceApi(
      NetworkModule instance, Retrofit retrofit) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideCommonServiceApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
