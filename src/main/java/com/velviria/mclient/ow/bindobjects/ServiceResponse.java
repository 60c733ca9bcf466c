/*
 * Returns a data key as bytes and a nested BindObject, the ChangePinConfirmResponse layout with
 * one more field.
 */
package com.velviria.mclient.ow.bindobjects;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

public class ServiceResponse implements BindObject{

	private static final long serialVersionUID = 1513554576269903137L;
	
	@TyLVSequence(sequence = 1)
	public byte[] dataKey;
	
	@TyLVSequence(sequence = 2)
	public BindObject serviceBindObject;
}
