/*
 * Decides what happens to subscriber failures in a bus exchange: each overload either throws at
 * once or records the failure, and throwExceptionIfRequired later raises what was recorded.
 */
package com.velviria.mclient.core.messagebus;

import com.velviria.mclient.core.TechnicalException;

public interface BusExceptionStrategy {

	void onException(TechnicalException e, String messageName, Subscriber subscriber) throws TechnicalException;

	void onException(Exception e, String messageName, Subscriber subscriber) throws TechnicalException;

	void onException(Error e, String messageName, Subscriber subscriber) throws Error;

	void throwExceptionIfRequired() throws TechnicalException;
}
