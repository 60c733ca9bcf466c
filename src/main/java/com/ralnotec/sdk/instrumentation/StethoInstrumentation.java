/*
 * Adds an interceptor object, supplied at construction, to a network client builder in
 * decorateNetwork. init does nothing.
 */
package com.ralnotec.sdk.instrumentation;

import android.app.Application;

import com.ralnotec.sdk.utilities.Logger;

import n.v;
import n.z;

public class StethoInstrumentation implements NetworkInstrumentation<z.b> {

	private Application application;
	private v stethoInterceptor;

	public StethoInstrumentation(Application application, v stethoInterceptor) {
		this.application = application;
		this.stethoInterceptor = stethoInterceptor;
	}

	@Override
	public void init() {

	}

	@Override
	public z.b decorateNetwork(z.b builder) {
		// The same builder instance is returned, so callers can keep configuring it after
		// decoration.
		builder.b(stethoInterceptor);
		Logger.log("Added stetho interceptor");
		return builder;
	}
}
