/*
 * Adds the Retrofit-based RechargeApi to the recharge accessors and provides Initializer, which
 * builds a graph on top of the application's component.
 */
package com.ralnotec.recharge.di;

import com.ralnotec.recharge.network.RechargeApi;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.utilities.scopes.ActivityScope;

@ActivityScope
public interface RechargeGraph extends RechargeComponent {

    RechargeApi getRechargeApi();

    final class Initializer {

        public static RechargeGraph initialize() {
            // Only the Graph is set, so build supplies default modules.
            return DaggerRechargeGraph.builder()
                    .graph(NucleiApplication.getInstance().getComponent())
                    .build();
        }
    }
}
