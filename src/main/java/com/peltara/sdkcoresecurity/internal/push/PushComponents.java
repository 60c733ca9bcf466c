/*
 * Bundles the application context with the token scheduler used to register a push token. The
 * public constructor looks up both from the component registry once, when it is called.
 * PushTokenRunnable reads pushManager to start registration after the token has been published.
 */
package com.peltara.sdkcoresecurity.internal.push;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import com.peltara.commonplatform.Components;
import com.peltara.micropushmanagercore.MicropushComponent;
import com.peltara.micropushmanagercore.TokenScheduling;
import com.peltara.sdkcoresecurity.internal.SecurityComponent;

/**
 * Struct class to hold references to dependent components.
 */
public final class PushComponents {
    public final Context context;
    /**
     * Package-private so that only classes in this package, such as PushTokenRunnable, can trigger
     * scheduling.
     */
    final TokenScheduling pushManager;

    public PushComponents() {
        this(
            Components.get(SecurityComponent.class).application(),
            Components.get(MicropushComponent.class).getScheduler()
        );
    }

    @VisibleForTesting
    private PushComponents(Context context, TokenScheduling pushManager) {
        this.context = context;
        this.pushManager = pushManager;

    }
}
