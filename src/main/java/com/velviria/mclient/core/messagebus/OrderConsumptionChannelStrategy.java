/*
 * Consumes one registration at a time: every input message goes to the first registration's
 * consumers before any message reaches the next registration. The default strategy instead
 * delivers message by message.
 */
package com.velviria.mclient.core.messagebus;

import com.velviria.mclient.core.TechnicalException;

public class OrderConsumptionChannelStrategy extends DefaultChannelStrategy {

	public void consume(Channel inputChannel, Channel outputChannel, SubscriberInfo[] infos) throws TechnicalException, Exception {
		for (int consumerInfoIndex = 0; consumerInfoIndex < infos.length; consumerInfoIndex++) {
			SubscriberInfo info = infos[consumerInfoIndex];
			SubscriberInfo[] consumers = {info} ;
			super.consume(inputChannel, outputChannel, consumers);
		}
	}
}
