/*
 * Single-method callback that delivers an authentication outcome as a plain string.
 */
package com.velviria.icici.bank.imobile.auth;

public interface AuthCallback2 {
    void onAuthResult(String result);
}
