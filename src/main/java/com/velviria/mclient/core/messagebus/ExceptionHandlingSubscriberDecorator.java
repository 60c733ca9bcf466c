/*
 * Wraps a subscriber so that any failure it throws goes to the bus exception strategy instead of
 * escaping directly, though the strategy may still rethrow. One decorator serves as both consumer
 * and producer and keeps whichever roles the wrapped object implements.
 */
package com.velviria.mclient.core.messagebus;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.core.TechnicalException;

public class ExceptionHandlingSubscriberDecorator implements Consumer, Producer {

	private Consumer consumer;
	private Producer producer;
	private BusExceptionStrategy exceptionStrategy;

	public ExceptionHandlingSubscriberDecorator(Subscriber subscriber, BusExceptionStrategy exceptionStrategy) {
		// A subscriber with only one role leaves the other field null. Calling a method of the
		// other role then raises a NullPointerException, which is caught and passed to the
		// strategy as an ordinary exception.
		if (subscriber instanceof Consumer) {
			this.consumer = (Consumer) subscriber;
		}
		if (subscriber instanceof Producer) {
			this.producer = (Producer) subscriber;
		}
		this.exceptionStrategy = exceptionStrategy;
	}

	/**
	 * It is up to exceptionStrategy to decide whether to throw exception
	 * 
	 */
	public BindObject consume(String messageName, BindObject item) throws Exception {
		BindObject object;
		try {
			object = this.consumer.consume(messageName, item);
		}catch (Throwable throwable) {
			handleException(throwable, messageName);
			object = null;
		}
		return object;
	}

	public BindObject produce(String messageName) throws Exception {
		BindObject object;
		try {
			object = this.producer.produce(messageName);
		}catch (Throwable throwable) {
			handleException(throwable, messageName);
			object = null;
		}
		return object;
	}

	public void setAcknowledgement(String messageName, BindObject item) throws Exception {
		try {
			this.producer.setAcknowledgement(messageName, item);
		}catch (Throwable throwable) {
			handleException(throwable, messageName);
		}
	}

	private void handleException(Throwable throwable, String messageName) throws Exception {
		if ((throwable instanceof TechnicalException)) {
			// Failure reports name the decorator itself, not the wrapped subscriber.
			this.exceptionStrategy.onException((TechnicalException) throwable, messageName, this);
		}else if ((throwable instanceof Exception)) {
			this.exceptionStrategy.onException((Exception) throwable, messageName, this);
		}else if ((throwable instanceof Error)) {
			this.exceptionStrategy.onException((Error) throwable, messageName, this);
		}
	}
}
