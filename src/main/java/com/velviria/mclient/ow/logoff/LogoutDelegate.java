/*
 * Offers a logout method that takes the login-aware application instance.
 */
package com.velviria.mclient.ow.logoff;

public class LogoutDelegate {

	public void logout(final LoginAwareApplication application) {
	}
}
