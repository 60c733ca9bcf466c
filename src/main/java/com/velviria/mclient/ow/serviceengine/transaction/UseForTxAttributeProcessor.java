/*
 * Copies values from an action's collected user input and parameters into TxParameters and the
 * ServiceObject before a transaction request is built. Each recognised action parameter triggers
 * one step: the instrument ids, the user inputs kept as service parameters, the service name and
 * the user confirmation code. An "amount" user input, when present, is scaled and stored.
 */
package com.velviria.mclient.ow.serviceengine.transaction;

import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.ow.action.DoTxAction;
import com.velviria.mclient.ow.serviceengine.ServiceObject;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxParameters;

import java.util.HashMap;
import java.util.Map;

public class UseForTxAttributeProcessor extends AttributeProcessor
{
    private static final long CURRENCY_DIVIDER = 100;

    public final static String SET_TX_FROM_INSTRUMENT = "SetTxFromInstrument";
	public static final String SET_TX_TO_INSTRUMENT = "SetTxToInstrument";
    private final static String SET_TX_SERVICE_NAME = "SetTxServiceName";
    private final static String SET_TX_USER_CONFIRMATION = "SetTxUserConfirmation";
    public static final String INCLUDE_INPUTS = "IncludeInputs";
    private static final String KEY_INSTRUMENT_ID = "instrumentID";
	private static final String AMOUNT = "amount";

	@Override
    protected String getAttribute()
	{
		return "UseForTx";
	}

	@Override
    public void processAttributes( final Map< String, String > actionParams, final DoTxAction action )
	{

		TxParameters txParameters = TxParameters.getInstance();

		// The collected input map replaces TxParameters.userInputs, and every later step reads
		// from it.
		txParameters.userInputs =
				( HashMap< String, String > ) ( ( MClientActivity ) action.getExecutionContext() ).getMClientApplication()
						.getCollectedUserInput();

		if ( actionParams.containsKey( SET_TX_FROM_INSTRUMENT ) )
		{
			// Both instrument steps read the same "instrumentID" input, so when both flags are
			// present the from and to ids are equal.
			String fromInstrumentID = txParameters.userInputs.get( KEY_INSTRUMENT_ID );
			txParameters.setPayFromInstrumentID( fromInstrumentID );
		}

        if ( actionParams.containsKey( SET_TX_TO_INSTRUMENT ) )
        {
            String toInstrumentID = txParameters.userInputs.get( KEY_INSTRUMENT_ID );
            txParameters.setPayToInstrumentID( toInstrumentID );
        }

		if ( actionParams.containsKey( INCLUDE_INPUTS ) )
		{

			// Keys are split on commas without trimming, and a key missing from the inputs is
			// stored with a null value. The resulting map is handed to setServiceParams.
			String[] userInputKeys = actionParams.get( INCLUDE_INPUTS ).split( "," );

			HashMap< String, String > requiredUserInputs = new HashMap< String, String >();

			for ( int i = 0; i < userInputKeys.length; i++ )
			{
				String key = userInputKeys[ i ];
				requiredUserInputs.put( key, txParameters.userInputs.get( key ) );
			}

			ServiceObject.getInstance().setServiceParams( requiredUserInputs );
		}

        if ( txParameters.userInputs.containsKey( AMOUNT ) )
        {
            // The amount must be a whole-number string: "25" becomes 2500, while "25.50" makes
            // Long.parseLong throw NumberFormatException.
            long amount = Long.parseLong( txParameters.userInputs.get( AMOUNT ) );
            txParameters.setAmount( amount * CURRENCY_DIVIDER );
        }

        if ( actionParams.containsKey( SET_TX_SERVICE_NAME ) )
        {
            String txType = actionParams.get( SET_TX_SERVICE_NAME );
            txParameters.setServiceName( txType );
        }

        if ( actionParams.containsKey( SET_TX_USER_CONFIRMATION ) )
        {
            String txCommand = actionParams.get( SET_TX_USER_CONFIRMATION );
            // The value must parse as an int, and TxConfirm sends it as serviceStatus.
            txParameters.setUserConfirmation( Integer.parseInt( txCommand ) );
        }

	}

}
