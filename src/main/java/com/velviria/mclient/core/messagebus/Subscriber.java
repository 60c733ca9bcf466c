/*
 * Marker for bus participants; the suffix builds an acknowledgement name, so "Order" becomes
 * "Order_Ack".
 */
package com.velviria.mclient.core.messagebus;

public interface Subscriber {

	String ACK_MESSAGE_SUFFIX = "_Ack";
}
