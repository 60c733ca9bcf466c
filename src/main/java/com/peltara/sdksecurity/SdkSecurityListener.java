package com.peltara.sdksecurity;

import com.peltara.sdkappsecurity.SdkAppSecurityListener;
import com.peltara.sdkcoresecurity.SdkCoreSecurityListener;
import com.peltara.sdkdevicesecurity.SdkDeviceSecurityListener;
import com.peltara.sdknetworksecurity.SdkNetworkSecurityListener;

/** One listener for every module that {@link SdkSecurity} starts. */
public interface SdkSecurityListener extends SdkCoreSecurityListener, SdkAppSecurityListener,
        SdkDeviceSecurityListener, SdkNetworkSecurityListener {
}
