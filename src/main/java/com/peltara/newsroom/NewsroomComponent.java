/*
 * Component exposing a Notifier, a telemetry Gate and a DowngradeHandler; NewsroomFactory uses
 * only getStore, as the service's failure notifier.
 */
package com.peltara.newsroom;

import com.peltara.commonplatform.Component;
import com.peltara.newsroom.notifier.DowngradeHandler;
import com.peltara.newsroom.notifier.Notifier;
import com.peltara.newsroom.telemetry.publish.configuration.Gate;

public interface NewsroomComponent extends Component {

    Notifier getStore();

    Gate getTelemetry();

    DowngradeHandler getProfiles();
}
