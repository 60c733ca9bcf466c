/*
 * Uses the same two-field layout as DeviceChangePinRequest: a new key as bytes, then a nested
 * BindObject, in sequence order.
 */
package com.velviria.mclient.ow.bindobjects;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

public class DeviceUnlockRequest implements BindObject {

	private static final long serialVersionUID = -3946075276578005757L;
	
	@TyLVSequence(sequence = 1)
	public byte[] newPinkey;
	
	@TyLVSequence(sequence = 2)
	public BindObject serviceBindObject;
}
