/*
 * Builds the confirmation request of a transaction and picks the next state from the server's
 * answer. The request carries the session id, the user's confirmation code and the service data
 * held in TxParameters. It also carries instrument details looked up through TxContext when the
 * service parameters ask for them. The PersistState annotation and the inherited handlePersistence
 * let this state be recorded and later rebuilt by TxContext.findPersistedState.
 */
package com.velviria.mclient.ow.serviceengine.transaction;

import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.ow.serviceengine.Context;
import com.velviria.mclient.ow.serviceengine.ServiceObject;
import com.velviria.mclient.ow.serviceengine.State;
import com.velviria.mclient.ow.serviceengine.services.PersistState;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxConfirmRequest;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxParameters;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxResponse;

import java.io.Serializable;
import java.util.Map;

@PersistState(
    isPrepareRequestPersistance = true,
    stateName = "com.velviria.mclient.ow.serviceengine.transaction.TxConfirm" )
public class TxConfirm extends TxState implements Serializable {

    private static final long serialVersionUID = 1L;

    @Override
    public BindObject prepareRequest( final Context context, final MClientApplication application ) {

        TxContext txContext = ( TxContext ) context;

        // The instrument flags come from the ServiceObject's service parameters, which TxContext
        // can restore from the pending log, rather than from the action parameters TxInit reads.
        // Only the presence of a key counts, not its value.
        Map< String, String > serviceParams = ServiceObject.getInstance().serviceParams;

        boolean isFromInstRequired = serviceParams.containsKey( "UseTxFromInstrument" );
        boolean isToInstRequired = serviceParams.containsKey( "UseTxToInstrument" );
        TxConfirmRequest request = new TxConfirmRequest( isFromInstRequired, isToInstRequired );
        request.sessionId = TxParameters.getInstance().getSessionId();
        // The confirmation code set by UseForTxAttributeProcessor from SetTxUserConfirmation
        // travels in the serviceStatus field.
        request.serviceStatus = TxParameters.getInstance().getUserConfirmation();

        if ( isFromInstRequired ) {
            request.fromInstrument = txContext.getTxInstrument( TxParameters.getInstance().getPayFromInstrumentID() );
        }

        if ( isToInstRequired ) {
            request.toInstrument = txContext.getTxInstrument( TxParameters.getInstance().getPayToInstrumentID() );
        }

        request.serviceData = TxParameters.getInstance().getServiceData();

        return request;
    }

    /**
     * Done (3) with CONCLUDE_REQUIRED (11) leads to TxConclude, and done with any other service
     * status returns null, meaning no next state. Any other transaction status, such as 2, moves
     * to TxQuery to ask for the outcome.
     */
    @Override
    protected State handleTxResponse( TxResponse txResponse ) {

        if ( txResponse.txStatus == TxConstants.TX_DONE ) {
            return txResponse.serviceStatus == TxConstants.CONCLUDE_REQUIRED ? new TxConclude() : null;
        } else {
            return new TxQuery();
        }
    }

    /**
     * Reports position 2, and TxQuery reports 3.
     */
    @Override
    public int sequenceOfState() {
        return 2;
    }


}
