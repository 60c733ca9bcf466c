/*
 * Default routing for the bus. consume checks every input message against every consumer
 * registration with a matching name. Any non-null acknowledgement a consumer returns is stored
 * through the SQLite helper under the message name plus the ack suffix; it does not go to the
 * output channel, which consume leaves untouched. produce first gives each producer the
 * acknowledgement found in the input channel for its message name, then adds any non-null item the
 * producer returns to the output channel.
 */
package com.velviria.mclient.core.messagebus;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.core.TechnicalException;

import java.util.Iterator;

public class DefaultChannelStrategy implements ChannelStrategy {

	public void consume(Channel inputChannel, Channel outputChannel, SubscriberInfo[] consumerInfos) throws TechnicalException, Exception {
		Iterator<Message> messages = inputChannel.messages();

		while (messages.hasNext()) {
			Message message = messages.next();
			// The nested loops cost messages times registrations times consumers. A message whose
			// name matches two registrations is delivered to both.
			for (int consumerInfoIndex = 0; consumerInfoIndex < consumerInfos.length; consumerInfoIndex++) {
				SubscriberInfo info = consumerInfos[consumerInfoIndex];
				String messageName = message.getMessageName();
				if (messageName.equals(info.getMessageName())) {
					for (int consumerIndex = 0; consumerIndex < info.getSubscribers().length; consumerIndex++) {
						// The cast requires every subscriber in a consumer registration to
						// implement Consumer; the bus registers decorators, which implement both
						// roles.
						Consumer consumer = (Consumer) info.getSubscribers()[consumerIndex];
						BindObject ack = consumer.consume(messageName, message.item);
						if (ack != null) {
							// For the message "Order", the acknowledgement is stored as
							// "Order_Ack".
							BindObject ackMessage = asMessage(new StringBuilder(String.valueOf(messageName)).append(Subscriber.ACK_MESSAGE_SUFFIX).toString(), ack);
							AndroidSQLiteHelper.getInstance().insert(ackMessage);
						}
					}
				}
			}
		}
	}

	public void produce(Channel inputChannel, Channel outputChannel, SubscriberInfo[] producerInfos) throws TechnicalException, Exception {
		for (int producerInfoIndex = 0; producerInfoIndex < producerInfos.length; producerInfoIndex++) {
			SubscriberInfo info = producerInfos[producerInfoIndex];
			String messageName = info.getMessageName();
			for (int producerIndex = 0; producerIndex < info.getSubscribers().length; producerIndex++) {
				Producer producer = (Producer) info.getSubscribers()[producerIndex];
				// The acknowledgement is delivered before produce is called, so a producer can see
				// the earlier reply before it builds its next item.
				acknowledge(producer, messageName, inputChannel);
				BindObject item = producer.produce(messageName);
				if (item != null) {
					addMessageToChannel(outputChannel, messageName, item);
				}
			}
		}
	}

	protected void acknowledge(Producer producer, String messageName, Channel inputChannel) throws Exception {
		String ackMessageName = new StringBuilder(String.valueOf(messageName)).append(Subscriber.ACK_MESSAGE_SUFFIX).toString();
		Message message = getMessageFor(ackMessageName, inputChannel);
		if (message != null) {
			producer.setAcknowledgement(ackMessageName, message.item);
		}
	}

	protected void addMessageToChannel(Channel outputChannel, String messageName, BindObject item) {
		outputChannel.add(asMessage(messageName, item));
	}

	protected Message asMessage(String messageName, BindObject item) {
		return new Message(messageName, item);
	}

	/**
	 * Linear search with name-only equality; returns the first match, or null if none is found.
	 */
	protected Message getMessageFor(String messageName, Channel inputChannel) {
		Message probe = new Message();
		probe.messageName = messageName;
		Iterator<Message> messages = inputChannel.messages();
		while (messages.hasNext()) {
			Message message = messages.next();
			if (message.equals(probe)) {
				return message;
			}
		}
		return null;
	}
}
