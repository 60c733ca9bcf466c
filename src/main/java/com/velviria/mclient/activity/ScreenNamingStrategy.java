package com.velviria.mclient.activity;

/**
 * Implementations return -1 when no top view id can be derived, and callers need to handle that
 * value.
 */
public interface ScreenNamingStrategy {

	/**
	 * This method parses a layout and generates top view identifier
	 * 
	 * @param layoutId
	 *            The layout to parse
	 * @param app
	 * 			The client application that makes use of {@link ScreenNamingStrategy}.
	 * @return The generated top view / root view associated with the parsed layout. 
	 * Will return -1 if it cannot be generated.
	 */
	public int resolveTopViewID(int layoutId, MClientApplication app);
}
