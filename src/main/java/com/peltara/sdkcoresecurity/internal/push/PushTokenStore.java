/*
 * Gives the push manager the current token, together with a flag saying whether that token still
 * needs registering. The in-memory token comes from SecurityComponent and is compared with the
 * copy that PushRegistrationReceiver persists after a successful registration. For example, if the
 * in-memory token is "t2" and the stored one is "t1", it is dirty; once "t2" has been stored, the
 * same call reports it as not dirty.
 */
package com.peltara.sdkcoresecurity.internal.push;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.VisibleForTesting;

import com.peltara.commonplatform.Components;
import com.peltara.micropushmanagercore.PushToken;
import com.peltara.micropushmanagercore.TokenProvider;
import com.peltara.sdkcoresecurity.internal.SecurityComponent;

/**
 * Provide an instance of PushToken.
 */
public final class PushTokenStore implements TokenProvider {
    private static final String SHARED_PREFS_PUSHMANAGER = "sdk_micropush_sharedprefs";
    private static final String PUSH_TOKEN_CACHE_KEY = "push_token";
    /**
     * Public so that PushRegistrationReceiver can write the registered token to this same file.
     */
    public final SharedPreferences preferences;

    public PushTokenStore(Context context) {
        this(context.getSharedPreferences(SHARED_PREFS_PUSHMANAGER, Context.MODE_PRIVATE));
    }

    @VisibleForTesting
    private PushTokenStore(SharedPreferences sharedPreferences) {
        preferences = sharedPreferences;
    }

    @Override
    public final PushToken getToken() {
        String pushToken = Components.get(SecurityComponent.class).pushToken;
        // A null in-memory token is never dirty, and it is passed into PushToken unchanged.
        boolean isDirty = pushToken != null && !pushToken.equals(
            preferences.getString(PUSH_TOKEN_CACHE_KEY, ""));
        PushToken issuedToken = new PushToken(pushToken, isDirty);

        return issuedToken;
    }

}
