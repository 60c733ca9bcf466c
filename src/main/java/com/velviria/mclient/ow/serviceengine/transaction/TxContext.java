/*
 * Context for transaction services that can bring back a pending transaction and resolve
 * instrument ids into request objects. findPersistedState rebuilds a state from the class name
 * stored in TxParameters. Failing that, it reloads TxParameters and the service parameters from
 * the PendingServiceLog row that TxState.handlePersistence writes. cleanUp releases the shared
 * TxParameters and ServiceObject only once the transaction is done or concluded.
 */
package com.velviria.mclient.ow.serviceengine.transaction;

import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.core.TechnicalException;
import com.velviria.mclient.ow.bindobjects.Instrument;
import com.velviria.mclient.ow.serviceengine.Context;
import com.velviria.mclient.ow.serviceengine.ServiceObject;
import com.velviria.mclient.ow.serviceengine.State;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.PendingServiceLog;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxInstrument;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxParameters;

import java.util.HashMap;
import java.util.List;

public class TxContext extends Context {

    @Override
    protected void cleanUpPendingServiceLog() {
        // Deletes every pending log row, so findPersistedState then finds nothing to reload.
        AndroidSQLiteHelper.getInstance().deleteAll( PendingServiceLog.class );
    }

    /**
     * Returns a state only from the stored class name; the branch that reloads from the log always
     * returns null.
     */
    @Override
    public State findPersistedState() {

        TxParameters txParams = TxParameters.getInstance();
        State state = null;

        if ( txParams.getTxStateType() != null ) {

            String txState = txParams.getTxStateType();

            try {
                // The stored name must be a State subclass with a public no-argument constructor,
                // and any reflection failure is wrapped in TechnicalException.
                state = ( State ) ( Class.forName( txState ) ).newInstance();
            } catch ( Exception e ) {
                throw new TechnicalException( e );
            }
            // Clearing the name makes the stored state a one-time restore.
            txParams.setTxStateType( null );
        } else {

            if ( AndroidSQLiteHelper.getInstance().getRecordCount( PendingServiceLog.class ) > 0 ) {
                PendingServiceLog log =
                        ( ( PendingServiceLog ) AndroidSQLiteHelper.getInstance().selectSingle( PendingServiceLog.class ) );

                // Only the row returned by selectSingle is read.
                TxParameters.initialize( log.txParameters );
                ServiceObject.getInstance().setServiceParams( log.serviceObject.serviceParams );
            }
        }
        return state;
    }

    /**
     * Returns null for a null id or when no stored Instrument matches, and a non-numeric id makes
     * Long.parseLong throw NumberFormatException. With several matches only the first is used.
     */
    public TxInstrument getTxInstrument( final String instrumentId ) {

        if ( instrumentId == null ) {
            return null;
        }

        Instrument bindObjectCriteria = new Instrument();
        bindObjectCriteria.instrumentId = Long.parseLong( instrumentId );

        List< Instrument > instruments =
                ( List< Instrument > ) AndroidSQLiteHelper.getInstance().select( bindObjectCriteria, new String[] { "instrumentId" } );

        TxInstrument txInstrument = null;
        if ( instruments.size() > 0 ) {
            Instrument instrument = instruments.get( 0 );
            txInstrument = new TxInstrument();
            txInstrument.instrumentId = instrument.instrumentId;
            // The instrument's type is sent as the offer category.
            txInstrument.offerCategory = instrument.type;
            if ( instruments.get( 0 ).txAttributes != null ) {
                if ( instrument.txAttributes.containsKey( "ENCRYPTED_TX_ATTRIBUTES" ) ) {
                    txInstrument.instrumentAttributes = getTxAttributes( instrument.txAttributes );
                } else {
                    txInstrument.instrumentAttributes = instrument.txAttributes;
                }
            }
        }

        return txInstrument;
    }

    /**
     * Copies the ENCRYPTED_TX_ATTRIBUTES value under ENC_TX_ATTRIBUTES in the very map it
     * receives, so the instrument's own attribute map gains that key. All other entries pass
     * through unchanged.
     */
    private HashMap< String, String > getTxAttributes( final HashMap< String, String > txAttribute ) {
        HashMap< String, String > txAttributes = txAttribute;
        String encTxString = txAttributes.get( "ENCRYPTED_TX_ATTRIBUTES" );
        txAttributes.put( "ENC_TX_ATTRIBUTES", encTxString );
        return txAttributes;
    }

    @Override
    public void cleanUp() {

        int txStatus = TxParameters.getInstance().getTxStatus();

        // Any other status, such as 2 or 8, keeps TxParameters and the ServiceObject in place.
        if ( ( txStatus == TxConstants.TX_DONE ) || ( txStatus == TxConstants.TX_CONCLUDED ) ) {

            TxParameters.getInstance().clear();
            ServiceObject.removeInstance();
        }
    }

}
