/*
 * Carries one byte array back from the server as its only field, sequenced first for the TyLV
 * codec.
 */
package com.velviria.mclient.ow.bindobjects;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

public class ChangePinConfirmResponse implements BindObject {

	private static final long serialVersionUID = -3617245040124495240L;
	
	@TyLVSequence(sequence = 1)
	public byte[] dataKey;	

}
