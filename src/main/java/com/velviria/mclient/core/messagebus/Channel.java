/*
 * Ordered list of messages passed between bus stages. Reads work on copies, so an iterator from
 * messages() is not affected by later adds. removeMessages returns the current contents and leaves
 * the channel empty.
 */
package com.velviria.mclient.core.messagebus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Channel {

	private List<Message> messages = new ArrayList<Message>();

	public Channel() {}

	public Channel(List<Message> messages) {
		if (messages != null) {
			this.messages = new ArrayList<Message>(messages);
		}
	}

	public void add(Message message) {
		this.messages.add(message);
	}

	public int size() {
		return this.messages.size();
	}

	public Iterator<Message> messages() {
		return new ArrayList<Message>(this.messages).iterator();
	}

	/**
	 * The lookup relies on Message.equals comparing names only, so this probe with a null item
	 * finds the first message with that name.
	 */
	public Message getMessageFor(String messageName) {
		int messageIndex = this.messages.indexOf(new Message(messageName, null));
		return messageIndex != -1 ? this.messages.get(messageIndex) : null;
	}

	public String toString() {
		return this.messages.toString();
	}

	public List<Message> removeMessages() {
		List<Message> messages = new ArrayList<Message>(this.messages);
		this.messages = new ArrayList<Message>();
		return messages;
	}
}
