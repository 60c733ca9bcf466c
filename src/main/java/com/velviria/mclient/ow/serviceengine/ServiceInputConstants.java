/*
 * Names the keys used in action params and user input maps, plus error keys and service codes
 * shared by the services.
 */
package com.velviria.mclient.ow.serviceengine;

public class ServiceInputConstants {
	
	/**
	 * Context.executeService parses this key's value as the id that selects the starting State.
	 */
	public static final String SERVICE_ID = "Service Id";
	public static final String AFTER_SERVICE_ACTION_ID = "AfterServiceActionId";
	public static final String LABEL = "Label";
	public static final String MCLIENT_VERSION = "MClientVersion";
	
	public static final String LOGIN_PIN = "LOGINPIN";
	public static final String NEW_PIN = "NewPIN";
	public static final String OLD_PIN = "OldPIN";
	public static final String TERMINATE_PIN = "TERMINATEPIN";
	public static final String LOGIN_ID = "LoginID";
	public static final String UNLOCK_PIN = "ULCPIN";
	public static final String OTAC = "OTAC";
	public static final String LAST_NAME = "Name_Last";
	public static final String FIRST_NAME = "Name_First";
	public static final String PIN = "PIN";
	public static final String CARD_ACT_OTAC = "ACTOTAC";
	
	public static final String ULC = "ULC";
	public static final String LOCALE = "locale";	
	public static final String SYNC_UP_LOADED_ITEMS = "uploadeditems";
	public static final String SYNC_DOWN_LOADED_ITEMS = "downloadeditems";
	public static final String SYNC_SUMMARY_SCREEN_HEADER = "syncSummaryScreenHeader";
	public static final String SYNC_SUMMARY_TABLE_HEADER = "syncSummaryTableHeader";
	
	public static final String ERROR_PIN_MATCH = "PINs do not match";
	public static final String SAME_PIN_ERROR = "pincannotbesame";
	public static final String PIN_VERIFY_ERROR = "pinverificationfailed";
	
	/**
	 * Same literal the non-transaction contexts write when restoring a stored server action name,
	 * and that NonTxService.prepareRequest fills in when it is missing.
	 */
	public static final String SERVER_ACTION_NAME = "Server Action Name";
	
	public static final int WALLET_TERMINATION_IN_PROGRESS = 6;

	/**
	 * Matches the id mapped to the SFA init state in Context's table.
	 */
	public static final int ICICI_SFA_SERVICE_ID = 111;
	
	public static String SUCCESSFUL_MSG_SCREEN_ID = "Successful Message Screen";
	/**
	 * The SFA done content type and id hold the same literal, and SFA_DONE is 0 while SFA_NOT_DONE
	 * is 1.
	 */
	public static String SFA_DONE_CONTENT_TYPE = "sfadone message";
	public static String SFA_DONE_CONTENT_ID = "sfadone message";
	public static int SFA_DONE = 0;
	public static int SFA_NOT_DONE = 1;
	
}
