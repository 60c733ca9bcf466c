/*
 * Asks the server for a transaction's status using the saved session id and service data, and
 * stays in this state until the server reports it done. The PersistState annotation lets this
 * state be recorded and rebuilt the same way as TxConfirm.
 */
package com.velviria.mclient.ow.serviceengine.transaction;

import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.ow.serviceengine.Context;
import com.velviria.mclient.ow.serviceengine.State;
import com.velviria.mclient.ow.serviceengine.services.PersistState;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxParameters;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxQueryRequest;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxResponse;

import java.io.Serializable;

@PersistState(
    isPrepareRequestPersistance = true,
    stateName = "com.velviria.mclient.ow.serviceengine.transaction.TxQuery" )
public class TxQuery extends TxState implements Serializable
{

    @Override
    public BindObject prepareRequest( final Context context, final MClientApplication application )
	{

        TxQueryRequest request = new TxQueryRequest();
		request.sessionId = TxParameters.getInstance().getSessionId();

		request.serviceData = TxParameters.getInstance().getServiceData();

		return request;
	}

	/**
	 * Returning this repeats the same query while the status differs from TX_DONE (3). Once the
	 * transaction is done, CONCLUDE_REQUIRED (11) leads to TxConclude and anything else returns
	 * null.
	 */
	@Override
    protected State handleTxResponse( final TxResponse txResponse )
	{

		State state = null;

		if ( txResponse.txStatus == TxConstants.TX_DONE )
		{

			if ( txResponse.serviceStatus == TxConstants.CONCLUDE_REQUIRED )
			{
				state = new TxConclude();
			}
		}
		else
		{
			state = this;
		}

		return state;
	}

	/**
	 * Follows TxConfirm, which reports 2.
	 */
	@Override
    public int sequenceOfState()
	{
		return 3;
	}

}
