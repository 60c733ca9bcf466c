/*
 * Exposes the controller utility only through its IControllerUtil interface, the single accessor
 * declared here.
 */
package com.ralnotec.sdk.dagger.component;

import com.ralnotec.sdk.utilities.IControllerUtil;

public interface UtilComponent {

    IControllerUtil getControllerUtil();
}
