/*
 * Init-step request that BillPaymentInit.prepareRequest fills with channel, amount, currency,
 * optional instruments and service data.
 */
package com.velviria.mclient.ow.serviceengine.transaction.bindobjects;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

public class TxInitRequest implements BindObject{

	private static final long serialVersionUID = 5887133651645116175L;

	@TyLVSequence(sequence = 1)
	public int channel;
	
	@TyLVSequence(sequence = 2)
	public long isoAmount;
	
	@TyLVSequence(sequence = 3) 
	public String currencyCode;
	
	@TyLVSequence(sequence = 4) 
	public TxInstrument fromInstrument;

	@TyLVSequence(sequence = 5) 
	public TxInstrument toInstrument;
	
	@TyLVSequence(sequence=6)
	public BindObject serviceData;
	
	/**
	 * Each instrument field is pre-created only when its flag is true and stays null otherwise.
	 */
	public TxInitRequest(boolean isFromInstRequired,boolean isToInstRequired){
		if(isFromInstRequired)
			fromInstrument = new TxInstrument();
		if(isToInstRequired)
			toInstrument = new TxInstrument();
	}
	
}
