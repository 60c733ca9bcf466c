/*
 * Starts a transaction by building the initiation request from TxParameters and the current action
 * parameters. It then moves to TxConfirm unless the server reports the transaction done at once.
 * Its handlePersistence is overridden to write no pending log.
 */
package com.velviria.mclient.ow.serviceengine.transaction;

import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.ow.serviceengine.Context;
import com.velviria.mclient.ow.serviceengine.State;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxInitRequest;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxParameters;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxResponse;

public class TxInit extends TxState
{

	@Override
    public BindObject prepareRequest( final Context context, final MClientApplication application )
	{

        TxContext txContext = ( TxContext ) context;

		// Only the presence of these keys matters, and their values are ignored.
		boolean isFromInstRequired = context.getActionParams().containsKey( "UseTxFromInstrument" );
		boolean isToInstRequired = context.getActionParams().containsKey( "UseTxToInstrument" );
		TxInitRequest request = new TxInitRequest( isFromInstRequired, isToInstRequired );
		// The channel 1 and the currency code are fixed for every initiation.
		request.channel = 1;
		request.currencyCode = "INR";

		if ( isFromInstRequired )
		{
            request.fromInstrument = txContext.getTxInstrument( TxParameters.getInstance().getPayFromInstrumentID() );
		}

		if ( isToInstRequired )
		{
            request.toInstrument = txContext.getTxInstrument( TxParameters.getInstance().getPayToInstrumentID() );
		}

		// UseForTxAttributeProcessor stored this amount already multiplied by 100.
		request.isoAmount = TxParameters.getInstance().getAmount();

		request.serviceData = TxParameters.getInstance().getServiceData();

		return request;
	}

    /**
     * Status 3 (TX_DONE) ends with no next state, and any other status, 1 included, goes on to
     * TxConfirm.
     */
    @Override
    protected State handleTxResponse( final TxResponse txResponse )
	{
        return ( txResponse.txStatus == TxConstants.TX_DONE ) ? null : new TxConfirm();
	}

    @Override
    protected void handlePersistence( final MClientApplication application, final State nextState, final Context context )
	{
        // Do not persist
	}

}
