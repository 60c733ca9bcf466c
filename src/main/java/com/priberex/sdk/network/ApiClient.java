/*
 * Builds Retrofit instances that share one HTTP client setup: a lenient Gson converter, a
 * body-level logging step, five sha256 values bound to the configured host and two 30-second
 * durations. Every request gets the "x-api-key" header. If no client from PriberexSdkInitializer
 * is set, the first 401 or 403 triggers one notification; if one is set, it is added to the
 * builder instead. Each createRetrofit call builds a fresh client.
 */
package com.priberex.sdk.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.priberex.sdk.PriberexConfig;
import com.priberex.sdk.PriberexSdkInitializer;
import com.priberex.sdk.helpers.ClientHolder;
import com.priberex.sdk.helpers.HelperStub;

import java.util.concurrent.TimeUnit;

import n.c0;
import n.e0;
import n.g_2;
import n.k0.a;
import n.z;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Read once when the class loads, so later changes to the API gateway in PriberexConfig do not
     * reach createRetrofit; createRetrofitForUrl takes its URL explicitly.
     */
    private static String baseUrl = PriberexConfig.getInstance().getApiGateway();
    /**
     * Static and never reset in the shown code, so at most one notification is posted for the
     * whole process.
     */
    private static boolean unauthorizedNotified = false;

    public static Retrofit createDefaultRetrofit() {
        // Lenient parsing accepts slightly malformed JSON that a strict Gson would reject.
        Gson gson = new GsonBuilder().setLenient().create();
        return createRetrofit(gson);
    }

    public static Retrofit createRetrofit(Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(createHttpClient().a)
                .build();
    }

    /**
     * Same as createRetrofit but with a caller-supplied base URL; certificate values stay bound to
     * PriberexConfig.getBaseUrl(), not to this URL.
     */
    public static Retrofit createRetrofitForUrl(Gson gson, String url) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(createHttpClient().a)
                .build();
    }

    public static z createHttpClient() {

        a loggingInterceptor = new a();
        loggingInterceptor.b(a.a_2.BODY);

        // The sha256 values are bound to getBaseUrl(), which is a different config value from the
        // getApiGateway() used as the Retrofit base URL.
        String host = PriberexConfig.getInstance().getBaseUrl();
        g_2.a pinnerBuilder =  new g_2.a();
        pinnerBuilder.a(host, "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=");
        pinnerBuilder.a(host, "sha256/f0KW/FtqTjs108NpYj42SrGvOB2PpxIVM8nWxjPqJGE=");
        pinnerBuilder.a(host, "sha256/NqvDJlas/GRcYbcWE8S/IceH9cq77kg0jVhZeAPXq8k=");
        pinnerBuilder.a(host, "sha256/9+ze1cZgR9KO1kZrVDxA4HQ6voHRCSVNz4RdTCx4U8U=");
        pinnerBuilder.a(host, "sha256/KwccWaCgrnaw6tsrrSO61FgLacNgG2MMLq8GE6+oP5I=");
        g_2 certificatePinner = pinnerBuilder.b();

        z.b clientBuilder = new z.b();
        clientBuilder.f(certificatePinner);
        // Both durations are 30 seconds; to change one, edit its line here.
        clientBuilder.g(30, TimeUnit.SECONDS);
        clientBuilder.v(30, TimeUnit.SECONDS);

        // Adds the API key; without a custom interceptor, reports the first 401/403 once on the main thread
        clientBuilder.a(chain -> {
            c0.a requestBuilder = chain.request().h();
            requestBuilder.a("x-api-key", PriberexConfig.getInstance().getApiKey());

            e0 response = chain.proceed(requestBuilder.b());

            // getClient() is checked on every response, so the notification path runs only while
            // no client is set.
            if (PriberexSdkInitializer.getClient() == null && (response.j() == 401 || response.j() == 403)) {
                // The flag is checked and set inside the posted task, so the check-and-set runs
                // only on the main thread and several 401 or 403 responses still notify once.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (!unauthorizedNotified) {
                        unauthorizedNotified = true;
                        ClientHolder.getClient().h(new HelperStub());
                    }
                });
            }

            return response;
        });

        // Added after the API-key step, so it is registered second.
        if (PriberexSdkInitializer.getClient() != null)
            clientBuilder.a(PriberexSdkInitializer.getClient());

        return clientBuilder.c();
    }
}
