/*
 * Builds the HTTP stack. Two Retrofit clients are built by NetworkWrapper.Builder from
 * NucleiApplication's context, REST server URL, shared request headers and certificate list. Each
 * API interface is created from whichever Retrofit the caller passes in. The static common()
 * transformer routes request errors to onAuthorizationFail.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.network.NetworkWrapper;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.network.RequestHeader;
import com.ralnotec.sdk.network.Utility;
import com.ralnotec.sdk.network.api.CommonServiceApi;
import com.ralnotec.sdk.network.api.PaymentServiceApi;
import com.ralnotec.sdk.network.api.UserApi;
import com.ralnotec.sdk.utilities.Logger;

import j.d.n_2;
import j.d.s;
import j.d.t;

import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;
import retrofit2.Retrofit;

public class NetworkModule {


    private final String tag = NetworkModule.class.getSimpleName();

    public NetworkModule() {
    }

    /**
     * Base client: 7 s to connect, 2 * 60 = 120 s to read, 10 s to write, and a cache of 1024 *
     * 1024 * 1024 = 1,073,741,824 bytes. Debug mode follows NucleiApplication's isDebuggable flag.
     */
    public Retrofit provideBaseRetrofit() {
        return new NetworkWrapper.Builder(NucleiApplication.getInstanceContext())
                .setBaseUrl(NucleiApplication.getInstance().getRestServerUrl())
                .setCacheSize(1024L * 1024 * 1024)
                .setDebuggable(NucleiApplication.getInstance().isDebuggable)
                .setHeadersBuilder(RequestHeader.getHeaders())
                .setCertificates(RequestHeader.getCertificateList())
                .setConnectTimeout(7, TimeUnit.SECONDS)
                .setReadTimeout(2 * 60, TimeUnit.SECONDS)
                .addNetworkInterceptor(Utility.getStethoInterceptor()).setWriteTimeout(10, TimeUnit.SECONDS)
                .build().getRetrofit();
    }

    /**
     * Same URL, headers, certificates, cache and connect and read timeouts as the base client. The
     * write timeout rises from 10 s to 120 s, and setDebuggable is not called here.
     */
    public Retrofit provideUploadRetrofit() {
        return new NetworkWrapper.Builder(NucleiApplication.getInstanceContext())
                .setBaseUrl(NucleiApplication.getInstance().getRestServerUrl())
                .setCacheSize(1024L * 1024 * 1024)
                .setHeadersBuilder(RequestHeader.getHeaders()).setCertificates(RequestHeader.getCertificateList())
                .setConnectTimeout(7, TimeUnit.SECONDS)
                .setReadTimeout(2 * 60, TimeUnit.SECONDS)
                .setWriteTimeout(2 * 60, TimeUnit.SECONDS)
                .addNetworkInterceptor(Utility.getStethoInterceptor()).build().getRetrofit();
    }

    /**
     * The API uses whichever client, base or upload, the caller passes.
     */
    public CommonServiceApi provideCommonServiceApi(Retrofit retrofit) {
        return retrofit.create(CommonServiceApi.class);
    }

    public PaymentServiceApi providePaymentServiceApi(Retrofit retrofit) {
        return retrofit.create(PaymentServiceApi.class);
    }


    public UserApi provideUserApi(Retrofit retrofit) {
        return retrofit.create(UserApi.class);
    }


    /**
     * Registers onAuthorizationFail through doOnError on the upstream handed over by common().
     */
    private static s applyAuthorizationCheck(n_2<?> upstream) {
        return upstream.doOnError(NetworkModule::onAuthorizationFail);
    }

    // Transformer that logs out the user when a request fails with HTTP 401.
    public static <T> t<T, T> common() {
        return upstream -> applyAuthorizationCheck(upstream);
    }

    /**
     * Errors that are not HttpException are ignored. For an HttpException the status is logged, so
     * a 500 logs "500" and nothing more happens, while a 401 also calls NucleiApplication's
     * logout().
     */
    public static void onAuthorizationFail(Throwable e) {


        if (e instanceof HttpException) {
            HttpException httpResponse= (HttpException) e;
            Logger.log("" + httpResponse.response().code());
            if (httpResponse.response().code() == 401) {
                NucleiApplication.getInstance().logout();
            }
        }

    }

}
