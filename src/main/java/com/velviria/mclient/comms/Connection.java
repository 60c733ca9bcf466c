package com.velviria.mclient.comms;

import com.velviria.mclient.activity.MClientApplication;

import java.util.Map;

/**
 * Provides interface for connection strategy. Could be either https, https with session cookie, https with client certificate, https with http basic authentication, http/https for different channles and so on.
 * 
 *
 */
public interface Connection {
	/**
	 * Sends a request for processing.
	 * 
	 * @param	request	Binary data which represents the request.
	 * @return	Binary data which contains a response for the request.
	 */
	public byte[] sendRequest(byte[] request);	
	
	/**
	 * Initialaize connection properly using its actionParams, session and application context.
	 * 
	 * @param	actionParams	Action Parameters for each screen.
	 * @param	session			Current session to used by the connection.
	 * @param	context			Current Application Contex.
	 * 
	 */
	public void initialize(Map<String, String> actionParams, Session session, MClientApplication context);		
}
