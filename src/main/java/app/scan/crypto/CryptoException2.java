/*
 * Checked exception that carries a message and its underlying cause.
 */
package app.scan.crypto;

public class CryptoException2 extends Exception {
    public CryptoException2(String message, Throwable throwable) {
        super(message, throwable);
    }
}
