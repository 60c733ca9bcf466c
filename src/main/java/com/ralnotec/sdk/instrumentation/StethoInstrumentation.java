package com.ralnotec.sdk.instrumentation;

import android.app.Application;

import com.ralnotec.sdk.utilities.Logger;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class StethoInstrumentation implements NetworkInstrumentation<OkHttpClient.Builder> {

	private Application application;
	private Interceptor stethoInterceptor;

	public StethoInstrumentation(Application application, Interceptor stethoInterceptor) {
		this.application = application;
		this.stethoInterceptor = stethoInterceptor;
	}

	/**
	 * Nothing to prepare; all the work happens in decorateNetwork.
	 */
	@Override
	public void init() {

	}

	/**
	 * Adds the interceptor given at construction to this builder in place, and returns that same
	 * builder.
	 */
	@Override
	public OkHttpClient.Builder decorateNetwork(OkHttpClient.Builder builder) {
		builder.r().add(stethoInterceptor);
		Logger.log("Added stetho interceptor");
		return builder;
	}
}
