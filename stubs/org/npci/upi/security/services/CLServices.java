/*
 * Stand-in for the NPCI UPI common library's service (org.npci.upi.security.services), which is a
 * device-bound secure PIN-entry service that can't be had here. It connects at once, registers any
 * app whose fields are all given, makes random challenges, and answers a credential request the way
 * the library answers when the user closes its PIN pad: an "error" and no credential blocks.
 */
package org.npci.upi.security.services;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import java.security.SecureRandom;

public class CLServices {
    private final Context context;

    private CLServices(Context context) {
        this.context = context;
    }

    public static void initService(Context context, ServiceConnectionStatusNotifier notifier) {
        notifier.serviceConnected(new CLServices(context));
    }

    public boolean registerApp(String appId, String mobileNumber, String deviceId, String hmac) {
        return notEmpty(appId) && notEmpty(mobileNumber) && notEmpty(deviceId) && notEmpty(hmac);
    }

    public String getChallenge(String type, String deviceId) {
        byte[] challenge = new byte[32];
        new SecureRandom().nextBytes(challenge);
        return Base64.encodeToString(challenge, Base64.NO_WRAP);
    }

    public void getCredential(String keyCode, String xmlPayload, String controls, String configuration,
            String salt, String payInfo, String trust, String languagePref, CLRemoteResultReceiver receiver) {
        Bundle result = new Bundle();
        result.putString("error", "USER_ABORTED");
        receiver.send(0, result);
    }

    public void unbindService() {
    }

    private static boolean notEmpty(String value) {
        return value != null && !value.isEmpty();
    }
}
