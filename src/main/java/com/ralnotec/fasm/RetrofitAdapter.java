/*
 * Lazily creates one shared adapter whose Retrofit uses the WebSDKLoadManager callback's base URL,
 * a Gson converter and an Rx call adapter factory. Its HTTP client gets a 10 MiB cache in the
 * context's cache directory and three five-minute durations. It also adds an interceptor that
 * records cache header presence in preferences, optional body logging and an optional certificate
 * pinner. WebSDKLoadManager must already hold a context and callback when the client is built.
 * getRetrofit returns the instance made in the constructor, while getWebConfigRetrofit builds a
 * new Retrofit and client on each call.
 */
package com.ralnotec.fasm;

import com.google.gson.GsonBuilder;
import com.ralnotec.fasm.utils.FasmLogger;

import java.util.concurrent.TimeUnit;

import n.e0;
import n.k0.a;
import n.z;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitAdapter {

	private static RetrofitAdapter adapter;
	private final Retrofit retrofit;

	private RetrofitAdapter() {
		retrofit = getWebConfigRetrofit();
	}

	/**
	 * Synchronized so concurrent first calls construct only one adapter.
	 */
	public static synchronized RetrofitAdapter get() {
		if (adapter == null) {
			adapter = new RetrofitAdapter();
		}
		return adapter;
	}

	private z getOkHttpClient() {
		int cacheSize = 10 * 1024 * 1024; // 10 MiB
		n.c cache = new n.c(WebSDKLoadManager.getInstance().getContext()
				.getCacheDir(), cacheSize);
		z.b httpClient = new z.b();
		httpClient.a(chain -> {
			e0 originalResponse = chain.proceed(chain.request());
			// The flag becomes true only when both the lower-case and capitalized header lookups
			// return non-null. The download service reads it to choose between its cached and
			// no-cache requests.
			if ((originalResponse.w().c("cache-control") != null) && (originalResponse.w().c("Cache-Control") != null)) {
				WebSdkLoadManagerPreferences.getInstance().set(Constants.PreferenceKeys.CACHE_CONTROL_ENABLED, true);
			} else {
				WebSdkLoadManagerPreferences.getInstance().set(Constants.PreferenceKeys.CACHE_CONTROL_ENABLED, false);
			}
			if (originalResponse.U() != null) {
				FasmLogger.logI("retrofitAdapter", "from network");
			} else if (originalResponse.c() != null) {
				FasmLogger.logI("retrofitAdapter", "from cache");
			}
			return originalResponse;
		});
		httpClient.d(cache)
				.g(5, TimeUnit.MINUTES)
				.v(5, TimeUnit.MINUTES)
				.B(5, TimeUnit.MINUTES);
		if (WebSDKLoadManager.getInstance().getCallback().shouldEnableLogs()) {
			a interceptor = new a();
			interceptor.d(a.a_2.BODY);
			httpClient.a(interceptor);
		}
		setCertificatePinner(httpClient);
		return httpClient.c();
	}

	private void setCertificatePinner(z.b httpClient) {
		if (WebSDKLoadManager.getInstance().getCallback().getCertificatePinner() != null) {
			httpClient.f(WebSDKLoadManager.getInstance().getCallback().getCertificatePinner());
		}
	}

	public Retrofit getRetrofit() {
		return retrofit;
	}

	public Retrofit getWebConfigRetrofit() {
		return new Retrofit.Builder()
				.baseUrl(WebSDKLoadManager.getInstance().getCallback().getBaseUrl())
				.client(getOkHttpClient().a)
				.addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
				.addCallAdapterFactory(j.d.ObservableCallAdapterFactory.create())
				.build();
	}
}
