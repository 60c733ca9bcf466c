package com.velviria.mclient.comms;

import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.codec.BindObject;

import java.util.Map;

/**
 * Provides a way to encode/decode the request/response to/from binary representation using specific packet structure, configured by Connection parameters.
 * 
 *
 */
public interface EncodeDecodeStrategy {
	/**
	 * Encodes a reques to binary data suitable to submit
	 * him to some backend process.
	 * 
	 * @param request	object representing the reuest.
	 * 
	 * @return	Binary data responsilbe for the request.
	 */
	public byte[] encode(BindObject request);
	
	/**
	 * Decodes binary data of response received from the backend. 
	 * 
	 * @param	responseObjectGraph	Class names, or paths of classes required to decode.
	 * @param	binaryData			Binary data to decode.
	 * @return	A object representing the response.
	 */
	public BindObject decode(byte[] binaryData,String[] responseObjectGraph);	
	
	/**
	 * Gets current active session
	 * 
	 * @return Session object associated with comms strategy. Which is used for signing outgoing message and authentication of incoming messages.
	 */
	public Session getSession();
	
	/**
	 * Invalidates sessions for signing messages and authorization of accessible services.
	 */
	public void invalidateSession();	

	/**
	 * Initialize strategy for specified action parameters
	 * 
	 * @param	application Application context
	 * @param	actionParams Action parameter for a service.
	 */
	public void initialize(MClientApplication application,Map<String, String> actionParams);
	
	/**
	 * Check that current comms contexts is fully ready to work.
	 * 
	 * @return true if comms strategy is ready to work
	 */
	public boolean isSessionActive();
}
