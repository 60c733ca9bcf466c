/*
 * Declares a component that supplies a SecurityEventData object and the AppSecurity instance.
 */
package com.peltara.appssecurity.security;

import com.peltara.appssecurity.AppSecurity;
import com.peltara.appssecurity.security.reporting.SecurityEventData;
import com.peltara.commonplatform.Component;

public interface SecurityComponent extends Component {
    SecurityEventData getMtnComponent();
    AppSecurity getAppInstance();
}
