package com.sylatix.mpsdk.componentinterface;

/**
 * The card cannot pay contactless now (for example, it is not active).
 */
public class ContactlessPaymentNotSupportedException extends Exception {
    public ContactlessPaymentNotSupportedException(String message) {
        super(message);
    }
}
