/*
 * Checked security exception that wraps the cause of a failed key store read.
 */
package app.scan.crypto;

import java.security.GeneralSecurityException;

public class KeyAccessException extends GeneralSecurityException {
    public KeyAccessException(Throwable throwable) {
        super(throwable);
    }
}
