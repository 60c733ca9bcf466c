/*
 * Confirm-step request payload carrying signed non-repudiation bytes and optional source and
 * target instruments beside the session and service data.
 */
package com.velviria.mclient.ow.serviceengine.transaction.bindobjects;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

public class TxConfirmRequest implements BindObject {
	private static final long serialVersionUID = -2775688259889559408L;
	@TyLVSequence(sequence=1)
	public long sessionId;
	
	@TyLVSequence(sequence=2)	
	public int serviceStatus;
	
	@TyLVSequence(sequence=3)
	public byte[] signedNonRepData;
	
	@TyLVSequence(sequence=4)
	public TxInstrument fromInstrument;
	
	@TyLVSequence(sequence=5)
	public TxInstrument toInstrument;
	
	@TyLVSequence(sequence=6)
	public BindObject serviceData;
	
	/**
	 * An instrument is created only for a flag that is true; the other field stays null, just as
	 * TxInitRequest does it.
	 */
	public TxConfirmRequest(boolean isFromInstRequired,boolean isToInstRequired){
		if(isFromInstRequired)
			fromInstrument = new TxInstrument();
		if(isToInstRequired)
			toInstrument = new TxInstrument();
	}
}
