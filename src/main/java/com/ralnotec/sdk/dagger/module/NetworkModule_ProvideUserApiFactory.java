/*
 * Supplies a UserApi to the Dagger graph by passing a Retrofit from its provider to
 * NetworkModule.provideUserApi. The Retrofit provider given to create() decides which client
 * carries the API's requests.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.network.api.UserApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideUserApiFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideUserApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    // The Retrofit is resolved on every call and the module creates the API again, because this
    // factory holds no instance.
    return provideUserApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideUserApiFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideUserApiFactory(module, retrofitProvider);
  }

  public static UserApi provideUserApi(NetworkModule instance, Retrofit retrofit) {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideUserApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
