/*
 * Query-step request payload: session id, service status and service data, numbered 1 to 3 for the
 * codec by TyLVSequence.
 */
package com.velviria.mclient.ow.serviceengine.transaction.bindobjects;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

public class TxQueryRequest implements BindObject {
	private static final long serialVersionUID = -5414573893861211625L;
	@TyLVSequence(sequence=1)
	public long sessionId;
	
	@TyLVSequence(sequence=2)	
	public int serviceStatus;
	
	@TyLVSequence(sequence=3)
	public BindObject serviceData;
}
