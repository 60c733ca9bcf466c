/*
 * Collects subscriber failures into two compound TechnicalExceptions, one for TechnicalExceptions
 * and one for other exceptions, with one line per failure naming the message and the subscriber.
 * Each kind has two flags: preempt throws at once, and propagate records the failure; when both
 * are off, the failure is dropped. throwExceptionIfRequired raises the technical compound in
 * preference to the other and clears both, so it acts as the report-and-reset step at the end of
 * an exchange. Errors are always rethrown.
 */
package com.velviria.mclient.core.messagebus;

import com.velviria.mclient.core.TechnicalException;

public class DefaultBusExceptionStrategy implements BusExceptionStrategy {

	private TechnicalException compoundedTechnicalExceptions;
	private TechnicalException compoundedExceptions;

	/**
	 * By default both kinds are recorded and neither is thrown immediately.
	 */
	private boolean shouldPropagateTechnicalException = true;
	private boolean shouldPropagateOtherException = true;

	private boolean shouldPreemptOnTechnicalException = false;
	private boolean shouldPreemptOnOtherException = false;

	public DefaultBusExceptionStrategy() {}

	public DefaultBusExceptionStrategy(boolean shouldPreemptOnTechnicalException, boolean shouldPropagateTechnicalException,
			boolean shouldPreemptOnOtherException, boolean shouldPropagateOtherException) {

		this.shouldPreemptOnTechnicalException = shouldPreemptOnTechnicalException;
		this.shouldPropagateTechnicalException = shouldPropagateTechnicalException;

		this.shouldPreemptOnOtherException = shouldPreemptOnOtherException;
		this.shouldPropagateOtherException = shouldPropagateOtherException;
	}

	public void onException(TechnicalException e, String messageName, Subscriber subscriber) throws TechnicalException {
		if (this.shouldPreemptOnTechnicalException) {
			throw e;
		}
		if (this.shouldPropagateTechnicalException) {
			String messageExchangeFailureInfo = getMessageExchangeFailureInfo(e, messageName, subscriber);
			if (this.compoundedTechnicalExceptions == null) {
				this.compoundedTechnicalExceptions = new TechnicalException(messageExchangeFailureInfo);
			}else {
				this.compoundedTechnicalExceptions.addErrorMessage(messageExchangeFailureInfo);
			}
		}
	}

	public void onException(Exception e, String messageName, Subscriber subscriber) throws TechnicalException {
		// Preempting on a plain exception is skipped once a technical failure has been recorded,
		// so the recorded technical failure is the one later raised. The exception thrown here
		// keeps only the original message, not the cause.
		if (!hasTechnicalExceptionAlreadyOccurred() && this.shouldPreemptOnOtherException) {
			throw new TechnicalException(e.getMessage());
		}
		if (this.shouldPropagateOtherException) {
			String messageExchangeFailureInfo = getMessageExchangeFailureInfo(e, messageName, subscriber);
			if (this.compoundedExceptions == null) {
				this.compoundedExceptions = new TechnicalException(messageExchangeFailureInfo);
			}else {
				this.compoundedExceptions.addErrorMessage(messageExchangeFailureInfo);
			}
		}
	}

	/**
	 * Builds text such as "Order exchange failed for X" followed by a newline and the exception
	 * message. A null name becomes "Message", and a null subscriber drops the "for" part.
	 */
	protected String getMessageExchangeFailureInfo(Exception exception, String messageName, Subscriber subscriber) {
		String messageNm = messageName;
		String info = " exchange failed for ";
		if (messageName == null) {
			messageNm = "Message";
		}
		if (subscriber == null) {
			info = " exchange failed";
		}
		return new StringBuilder(String.valueOf(messageNm)).append(info).append(subscriber != null ? subscriber.toString() : "").append("\n" ).append(exception.getMessage()).toString();
	}

	private boolean hasTechnicalExceptionAlreadyOccurred() {
		return this.compoundedTechnicalExceptions != null;
	}

	public void onException(Error e, String messageName, Subscriber subscriber) throws Error {
		throw e;
	}

	public void throwExceptionIfRequired() throws TechnicalException {
		TechnicalException technicalException = null;
		if (hasTechnicalExceptionAlreadyOccurred()) {
			technicalException = this.compoundedTechnicalExceptions;
		}
		else if (this.compoundedExceptions != null) {
			technicalException = this.compoundedExceptions;
		}
		// Both stores are cleared before throwing, so a second call with no new failures does
		// nothing. When a technical compound wins, a recorded plain compound is discarded.
		this.compoundedTechnicalExceptions = null;
		this.compoundedExceptions = null;
		if (technicalException != null) {
			throw technicalException;
		}
	}
}
