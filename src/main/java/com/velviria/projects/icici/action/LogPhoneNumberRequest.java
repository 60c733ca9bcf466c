/*
 * Request body that constructSMSPacket encodes into SMS fragments: an identification code and a
 * response key, serialised by the TyLV codec in the order given by their sequence annotations.
 */
package com.velviria.projects.icici.action;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

class LogPhoneNumberRequest implements BindObject {
	private static final long serialVersionUID = 812548681536326821L;

	/**
	 * Encoded first, before responseKey.
	 */
	@TyLVSequence(sequence = 1)
	public long IdentificationCode;
	
	@TyLVSequence(sequence = 2)
	public byte[] responseKey;

	
	public long getIdentificationCode() {
		return IdentificationCode;
	}

	public void setIdentificationCode(long identificationCode) {
		IdentificationCode = identificationCode;
	}
	
	public byte[] getResponseKey() {
		return responseKey;
	}

	public void setResponseKey(byte[] responseKey) {
		this.responseKey = responseKey;
	}

	
}
