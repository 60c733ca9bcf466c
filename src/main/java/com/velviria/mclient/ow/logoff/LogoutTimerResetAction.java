/*
 * Restarts the logout countdown; the explicit cancel still stops the timer when startLogoutTimer
 * declines to schedule one.
 */
package com.velviria.mclient.ow.logoff;

import com.velviria.mclient.action.Action;

public class LogoutTimerResetAction extends Action {
	@Override
	protected void doExecute() {
		final LoginAwareApplication application = (LoginAwareApplication) getMClientApplication();
		application.deactivateLogoutTimer();
		application.startLogoutTimer();
	}
}
