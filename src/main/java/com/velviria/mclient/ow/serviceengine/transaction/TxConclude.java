/*
 * A transaction state that sends the session id and service data from the shared TxParameters as a
 * conclude request, then picks the next state from the response. It is annotated for state
 * persistence, with its own class name as the state name.
 */
package com.velviria.mclient.ow.serviceengine.transaction;

import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.ow.serviceengine.Context;
import com.velviria.mclient.ow.serviceengine.State;
import com.velviria.mclient.ow.serviceengine.services.PersistState;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxConcludeRequest;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxParameters;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxResponse;

import java.io.Serializable;

/**
 * TxConclude state builds the conclude request and handles its response.
 */
@PersistState(
        isPrepareRequestPersistance = true,
        stateName = "com.velviria.mclient.ow.serviceengine.transaction.TxConclude")
public class TxConclude extends TxState implements Serializable {

    @Override
    public BindObject prepareRequest(Context context, MClientApplication application) {
        // Both values are read from the TxParameters singleton when the request is built.
        TxConcludeRequest txConcludeRequest = new TxConcludeRequest();
        txConcludeRequest.sessionId = TxParameters.getInstance().getSessionId();
        txConcludeRequest.serviceData = TxParameters.getInstance().getServiceData();
        return txConcludeRequest;
    }

    @Override
    protected State handleTxResponse(TxResponse txResponse) {
        // Returns this same state only when the transaction status is TX_DONE or TX_CONCLUDED and
        // the service status is CONCLUDE_REQUIRED. Every other response yields null.
        State txState = null;
        if ((txResponse.txStatus == TxConstants.TX_DONE || txResponse.txStatus == TxConstants.TX_CONCLUDED)
                && txResponse.serviceStatus == TxConstants.CONCLUDE_REQUIRED) {
            txState = this;
        }
        return txState;
    }

    @Override
    public int sequenceOfState() {
        return 4;
    }
}
