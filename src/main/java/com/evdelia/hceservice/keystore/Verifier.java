/*
 * Declares a single no-argument verify operation for implementers.
 */
package com.evdelia.hceservice.keystore;

public interface Verifier {
    void verify();
}
