/*
 * Supplies IControllerUtil, creating a new ControllerUtils on every provideControllerUtils call.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.utilities.ControllerUtils;
import com.ralnotec.sdk.utilities.IControllerUtil;

public class UtilModule {
	private final String tag = UtilModule.class.getSimpleName();

	public IControllerUtil provideControllerUtils(){
		return new ControllerUtils();
	}
}
