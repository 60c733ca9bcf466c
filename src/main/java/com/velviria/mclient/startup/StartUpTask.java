package com.velviria.mclient.startup;

import com.velviria.mclient.activity.MClientActivity;

/**
 * A task executed when an activity is launched.
 */
public interface StartUpTask 
{
	/**
	 * Implementations may throw any exception; handling it is left to the caller.
	 */
	void executeTask(MClientActivity activity) throws Exception;
}
