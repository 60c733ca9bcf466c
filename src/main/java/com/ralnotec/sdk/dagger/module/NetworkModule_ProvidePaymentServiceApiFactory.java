/*
 * Supplies a PaymentServiceApi to the Dagger graph by passing a Retrofit from its provider to
 * NetworkModule.providePaymentServiceApi. Which client backs the API depends on the Retrofit
 * provider given to create(). A null result is refused.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.network.api.PaymentServiceApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePaymentServiceApiFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePaymentServiceApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentServiceApi get() {
    // The Retrofit is fetched again on every call and the module creates a new API proxy from it,
    // since nothing is cached here.
    return providePaymentServiceApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidePaymentServiceApiFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePaymentServiceApiFactory(module, retrofitProvider);
  }

  public static PaymentServiceApi providePaymentServiceApi(
      NetworkModule instance, Retrofit retrofit) {
    // A null API from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providePaymentServiceApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
