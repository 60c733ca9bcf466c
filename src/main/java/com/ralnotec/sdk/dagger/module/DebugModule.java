/*
 * Debug wiring for instrumentation. A v value from Utility and the Application are used to build a
 * StethoInstrumentation. That StethoInstrumentation is then wrapped in a
 * DebugApplicationInstrumentation, and it is also returned directly as the network
 * instrumentation.
 */
package com.ralnotec.sdk.dagger.module;

import android.app.Application;

import com.ralnotec.sdk.instrumentation.ApplicationInstrumentation;
import com.ralnotec.sdk.instrumentation.DebugApplicationInstrumentation;
import com.ralnotec.sdk.instrumentation.NetworkInstrumentation;
import com.ralnotec.sdk.instrumentation.StethoInstrumentation;
import com.ralnotec.sdk.network.Utility;

import n.v;
import n.z;

public class DebugModule {

    public ApplicationInstrumentation providesInstrumentation(StethoInstrumentation instrumentation) {
        return new DebugApplicationInstrumentation(instrumentation);
    }

    public StethoInstrumentation providesStethoInstrumentation(Application application, v interceptor) {
        return new StethoInstrumentation(application, interceptor);
    }

    public v providesStethoIntercetor() {
        return Utility.getStethoInterceptor();
    }

    public NetworkInstrumentation<z.b> providesNetworkInstrumentation(StethoInstrumentation instrumentation) {

        // Returned unchanged, which compiles only because StethoInstrumentation is assignable to
        // NetworkInstrumentation<z.b>.
        return instrumentation;
    }


}
