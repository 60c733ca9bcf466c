/*
 * Named envelope around one BindObject item, kept in the MessageBusAck table and with its two
 * fields numbered 1 and 2 by the sequence annotations. Equality is by name alone, and the channel
 * lookups depend on this.
 */
package com.velviria.mclient.core.messagebus;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;
import com.velviria.mclient.core.TableAnnotation;

@TableAnnotation(tableName ="MessageBusAck")
public class Message  implements BindObject{

	private static final long serialVersionUID = 1L;
	@TyLVSequence(sequence =1)
	public String messageName;

	@TyLVSequence(sequence =2)
	public BindObject item;

	public Message() {}

	public Message(String messageName, BindObject item) {
		this.messageName = messageName;
		this.item = item;
	}

	public String getMessageName() {
		return this.messageName;
	}

	public Object getItem() {
		return this.item;
	}

	public String toString() {
		return new StringBuilder("[Name: ").append(this.messageName).append(this.item != null ? new StringBuilder("  Object: ").append(this.item.getClass().getName()).toString() : "").append("]").toString();
	}

	/**
	 * The item is ignored, so two messages with the same name are equal. A null name on this side
	 * throws a NullPointerException.
	 */
	public boolean equals(Object obj) {
		if ((obj instanceof Message)) {
			Message message = (Message) obj;
			if (this.messageName.equals(message.messageName)) {
				return true;
			}
		}
		return false;
	}

}
