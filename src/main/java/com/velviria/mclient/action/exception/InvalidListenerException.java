/*
 * Checked binding failure for an invalid listener; the binder name becomes the exception message.
 */
package com.velviria.mclient.action.exception;

public class InvalidListenerException extends BinderException {
	private static final long serialVersionUID = 8106198868901895668L;

	public InvalidListenerException (String binderName){
		super(binderName);
	}
}
