package com.peltara.commonsecurity;

import com.peltara.commonplatform.Component;
import com.peltara.commonsecurity.config.SecurityConfig;

/** SecurityComponent interface */
public interface SecurityComponent extends Component {

    /** @return the security configuration object */
    SecurityConfig getSecurityConfig();
}
