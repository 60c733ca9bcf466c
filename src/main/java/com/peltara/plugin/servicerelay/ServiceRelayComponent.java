/*
 * Exposes the relay plugin's intent factory and action registry to platform component lookups,
 * which the relay receiver and relay service resolve through Components.get.
 */
package com.peltara.plugin.servicerelay;

import android.app.Application;

import com.peltara.commonplatform.Component;
import com.peltara.plugin.servicerelay.internal.ServiceRelayRegistry;

/**
 * Component definition for the service relay plugin.
 *
 */
public interface ServiceRelayComponent extends Component {

    ServiceRelayIntentFactory getIntentFactory();

    ServiceRelayRegistry getRegistry();

    @Override
    Application application();
}
