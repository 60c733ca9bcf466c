package com.peltara.enrollment.ondevice;

import android.content.Context;

import com.peltara.commonplatform.Components;
import com.peltara.enrollment.ondevice.keystore.ApiKeyDecryptor;
import com.peltara.enrollment.ondevice.keystore.KeyManagerClientProvider;

/**
 * Factory for {@link OnDeviceVerifier} instances that takes care of
 * wiring together the dependencies required for on device authentication.
 */
public final class OnDeviceVerifierFactory {

    /**
     * The ApiKeyDecryptor wraps the process-wide client from KeyManagerClientProvider. Every
     * verifier created here therefore shares one loaded keystore.
     */
    public static OnDeviceVerifier createVerifier(Context context) {
        return new OnDeviceVerifier(
                Components.get(com.peltara.androidcommons.PlatformServices.class).getThreadPool(),
                Components.get(com.peltara.androidcommons.PlatformServices.class).getSessionStore(),
                Components.get(com.peltara.androidcommons.PlatformServices.class).getPreferences(),
                new ApiKeyDecryptor(KeyManagerClientProvider.getClient(context))
        );
    }

}
