package com.velviria.mclient.core;

import com.velviria.mclient.codec.BindObject;

/**
 * Rows of this type are kept in the StartupScreen table.
 */
@TableAnnotation(tableName = "StartupScreen")
public class StartupScreenInfo implements BindObject {

	private static final long serialVersionUID = 1L;

	//Screen Layout Resource Name
	public String layoutResName;
	
	//Screen Intent Action Name
	public String intentName;
}
