/*
 * Carries a new key as bytes followed by a nested BindObject, sequenced 1 then 2.
 */
package com.velviria.mclient.ow.bindobjects;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

public class DeviceChangePinRequest implements BindObject {

	private static final long serialVersionUID = 4683311636230661121L;
	
	@TyLVSequence(sequence = 1)
	public byte[] newPinkey;
		
	@TyLVSequence(sequence = 2)
	public BindObject serviceBindObject;
}
