/*
 * Wraps another Connection so that each request stops the application's logout timer and restarts
 * it once the response returns, so a slow call cannot trigger logout mid-request.
 */
package com.velviria.mclient.ow.logoff;

import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.comms.Connection;
import com.velviria.mclient.comms.Session;

import java.util.Map;

public class LoginAwareConnection implements Connection {

	private Connection wrapped;
	private LoginAwareApplication application;

	public LoginAwareConnection(final Connection connection) {
		wrapped = connection;
	}

	@Override
	public void initialize(final Map<String, String> actionParams, final Session session,
			final MClientApplication appContext) {
		wrapped.initialize(actionParams, session, appContext);
		// The context must be a LoginAwareApplication, and initialize has to run before
		// sendRequest, which uses this field.
		application = (LoginAwareApplication) appContext;
	}

	@Override
	public byte[] sendRequest(final byte[] requestBinary) {
		application.deactivateLogoutTimer();
		final byte[] response = wrapped.sendRequest(requestBinary);
		application.startLogoutTimer();
		return response;
	}
}
