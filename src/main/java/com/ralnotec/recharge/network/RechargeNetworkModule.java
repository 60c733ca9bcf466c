/*
 * Supplies the RechargeApi client, marked ActivityScope, by asking the injected Retrofit instance
 * to build an implementation of the interface.
 */
package com.ralnotec.recharge.network;

import com.ralnotec.sdk.utilities.scopes.ActivityScope;

import retrofit2.Retrofit;

public class RechargeNetworkModule {

    public static final String TAG = RechargeNetworkModule.class.getName();
    @ActivityScope
    public RechargeApi provideRechargeApi(Retrofit retrofit) {
        return retrofit.create(RechargeApi.class);
    }
}
