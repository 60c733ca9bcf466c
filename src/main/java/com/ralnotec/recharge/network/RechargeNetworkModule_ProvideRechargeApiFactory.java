/*
 * Provider that builds RechargeApi by taking a Retrofit from its own provider and handing it to
 * the module on each get(). The static provideRechargeApi passes the module's result to b.c
 * together with a message forbidding a null return, then hands it back. create is the static way
 * to build this factory from a module and a Retrofit provider.
 */
package com.ralnotec.recharge.network;

import di.scope.b;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RechargeNetworkModule_ProvideRechargeApiFactory
        implements Provider<RechargeApi> {
    private final RechargeNetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public RechargeNetworkModule_ProvideRechargeApiFactory(
            RechargeNetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RechargeApi get() {
        // A Retrofit is requested from retrofitProvider on every call, so any reuse of instances
        // depends on that provider.
        return provideRechargeApi(module, retrofitProvider.get());
    }

    public static RechargeNetworkModule_ProvideRechargeApiFactory create(
            RechargeNetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new RechargeNetworkModule_ProvideRechargeApiFactory(module, retrofitProvider);
    }

    public static RechargeApi provideRechargeApi(
            RechargeNetworkModule instance, Retrofit retrofit) {
        RechargeApi api = instance.provideRechargeApi(retrofit);
        b.c(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
