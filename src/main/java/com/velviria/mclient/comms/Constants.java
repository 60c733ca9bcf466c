/*
 * Shared key names for configuration maps and resources, URL scheme fragments, the success ack
 * code, action ids and tag attribute names used across the client.
 */
package com.velviria.mclient.comms;

public interface Constants {

	String APP_NAME= "MClientName";
	String APP_VERSION = "AppVersion";
	String PLATFORM_VERSION = "Platform_Version";
	String DEVICE_SOFTWARE_CLASS = "DSC";
	
	String COMMS_SCHEME = "Comms Scheme";	
	String COMMS_SCHEME_HTTP = "HTTP";
	String COMMS_SCHEME_HTTPS = "HTTPS";
	String HTTP = "http://";
	String HTTPS = "https://";
	String HOST = "Host";
	
	/**
	 * The header ack that marks success; the decoder turns any other ack from the server into a
	 * TechnicalException.
	 */
	int ACK_SUCCESS = 0;
	///Action Constants
	String ACTION_ID_SHOW_SCREEN = String.valueOf(3);
	String ACTION_ID_SHOW_SCREEN_FROM_STACK = String.valueOf(5);


	static final String MAC = "MAC";
	/**
	 * The server action name and SequenceNo values form the request path that HttpConnection
	 * builds.
	 */
	String SERVER_ACTION_NAME = "Server Action Name";
	String SEQUENCE_NO = "SequenceNo";
	String KEY_SCREEN_ID = "Screen Id";
	String KEY_CONTENT_TYPE = "Content Type";
	String KEY_CONTENT_ID = "Content Id";
	String KEY_NEXT_ACTION_ID= "NextActionId";
	String KEY_AFTER_SERVICE_ACTION_ID = "AfterServiceActionId";
	
	String TAG_KEY_CONTENT_SOURCE = "contentSource";
	String TAG_KEY_CONTENT_INDEX = "contentIndex";

	String TAG_KEY_DATE_TYPE = "type";

	String TAG_KEY_ACTION_PARAMS = "actionParams";
	String TAG_KEY_ITEM_ACTION_PARAMS = "itemActionParams";

	String TAG_KEY_MINLENGTH = "minLength";

	String TAG_KEY_WIDGET_NAME = "widgetName";

}
