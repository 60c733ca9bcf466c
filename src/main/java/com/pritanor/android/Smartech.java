package com.pritanor.android;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;

/**
 * Entry point of the Smartech SDK for the app, one instance per process. login keeps the
 * identity of the signed-in user in the SDK's preferences ("smt_user_identity").
 */
public final class Smartech {

    private static volatile Smartech instance;

    private final Context context;

    private Smartech(Context context) {
        this.context = context;
    }

    public static Smartech getInstance(WeakReference<Context> context) {
        Smartech current = instance;
        if (current == null) {
            synchronized (Smartech.class) {
                current = instance;
                if (current == null) {
                    Context ctx = context.get();
                    current = new Smartech(ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx);
                    instance = current;
                }
            }
        }
        return current;
    }

    public void login(String identity) {
        SharedPreferences preferences = context.getSharedPreferences("smt_preferences", Context.MODE_PRIVATE);
        preferences.edit().putString("smt_user_identity", identity).apply();
    }
}
