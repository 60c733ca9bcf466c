/*
 * Integer codes that the transaction states compare with TxResponse fields: 1 to 8 for the
 * transaction status, and 11 as the service status that sends TxConfirm and TxQuery to TxConclude.
 */
package com.velviria.mclient.ow.serviceengine.transaction;

public class TxConstants {

	public static final int TX_INITIATED = 1;

	public static int TX_CONFIRMED = 2;
	public static int TX_DONE = 3;
	public static int TX_CONCLUDED = 4;
	public static int TX_CONFIRM_NON_REPUDIATION_FAILED = 5;
	public static int TX_CONCLUDE_NON_REPUDIATION_FAILED = 6;
	public static int TX_NEVER_CONFIRMED = 7;
	public static int TX_NEVER_FINISHED = 8;
	public static int SERVICE_STATUS = 0;
	public static int CONCLUDE_REQUIRED = 11;


}
