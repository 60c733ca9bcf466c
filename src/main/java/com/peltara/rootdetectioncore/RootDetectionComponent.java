package com.peltara.rootdetectioncore;

import com.peltara.commonplatform.Component;

/**
 * The processor reads getConfig().isRooted() from here to seed command based detection.
 */
public interface RootDetectionComponent extends Component {
    AbandonedCartDataOrBuilder getStore();

    RootDetector getConfig();
}
