/*
 * Integer wallet status codes from 0 to 8, one per named state; WALLET_TERMINATION_IN_PROGRESS has
 * the same value, 6, as the constant of that name in ServiceInputConstants.
 */
package com.velviria.mclient.ow.serviceengine;

public class DeviceConstants {

	public static final int WALLET_INACTIVE = 0;
	public static final int WALLET_LOCKED = 1;
	public static final int WALLET_ACTIVE = 2;
	public static final int WALLET_ACTIVATION_IN_PROGRESS  = 3;
	public static final int WALLET_UNLOCK_IN_PROGRESS = 4;
	public static final int WALLET_UPGRADATION_IN_PROGRESS = 5;
	public static final int WALLET_TERMINATION_IN_PROGRESS = 6;
	public static final int WALLET_CHANGE_PIN_IN_PROGRESS = 7;
	public static final int WALLET_TERMINATED = 8;
}
