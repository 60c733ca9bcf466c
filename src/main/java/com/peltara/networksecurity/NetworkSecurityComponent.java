/*
 * Component that exposes the MITM device config source and the network security module.
 */
package com.peltara.networksecurity;

import com.peltara.commonplatform.Component;
import com.peltara.networksecurity.deviceconfig.MitmConfigSource;

public interface NetworkSecurityComponent extends Component {
    MitmConfigSource getDeviceConfig();

    NetworkSecurityModule getNetworkSecurityModule();
}
