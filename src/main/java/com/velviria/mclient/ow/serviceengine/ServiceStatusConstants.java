/*
 * Defines the integer status codes 1 through 11, one distinct value each, for stages of a service
 * run such as initiated, done, failed, host transaction steps and user confirmation.
 */
package com.velviria.mclient.ow.serviceengine;

public class ServiceStatusConstants {

	public static final int INITIATED = 1;
	public static final int DONE = 2;
	public static final int FAILED = 3;
	public static final int PAYMENT_HOST_TX_STARTED = 4;
	public static final int PAYMENT_HOST_TX_DONE = 5;
	public static final int SERVICE_HOST_TX_STARTED = 6;
	public static final int SERVICE_HOST_TX_DONE = 7;
	public static final int USER_CONFIRMATION_REQUIRED = 8;
	public static final int USER_HAS_CONFIRMED = 9;
	public static final int USER_HAS_DECLINED = 10;
	public static final int CONCLUDE_REQUIRED = 11;
	
}
