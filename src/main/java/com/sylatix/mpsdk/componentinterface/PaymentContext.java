package com.sylatix.mpsdk.componentinterface;

public enum PaymentContext {
    CONTACTLESS, DSRP, QRC
}
