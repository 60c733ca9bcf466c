/*
 * Checked binding failure for an invalid view, with the given reason passed straight through as
 * the message.
 */
package com.velviria.mclient.action.exception;

public class InvalidViewException extends BinderException {
	private static final long serialVersionUID = -1482970510801437534L;

	/**
	 * @param message throwable reason.
	 */
	public InvalidViewException(String message){
		super (message);
	}
}
