/*
 * Pairs one message name with the subscribers registered for it. The bus keeps one such pair per
 * add call, so the same name can appear in several pairs.
 */
package com.velviria.mclient.core.messagebus;

public class SubscriberInfo {

	private String messageName;
	private Subscriber[] subscribers;

	public SubscriberInfo() {}

	public SubscriberInfo(String messageName, Subscriber[] subscribers) {
		this.messageName = messageName;
		this.subscribers = subscribers;
	}

	/**
	 * Lists subscriber class names as "Order: A,B", with deleteCharAt dropping the trailing comma.
	 * With no subscribers, it removes the space after the colon instead and gives "Order:".
	 */
	public String toString() {
		StringBuffer subscribers = new StringBuffer(new StringBuilder(String.valueOf(this.messageName)).append(": ").toString());
		for (int subscriberIndex = 0; subscriberIndex < this.subscribers.length; subscriberIndex++) {
			subscribers.append(this.subscribers[subscriberIndex].getClass().getName()).append(",");
		}
		subscribers.deleteCharAt(subscribers.length() - 1);
		return subscribers.toString();
	}

	public void setMessageName(String messageName) {
		this.messageName = messageName;
	}

	public String getMessageName() {
		return this.messageName;
	}

	public Subscriber[] getSubscribers() {
		return this.subscribers;
	}

	public void setSubscribers(Subscriber[] subscribers) {
		this.subscribers = subscribers;
	}
}
