/*
 * A subscriber that receives a named item and may return an acknowledgement item.
 */
package com.velviria.mclient.core.messagebus;

import com.velviria.mclient.codec.BindObject;

public interface Consumer extends Subscriber {

	BindObject consume(String messageName, BindObject item) throws Exception;

}
