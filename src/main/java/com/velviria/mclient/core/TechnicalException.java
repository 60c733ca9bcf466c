/*
 * Unchecked exception that carries an error code, a retry type, a title and an ordered list of
 * error messages, with the newest message reported as the exception's message. Only the
 * single-string constructor puts its message in the list. updateException and addErrorMessage
 * append to the list and return the same instance, so calls can be chained before the exception is
 * thrown.
 */
package com.velviria.mclient.core;

import java.util.ArrayList;
import java.util.List;

public class TechnicalException  extends RuntimeException {

	private static final long serialVersionUID = 1L;
	private String errorTitle;
	/**
	 * Starts empty, so getLastErrorMessage returns an empty string until a message is added.
	 */
	private List<String> errorMessageList = new ArrayList<String>();
	private long errorCode;
	private int retryType;

	public void setErrorCode(long errorCode) {
		this.errorCode = errorCode;
	}

	public TechnicalException() {

	}

	public TechnicalException( String message){
		super(message);
		this.addErrorMessage(message);
	}

	/**
	 * Unlike the single-string constructor, this one leaves the list empty, so getMessage falls
	 * back to the message given to the superclass.
	 */
	public TechnicalException( String messaage , long errorCode){
		super(messaage);
		this.errorCode = errorCode;
	}

	public TechnicalException(String message, Throwable t) {
		super(message, t);

	}

	public TechnicalException(Throwable t) {
		super(t);
	}

	public TechnicalException updateException( long errorCode, String errorMessage, int errorType) {
		this.errorCode = errorCode;
		this.retryType = errorType;
		this.addErrorMessage( errorMessage);
		return this;
	}

	public TechnicalException addErrorMessage(String errorMessage) {
		this.errorMessageList.add(errorMessage);
		return this;
	}

	public String getLastErrorMessage() {
		return errorMessageList.size() == 0 ? "" : errorMessageList.get(errorMessageList.size() - 1);
	}

	public long getErrorCode() {
		return errorCode;
	}

	public int getRetryType() {
		return retryType;
	}

	public void setRetryType(int errorType) {
		this.retryType = errorType;
	}

	/**
	 * Prefers the last added message and falls back to the constructor message when none was
	 * added; for example, after addErrorMessage("a") and addErrorMessage("b") it returns "b".
	 */
	public String getMessage() {
		String errMsg = getLastErrorMessage();
		return errMsg != null && !errMsg.equals( "") ? errMsg : super.getMessage();
	}

	public List<String> getErrorMessageList() {
		return errorMessageList;
	}

	public void setErrorMessageList(List<String> errorMessageList) {
		this.errorMessageList = errorMessageList;
	}

	public String getErrorTitle() {
		return errorTitle;
	}

}
