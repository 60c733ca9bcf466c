package com.sylatix.mpsdk.componentinterface;

public class ContactlessPaymentNotSupportedException extends Exception {
    public ContactlessPaymentNotSupportedException(String message) {
        super(message);
    }
}
