/*
 * Decoded reply handed to each transaction state's handleTxResponse. It holds ten fields, numbered
 * 1 to 10: session, statuses, messages, instruments, receipt and list item. Of the bill-payment
 * states, only BillPaymentConclude passes it on, to its superclass; the others ignore it.
 */
package com.velviria.mclient.ow.serviceengine.transaction.bindobjects;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;
import com.velviria.mclient.content.Content;
import com.velviria.mclient.content.ListItem;
import com.velviria.mclient.ow.bindobjects.NonTxServiceResponse;

public class TxResponse implements BindObject {
	private static final long serialVersionUID = -7414180792122671869L;
	@TyLVSequence(sequence = 1)
	public long sessionId;
	
	/**
	 * Kept separate from serviceStatus below; each has its own sequence number.
	 */
	@TyLVSequence(sequence = 2)
	public int txStatus;
	
	@TyLVSequence(sequence = 3)
	public int serviceStatus;
	
	@TyLVSequence(sequence = 4)
	public NonTxServiceResponse serviceMessage;
	
	@TyLVSequence(sequence = 5)
	public String nonRepudiationString;
	
	@TyLVSequence(sequence = 6)
	public TxInstrument fromInstrument;
	
	@TyLVSequence(sequence = 7)
	public TxInstrument toInstrument;
	
	@TyLVSequence(sequence = 8)
	public Content receipt;

	@TyLVSequence(sequence = 9)
	public NonTxServiceResponse serviceSpecificResponse;

	@TyLVSequence(sequence = 10)
	public ListItem listItem;
}
