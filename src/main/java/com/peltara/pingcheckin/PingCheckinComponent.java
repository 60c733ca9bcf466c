/*
 * Registry entry supplying the checkin executor, its result listener and the extra key and value
 * added to checkin bodies.
 */
package com.peltara.pingcheckin;

import com.peltara.commonplatform.Component;
import com.peltara.pingcheckin.scheduling.CheckinTaskExecutor;

public interface PingCheckinComponent extends Component {
    CheckinTaskExecutor getCheckinExecutor();
    CheckinListener getCheckinListener();
    CheckinExtra getCheckinExtra();
}
