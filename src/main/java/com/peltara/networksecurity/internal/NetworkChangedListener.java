/*
 * Starts a probing round whenever the network changes. Each event creates a new module from
 * NetworkSecurityModuleFactory and asks it to probe with the NETWORK_CHANGED trigger.
 */
package com.peltara.networksecurity.internal;

import android.content.Context;

import com.peltara.bluffdale.enums.ProbingTrigger;
import com.peltara.networksecurity.NetworkSecurityModuleFactory;
import com.peltara.networksecurity.network.NetworkEvent;
import com.peltara.networksecurity.network.NetworkIdentity;

final class NetworkChangedListener implements NetworkStateResponder {
    final NetworkSecurityModuleFactory networkController;

    NetworkChangedListener(Context context) {
        this(new NetworkSecurityModuleFactory(context));
    }

    private NetworkChangedListener(NetworkSecurityModuleFactory networkController) {
        this.networkController = networkController;
    }

    @Override
    public final void respond(NetworkIdentity networkIdentity, NetworkEvent.ChangeReason changeReason) {
        // The module is created afresh on every event rather than kept between calls. The trigger
        // tells the probing path why it was started.
        networkController.createModule().startProbing(
            ProbingTrigger.NETWORK_CHANGED
        );
    }
}
