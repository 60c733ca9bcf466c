/*
 * Holds the shared string keys and numeric action ids used to read and write action-parameter
 * maps. The screen, content and comms keys must equal the literal keys that the action classes
 * look up ("Screen Id", "Content Id", "Content Type"), so renaming a value breaks the lookups that
 * use the old text.
 */
package com.velviria.mclient.icici.util;

public class ICICIBankConstants {


	public static final String USER_ALIAS_KEY = "USER_ALIAS";

	public static final String OTAC = "OTAC";

	public static final String LOCALE = "locale1";

	public static final String IDENTIFICATION_CODE = "IdentificationCode";

	
	public static final String USE_RSA = "UseRSA";

	public static final String ACTION_ID_AFTER_SFA = "ActionIDAfterSFACheck";

	

	public static final String SFA_CONFIRMATION_SCREEN_ID = "sfaconfirmation screen";
  
	
	public static final int DO_TX_ACTION_ID = 101;

	public static final String SERVICE_ID = "Service Id";

	public static final String COMMS_SCHEME = "Comms Scheme";

	public static final String COMMS_SCHEME_HTTP = "HTTP";
	
	public static final String COMMS_SCHEME_HTTPS = "HTTPS";
	
	public static final String SCREEN_ID = "Screen Id";

	public static final String CONTENT_ID = "Content Id";

	public static final String CONTENT_TYPE = "Content Type";
	
	public static final String SERVER_ACTION_NAME = "Server Action Name";


	public static final String LABEL = "Label";

	/**
	 * Unlike the other fields this one is not final, so any code can reassign it at runtime.
	 */
	public static String DEFAULT_COMMS_SCHEME="HTTP_MAC";


	public static final int REMOVE_RECEIPT_CONTENT_ACTION = 550;

}
