package com.peltara.enrollment.ondevice;

import android.content.Context;

/**
 * Holds onto an instance of {@link OnDeviceVerifier} created by
 * {@link OnDeviceVerifierFactory} from the given context.
 */
public final class OnDeviceVerifierHolder {

    /**
     * Created once from the context given to the constructor and never replaced.
     */
    public final OnDeviceVerifier verifier;

    public OnDeviceVerifierHolder(Context context) {
        verifier = OnDeviceVerifierFactory.createVerifier(context);
    }
}
