/*
 * Returns a v whose intercept passes chain.request() unchanged to chain.proceed and returns that
 * result, so it alters nothing.
 */
package com.ralnotec.sdk.network;

import java.io.IOException;

import n.e0;
import n.v;

public class Utility {

    public static v getStethoInterceptor() {
        return new v() {
            @Override
            public e0 intercept(v.a chain) throws IOException {
                return chain.proceed(chain.request());
            }
        };
    }
}
