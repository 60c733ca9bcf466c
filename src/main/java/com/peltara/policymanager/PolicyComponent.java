/*
 * Component exposing the policy data source, timestamp store and a version string.
 */
package com.peltara.policymanager;

import com.peltara.commonplatform.Component;

public interface PolicyComponent extends Component {

    PolicyDataSource getPolicyConfig();

    PolicyTimestampStore getTimestampStore();

    String getVersion();

}
