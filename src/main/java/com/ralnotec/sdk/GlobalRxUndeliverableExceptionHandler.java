/*
 * Receives each Throwable passed to accept and hands it, under a fixed tag, to
 * Logger.logException; nothing else is done with it.
 */
package com.ralnotec.sdk;

import com.ralnotec.sdk.utilities.Logger;

import j.d.e0.f_2;

/**
 * Global handler that logs undeliverable Rx exceptions.
 */
public class GlobalRxUndeliverableExceptionHandler implements f_2<Throwable> {
    private static String logTag = "GlobalRxUndeliverableExceptionHandler";

    @Override
    public void accept(Throwable throwable) throws Exception {
        Logger.logException(logTag, throwable);
    }
}
