/*
 * Declares a no-argument callback run when some state changes.
 */
package com.evdelia.hceservice.keystore;

public interface StateListener {

    void onStateChanged();

}
