/*
 * Publishes a new push token and starts its registration. The order matters: sdkReady is set first
 * so that PushRegistrationReceiver accepts the callbacks triggered by schedule(). The token is
 * then stored where PushTokenStore.getToken() reads it, before the scheduler can ask for it.
 */
package com.peltara.sdkcoresecurity.internal.push;

import com.peltara.commonplatform.Components;
import com.peltara.sdkcoresecurity.internal.SdkCoreManager;
import com.peltara.sdkcoresecurity.internal.SecurityComponent;

/**
 * Stores the push token and schedules its registration with the backend.
 */
public final class PushTokenRunnable implements Runnable {

    private final PushComponents pushComponents;
    private final String token;

    public PushTokenRunnable(PushComponents pushComponents, String token) {

        this.pushComponents = pushComponents;
        this.token = token;

    }

    @Override
    public final void run() {
        SdkCoreManager.sdkReady = true;
        Components.get(SecurityComponent.class).pushToken = token;
        pushComponents.pushManager.schedule();
    }
    
}
