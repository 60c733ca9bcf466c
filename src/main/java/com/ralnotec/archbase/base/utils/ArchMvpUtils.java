/*
 * Helpers for views and connectivity: one hands a container to a one-value stream whose subscriber
 * calls d() on it, one asks ConnectivityManager about the active network, and two walk a view tree
 * to apply a typeface to each TextView leaf.
 */
package com.ralnotec.archbase.base.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import j.d.c0.a;
import j.d.n_2;

public class ArchMvpUtils {

    /**
     * Disposes the given disposable container on a background scheduler.
     */
    public static void onLifeCycleUnsubscribe(a disposable) {
        // d() is invoked only when this one-value stream delivers its value to the subscriber, not
        // directly by the caller.
        n_2.just(true)
                .subscribeOn(j.d.j0.a.a())
                .observeOn(j.d.j0.a.a())
                .subscribe( o -> {
                    disposable.d();
                });
    }

    public boolean isNetworkConnectedOrConnecting(final Context context) {
        final ConnectivityManager connectivityManager =
                (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, and then no connection is reported.
        if (connectivityManager == null) {
            return false;
        } else {
            final NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
            // No active network also yields false; a network that is still connecting counts as
            // connected.
            return activeInfo != null && activeInfo.isConnectedOrConnecting();
        }
    }

    /**
     * Recurses into each child of a ViewGroup, so only non-group views reach setFontTypeFace.
     */
    public static void setChildFontTypeFace(View v, Typeface typeface) {
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                setChildFontTypeFace(child, typeface);
            }
        } else {
            setFontTypeFace(v, typeface);
        }
    }

    public static void setFontTypeFace(View v, Typeface typeface) {
        // Views that are not a TextView or a subclass of it, such as Button, are left untouched.
        if (v instanceof TextView) {
            ((TextView) v).setTypeface(typeface);
        }
    }
}
