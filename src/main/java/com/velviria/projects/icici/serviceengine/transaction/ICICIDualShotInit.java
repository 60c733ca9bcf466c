/*
 * Starts a two-step transaction. It declares the classes of the objects expected in this state's
 * response and moves on to a plain TxConfirm when the response status is not TX_DONE.
 */
package com.velviria.projects.icici.serviceengine.transaction;

import com.velviria.mclient.codec.NullObject;
import com.velviria.mclient.content.Content;
import com.velviria.mclient.content.ListItem;
import com.velviria.mclient.ow.bindobjects.NonTxServiceResponse;
import com.velviria.mclient.ow.serviceengine.State;
import com.velviria.mclient.ow.serviceengine.transaction.TxConfirm;
import com.velviria.mclient.ow.serviceengine.transaction.TxConstants;
import com.velviria.mclient.ow.serviceengine.transaction.TxInit;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxInstrument;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxResponse;

public class ICICIDualShotInit extends TxInit{

	/**
	 * Returns 14 class names in a fixed order. Content followed by two NullObject entries appears
	 * three times, and TxInstrument appears twice. Changing an entry or the order changes what the
	 * response is declared to hold.
	 */
	@Override
	public String[] getStateResponseObjectGraph() { 
		return 	new String[] {    			    					
				TxResponse.class.getName(),
                Content.class.getName(),
                NullObject.class.getName(),
                NullObject.class.getName(),
                TxInstrument.class.getName(),
                TxInstrument.class.getName(),
         		Content.class.getName(),
         		NullObject.class.getName(),
         		NullObject.class.getName(),
         		NonTxServiceResponse.class.getName(),
         		Content.class.getName(),
         		NullObject.class.getName(),
         		NullObject.class.getName(),
         		ListItem.class.getName()
			};
	}
	
	@Override
	protected State handleTxResponse(final TxResponse txResponse) {
		// Unlike the other Init states shown, this one hands off to the base TxConfirm, not
		// ICICIDualShotConfirm; a TX_DONE response returns null.
		return (txResponse.txStatus != TxConstants.TX_DONE) ? new TxConfirm() : null;
	}



}
