package com.peltara.os;

import com.peltara.commonplatform.Component;

/**
 * Component exposing the feature flag of the OS module.
 *
 */
public interface OsComponent extends Component {
    /**
     * @return The {@link FeatureFlag} for this module
     */
    FeatureFlag getFeatureFlag();
}
