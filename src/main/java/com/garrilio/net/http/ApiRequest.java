package com.garrilio.net.http;

import java.util.HashMap;

/**
 * The Class ApiRequest.
 */
public class ApiRequest {
	
	/** The method. */
	private String method;
	
	/** The params. */
	private HashMap<String, Object> params;
	
	/** The listener. */
	private ResponseListener2 listener;
	
	/**
	 * Instantiates a new api request.
	 *
	 * @param method
	 *            the method
	 * @param params
	 *            the params
	 * @param listener
	 *            the listener
	 */
	public ApiRequest(String method, HashMap<String, Object> params, ResponseListener2 listener) {
		// The map and listener are kept as given, not copied, so later changes the caller makes to
		// the map show up in getParams().
		this.method = method;
		this.params = params;
		this.listener = listener;
	}
	
	/**
	 * Gets the listener.
	 *
	 * @return the listener
	 */
	public ResponseListener2 getListener() {
		return listener;
	}
	
	/**
	 * Gets the method.
	 *
	 * @return the method
	 */
	public String getMethod() {
		return method;
	}
	
	/**
	 * Gets the params.
	 *
	 * @return the params
	 */
	public HashMap<String, Object> getParams() {
		return params;
	}
	
}
