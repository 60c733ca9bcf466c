package com.evdelia.hceservice.register;

import com.pelvinex.cbp.sdk.facade.DASService;

/**
 * The outcome of DAS app verification is discarded, so it never changes what register returns.
 */
final class DasVerifyCallback implements DASService.VerifyAppsCallback {

    DasVerifyCallback() {
    }

    @Override
    public final void onResult(int i) {
        // The verification result is not used
    }

    @Override
    public final void onError(int i, Exception exc) {
        // Verification errors are ignored
    }
}
