/*
 * Supplies the current push token; MicropushTokenScheduler treats a null result or a blank value
 * as no token.
 */
package com.peltara.micropushmanagercore;

public interface TokenProvider {
    PushToken getToken();
}
