package com.pelvinex.cbp.sdk.facade;

/**
 * The device attestation service of the card SDK. Written from its callers: they pass a
 * {@link VerifyAppsCallback} to hear how the check of the installed apps ended.
 */
public interface DASService {

    /** Told the result of an apps check, or the error that stopped it. */
    interface VerifyAppsCallback {
        void onResult(int result);

        void onError(int code, Exception exc);
    }
}
