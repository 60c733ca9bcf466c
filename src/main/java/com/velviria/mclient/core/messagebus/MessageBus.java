/*
 * Registers consumers and producers per message name and runs exchanges through a pluggable
 * channel strategy and exception strategy. Each registration wraps its subscribers in decorators
 * bound to the exception strategy in place at that moment, so setExceptionStrategy must be called
 * before subscribers are added to affect them. consume and produce each run one pass and then ask
 * the exception strategy to raise anything recorded. getProducedMessages returns the stored
 * entries plus the output channel's messages and then starts a fresh output channel.
 */
package com.velviria.mclient.core.messagebus;

import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.core.TechnicalException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MessageBus {

	/**
	 * Registrations keep the order in which they were added; each add builds a new array one
	 * element longer.
	 */
	private SubscriberInfo[] consumerInfos = new SubscriberInfo[0];
	private SubscriberInfo[] producerInfos = new SubscriberInfo[0];
	private Channel inputChannel;
	private Channel outputChannel;
	private ChannelStrategy channelStrategy = new DefaultChannelStrategy();
	private BusExceptionStrategy exceptionStrategy = new DefaultBusExceptionStrategy();

	public void addConsumer(String messageName, Consumer consumer) {
		addConsumers(messageName, new Consumer[] { consumer });
	}

	public void addConsumers(String messageName, Consumer[] consumers) {
		SubscriberInfo consumerInfo = new SubscriberInfo(messageName, getDecoratedSubscribers(consumers));
		this.consumerInfos = resizeSubscriberInfo(new SubscriberInfo[] { consumerInfo }, this.consumerInfos);
	}

	public void addProducer(String messageName, Producer producer) {
		addProducers(messageName, new Producer[] { producer });
	}

	public void addProducers(String messageName, Producer[] producers) {
		SubscriberInfo producerInfo = new SubscriberInfo(messageName, getDecoratedSubscribers(producers));
		this.producerInfos = resizeSubscriberInfo(new SubscriberInfo[] { producerInfo }, this.producerInfos);
	}

	private SubscriberInfo[] resizeSubscriberInfo(SubscriberInfo[] newSubscriberInfosToBeAdded, SubscriberInfo[] existingSubscriberInfos) {
		SubscriberInfo[] updatedSubscriberInfos = new SubscriberInfo[existingSubscriberInfos.length + newSubscriberInfosToBeAdded.length];
		int existingInfosIndex = 0;
		for (existingInfosIndex = 0; existingInfosIndex < existingSubscriberInfos.length; existingInfosIndex++) {
			updatedSubscriberInfos[existingInfosIndex] = existingSubscriberInfos[existingInfosIndex];
		}
		for (int newInfosIndex = 0; newInfosIndex < newSubscriberInfosToBeAdded.length; newInfosIndex++) {
			updatedSubscriberInfos[(existingInfosIndex + newInfosIndex)] = newSubscriberInfosToBeAdded[newInfosIndex];
		}
		return updatedSubscriberInfos;
	}

	private Subscriber[] getDecoratedSubscribers(Subscriber[] subscribers) {
		
		Subscriber[] decoratedSubscribers = new Subscriber[subscribers.length];
		for (int subscriberIndex = 0; subscriberIndex < subscribers.length; subscriberIndex++) {
			decoratedSubscribers[subscriberIndex] = new ExceptionHandlingSubscriberDecorator(subscribers[subscriberIndex], this.exceptionStrategy);
		}
		
		return decoratedSubscribers;
	}

	/**
	 * The given channel also becomes the input for later produce calls. Passing null clears the
	 * input and returns without consuming or checking recorded failures.
	 */
	public void consume(Channel ipChannel) {
		this.inputChannel = ipChannel;
		if (ipChannel == null) {
			return;
		}
		try {
			this.channelStrategy.consume(this.inputChannel, getOPChannel(), this.consumerInfos);
		}catch (TechnicalException te) {
			throw te;
		}catch (Exception e) {
			// Other exceptions reach the exception strategy with no message name or subscriber, so
			// the report begins with "Message exchange failed".
			this.exceptionStrategy.onException(e, null, null);
		}
		this.exceptionStrategy.throwExceptionIfRequired();
	}

	public void produce() {
		try {
			this.channelStrategy.produce(getInputChannel(), getOPChannel(), this.producerInfos);
		}catch (TechnicalException te) {
			throw te;
		}catch (Exception e) {
			this.exceptionStrategy.onException(e, null, null);
		}
		this.exceptionStrategy.throwExceptionIfRequired();
	}

	/**
	 * One-shot helper: a new bus has an empty input channel, so the producer receives no
	 * acknowledgement.
	 */
	public static void produce(String messageName, Producer producer) {
		MessageBus messageBus = new MessageBus();
		messageBus.addProducer(messageName, producer);
		messageBus.produce();
	}

	/**
	 * Requires consume or produce to have run first, because those calls create the output channel
	 * lazily.
	 */
	public List<Message> getProducedMessages() {
		List<Message> messages = new ArrayList<Message>();
		// Entries read from storage are placed ahead of the output channel's messages.
		List<Message> ackMessages = (List<Message>)AndroidSQLiteHelper.getInstance().selectAll(Message.class);
		messages.addAll(ackMessages);
		Iterator<Message> iterator = this.outputChannel.messages();
		while (iterator.hasNext()) {
			messages.add(iterator.next());
		}
		// Replacing the output channel means each produced message is returned only once.
		this.outputChannel = new Channel();
		return messages;
	}

	public void reset() {
	}

	private Channel getInputChannel() {
		if (this.inputChannel == null) {
			this.inputChannel = new Channel();
		}
		return this.inputChannel;
	}

	private Channel getOPChannel() {
		if (this.outputChannel == null) {
			this.outputChannel = new Channel();
		}
		return this.outputChannel;
	}

	/**
	 * Unlike the private getter, this returns null until an exchange has created the channel.
	 */
	public Channel getOutputChannel() {
		return this.outputChannel;
	}

	public void setChannelStrategy(ChannelStrategy channelStrategy) {
		this.channelStrategy = channelStrategy;
	}

	public void setExceptionStrategy(BusExceptionStrategy exceptionStrategy) {
		this.exceptionStrategy = exceptionStrategy;
	}
}
