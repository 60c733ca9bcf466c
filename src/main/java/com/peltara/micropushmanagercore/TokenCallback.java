/*
 * Receives the outcome of a token registration: the token string on success, or a TokenException
 * with its reason.
 */
package com.peltara.micropushmanagercore;

public interface TokenCallback {
    void onError(TokenException tokenException);

    void onSuccess(String str);
}
