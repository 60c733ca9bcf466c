/*
 * Returns a numeric user id plus a nested BindObject whose concrete type the caller decides, as
 * two sequenced fields.
 */
package com.velviria.mclient.ow.bindobjects;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

public class DeviceAuthenticationResponse implements BindObject{

	
	private static final long serialVersionUID = -2333499412049279321L;
	
	@TyLVSequence(sequence = 1)
	public long userId;
	
	@TyLVSequence(sequence = 2)
	public BindObject serviceBindObject;
}
