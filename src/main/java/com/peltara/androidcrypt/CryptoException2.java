/*
 * Checked exception that the crypto classes throw, either with a message or wrapping the cause.
 */
package com.peltara.androidcrypt;

public class CryptoException2 extends Exception {

    public CryptoException2(String s) {
        super(s);
    }

    public CryptoException2(Throwable throwable) {
        super(throwable);
    }
}
