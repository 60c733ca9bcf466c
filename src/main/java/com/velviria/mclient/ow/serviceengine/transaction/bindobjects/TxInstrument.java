/*
 * An instrument as sent in transaction requests and responses. BillPaymentInit reads
 * BILL_BILLAMOUNT from its attribute map.
 */
package com.velviria.mclient.ow.serviceengine.transaction.bindobjects;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

import java.util.HashMap;

public class TxInstrument implements BindObject {
	private static final long serialVersionUID = 2148279903620991406L;
	
	@TyLVSequence(sequence=1)
	public long instrumentId;
	
	@TyLVSequence(sequence=2)
	public String offerId;
	
	@TyLVSequence(sequence=3)
	public int offerCategory;
	
	/**
	 * May be null; BillPaymentInit checks for null before it reads this map.
	 */
	@TyLVSequence(sequence=4)
	public HashMap<String, String> instrumentAttributes;

}
