/*
 * Declares four debug accessors, for Stetho, application and network instrumentation and a v
 * value; DaggerGraph has same-named methods backed by cached providers.
 */
package com.ralnotec.sdk.dagger.component;

import com.ralnotec.sdk.instrumentation.ApplicationInstrumentation;
import com.ralnotec.sdk.instrumentation.NetworkInstrumentation;
import com.ralnotec.sdk.instrumentation.StethoInstrumentation;

import n.v;
import n.z;

public interface DebugComponent {
    StethoInstrumentation getStethoInstrumentation();
    ApplicationInstrumentation getInstrumentation();
    NetworkInstrumentation<z.b> getNetworkInstrumentation();
    v getInterceptor();
}
