/*
 * A subscriber that supplies an item for a message name, or null for nothing, and receives the
 * matching acknowledgement.
 */
package com.velviria.mclient.core.messagebus;

import com.velviria.mclient.codec.BindObject;

public interface Producer extends Subscriber {

	BindObject produce(String messageName) throws Exception;

	void setAcknowledgement(String messageName, BindObject object) throws Exception;
}
