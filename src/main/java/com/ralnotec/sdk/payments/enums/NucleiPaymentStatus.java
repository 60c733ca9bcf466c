package com.ralnotec.sdk.payments.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Status of payment flow
 */
@Retention(RetentionPolicy.SOURCE)
public @interface NucleiPaymentStatus {
    /**
     * Setup status for payment success
     */
    int SUCCESS = 0;
    /**
     * Setup status for payment failed
     */
    int FAILURE = 1;
    /**
     * Setup status if payment is cancelled
     */
    int CANCELED = 2;
}
