/*
 * Joins the configured token type, one space and the token; type "Bearer" with token "abc" gives
 * "Bearer abc".
 */
package com.priberex.sdk.network;

import com.priberex.sdk.PriberexConfig;

public class AuthHeaders {

    public static String authorize(String token) {
        return PriberexConfig.getInstance().getTokenType() + " " + token;
    }
}
