/*
 * Routes messages for the bus: consume feeds input-channel messages to registered consumers, and
 * produce asks producers for items to put on the output channel.
 */
package com.velviria.mclient.core.messagebus;

import com.velviria.mclient.core.TechnicalException;

public interface ChannelStrategy {

	String ACK_MESSAGES_STORE = "ack_messages";
	long NO_FILTER = 0;

	void consume(Channel inputChannel, Channel outputChannel, SubscriberInfo[] consumerInfo) throws TechnicalException, Exception;

	void produce(Channel inputChannel, Channel outputChannel, SubscriberInfo[] producerInfo) throws TechnicalException, Exception;

}
