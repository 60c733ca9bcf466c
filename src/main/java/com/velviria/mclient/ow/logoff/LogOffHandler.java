/*
 * Offers a public, argument-free logout method that returns nothing.
 */
package com.velviria.mclient.ow.logoff;

public class LogOffHandler {

	public void logout() {
	}
}
