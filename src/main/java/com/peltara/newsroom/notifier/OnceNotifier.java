/*
 * Sends the client health report on the first call to report only; later calls on the same
 * instance do nothing.
 */
package com.peltara.newsroom.notifier;

import com.peltara.clienthealthcore.ClientHealthComponent;
import com.peltara.commonplatform.Components;

public class OnceNotifier implements Notifier {

    private boolean reported;

    @Override
    public void report() {
        if (!reported) {
            Components
                    .get(ClientHealthComponent.class)
                    .getReporter()
                    .report();
            // The flag is set after the report call, so if reporting throws, the next call tries
            // again.
            reported = true;
        }
    }
}
