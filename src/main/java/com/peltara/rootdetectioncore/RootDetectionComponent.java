package com.peltara.rootdetectioncore;

import com.peltara.commonplatform.Component;
import com.peltara.rootdetectioncore.engine.RootDetectionEngine;

/**
 * The processor reads getRootDetector().isRooted() from here to seed command based detection.
 */
public interface RootDetectionComponent extends Component {
    RootDetectionEngine getRootDetectionState();

    RootDetector getRootDetector();
}
