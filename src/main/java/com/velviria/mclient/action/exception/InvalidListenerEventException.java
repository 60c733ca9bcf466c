/*
 * Checked binding failure for an invalid listener event; the binder name becomes the message.
 */
package com.velviria.mclient.action.exception;

public class InvalidListenerEventException extends BinderException {
	private static final long serialVersionUID = -6381856328822490710L;

	public InvalidListenerEventException (String binderName){
		super(binderName);
	}
}
