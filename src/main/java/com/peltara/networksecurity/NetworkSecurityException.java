/*
 * Checked exception for network security failures, carrying a message and, optionally, the
 * underlying cause.
 */
package com.peltara.networksecurity;

public final class NetworkSecurityException extends Exception {
    public NetworkSecurityException(String str) {
        super(str);
    }

    public NetworkSecurityException(String str, Throwable cause) {
        super(str, cause);
    }
}
