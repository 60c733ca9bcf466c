/*
 * Request record with wallet and device identification codes; the TyLVSequence numbers fix their
 * order, wallet code first and device code second.
 */
package com.velviria.projects.icici.action;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

public class DAZeroRequest implements BindObject {

	private static final long serialVersionUID = 3526790282400049507L;

	@TyLVSequence(sequence = 1)
	public String walletIdentificationCode;
	
	@TyLVSequence(sequence = 2)
	public String deviceIdentificationCode;
	
}
