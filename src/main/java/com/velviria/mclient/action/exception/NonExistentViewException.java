/*
 * Checked binding failure for a view that does not exist; the given reason becomes the message
 * through BinderException.
 */
package com.velviria.mclient.action.exception;

public class NonExistentViewException extends BinderException {
	private static final long serialVersionUID = -1482970510801437534L;

	/**
	 * @param message throwable reason.
	 */
	public NonExistentViewException(String message){
		super (message);
	}
}
