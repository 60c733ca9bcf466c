package com.peltara.androidcommons.intent;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

/**
 * Used as a factory for creating service intents. Supports basic and custom action
 * intents.
 */
public class ServiceIntentFactory {

    final Context context;

    public ServiceIntentFactory(Context context) {
        this.context = context;
    }

    /**
     * Create an intent for the supplied class
     * @param serviceClass The service class for the intent.
     * @return The intent for the supplied service class
     */
    public Intent newIntent(Class<? extends Service> serviceClass) {
        // Explicit intent: the target is fixed by serviceClass, so no action or intent filter is
        // needed to reach it.
        return new Intent(context, serviceClass);
    }

    /**
     * Create an intent associated with an action
     * @param serviceClass The service class for the intent.
     * @param action The action for the intent.
     * @return The {@link Intent} for the supplied {@link Service} and action
     */
    public Intent newActionIntent(Class<? extends Service> serviceClass, String action) {
        final Intent i = new Intent(context, serviceClass);
        // The action is added on top of the explicit component. The service reads it through
        // getAction() to pick its behaviour.
        i.setAction(action);

        return i;
    }
}
