/*
 * Runs enqueued relay work in the background by finding the delegate registered for the intent's
 * action and handing it the intent. Each call asks the registry to build its action map before the
 * lookup. Actions with no delegate are logged along with the known actions, and null intents are
 * skipped.
 */
package com.peltara.plugin.servicerelay.internal;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.peltara.commonplatform.Components;
import com.peltara.plugin.servicerelay.ServiceRelayComponent;
import com.peltara.plugin.servicerelay.ServiceRelayDelegate;

/**
 * {@code Service} that relays the Intents enqueued to it to the {@link ServiceRelayDelegate}s
 * registered for their actions.
 */
public class ServiceRelayService extends JobIntentService {

    @Override
    protected void onHandleWork(final Intent intent) {
        final ServiceRelayComponent component = Components.get(ServiceRelayComponent.class);
        final ServiceRelayRegistry registry = component.getRegistry();
        // Must run before delegatesByAction is read; the build is synchronized, fills the map only
        // once, and throws IllegalArgumentException if two delegates claim the same action.
        registry.buildDelegatesByAction();
        final ServiceRelayDelegate delegate;
        if (intent != null) {
            final String action = intent.getAction();
            // Look up the delegate registered to receive this action
            delegate = registry.delegatesByAction.get(action);
            synchronized (registry) {
                if ( delegate == null) {
                    registry.logger.error("Listener not found for service intent action:\n action = " +
                                                  action +
                                                  "\n mActions = " + registry.delegatesByAction.keySet());
                }
            }
        } else {
            // A null intent has no action to route, so no delegate is called.
            delegate = null;
        }
        if (delegate != null) {
            delegate.onHandleWork(intent);
        }
    }

}
