/*
 * Looks up the check-in task executor from the component registry on every call; nothing is
 * cached.
 */
package com.peltara.sdkcoresecurity.internal;

import com.peltara.commonplatform.Components;
import com.peltara.pingcheckin.PingCheckinComponent;
import com.peltara.pingcheckin.scheduling.CheckinTaskExecutor;

public final class PingCheckinProvider {

    static CheckinTaskExecutor getPingCheckinComponent() {
        return Components.get(PingCheckinComponent.class).getCheckinExecutor();
    }
}
