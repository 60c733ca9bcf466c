/*
 * Builds explicit intents aimed at the relay service or the relay receiver, and enqueues relay
 * work on the service through JobIntentService. The action overload wraps an action string in a
 * service intent and hands it to the intent overload, so both paths use the same job ID.
 */
package com.peltara.plugin.servicerelay;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.peltara.plugin.servicerelay.internal.ServiceRelayReceiver;
import com.peltara.plugin.servicerelay.internal.ServiceRelayService;

/**
 * A factory for creating intents for the {@link ServiceRelayService} and the {@link ServiceRelayReceiver},
 * and for enqueueing work on the {@link ServiceRelayService}.
 */
public class ServiceRelayIntentFactory {
    private final Application application;
    private static final Class<?> serviceClass = ServiceRelayService.class;

    public ServiceRelayIntentFactory(final Application application) {
        this.application = application;
    }

    public Intent createIntent() {
        return new Intent(application, ServiceRelayService.class);
    }

    /**
     * Targets the receiver rather than the service; when that broadcast arrives, the receiver
     * forwards qualifying actions back to this factory's enqueueWork.
     */
    public Intent createIntentForPendingIntent() {
        return new Intent(application, ServiceRelayReceiver.class);
    }

    public void enqueueWork(final Context context, final Intent intent) {
        // The job ID is the hash of the service's simple class name, so every enqueue from this
        // factory uses one ID, as JobIntentService expects for a given service class.
        JobIntentService.enqueueWork(context, ServiceRelayIntentFactory.serviceClass,
                ServiceRelayIntentFactory.serviceClass.getSimpleName().hashCode(),
                intent);
    }

    public void enqueueWork(final Context context, final String action) {
        final Intent relayIntent = this.createIntent();
        relayIntent.setAction(action);

        this.enqueueWork(context, relayIntent);
    }
}
