/*
 * Component contract that supplies the device config scheduler, the update listener, the set of
 * registered configs and the executor that runs fetch tasks.
 */
package com.peltara.deviceconfig;

import com.peltara.commonplatform.Component;
import com.peltara.deviceconfig.model.BaseDeviceConfig;

import java.util.Set;

@SuppressWarnings("WeakerAccess")
public interface DeviceConfigComponent extends Component {


    DeviceConfigScheduler getDeviceConfigScheduler();

    ConfigUpdateListener getUpdateListener();
    
    Set<BaseDeviceConfig<?>> getConfigs();

    DeviceConfigTaskExecutor getTaskExecutor();
}
