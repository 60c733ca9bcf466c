/*
 * Names the public key a request was encrypted with; PKISessionWrapper sets only keyID, to a fixed
 * domain name.
 */
package com.velviria.mclient.comms;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

public class PublicKeyProfile implements BindObject {
	private static final long serialVersionUID = 1L;
	@TyLVSequence(sequence = 1)
	public String keyID;
	@TyLVSequence(sequence = 2)
	public byte[] encryptedPublicKey;
	
}
