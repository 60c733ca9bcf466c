/*
 * Base checked exception for binding failures, carrying the binder name as its message.
 */
package com.velviria.mclient.action.exception;

public class BinderException extends Exception {
	private static final long serialVersionUID = -5321382349653964521L;

	public BinderException (String binderName){
		super(binderName);
	}
}
