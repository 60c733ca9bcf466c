package com.garrilio.net.http;

import java.util.Map;

/**
 * The Interface RequestSender.
 */
public interface RequestSender {
	
	/**
	 * Send.
	 *
	 * @param method
	 *            the method
	 * @param params
	 *            the params
	 * @param listener
	 *            the listener
	 */
	public void send(String method, Map<String, Object> params, ResponseListener2 listener);
	
}
