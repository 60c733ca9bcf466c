/*
 * Shared response handling for the transaction states, whose subclasses choose the next state by
 * overriding handleTxResponse. onResponse records the session id and status in TxParameters and
 * persists receipt and screen content. It also points the ServiceObject's "Content Id" and
 * "Content Type" at the screen to show. When the service status is 8, the next state is not
 * returned; its class name is stored instead for TxContext.findPersistedState to rebuild.
 * handlePersistence strips sensitive inputs and writes a PendingServiceLog holding the transaction
 * parameters and the service object.
 */
package com.velviria.mclient.ow.serviceengine.transaction;

import com.velviria.mclient.action.ActionChainer;
import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.NullObject;
import com.velviria.mclient.content.Content;
import com.velviria.mclient.content.ListItem;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.ow.bindobjects.NonTxServiceResponse;
import com.velviria.mclient.ow.serviceengine.Context;
import com.velviria.mclient.ow.serviceengine.ServiceObject;
import com.velviria.mclient.ow.serviceengine.State;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.PendingServiceLog;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxParameters;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxResponse;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

public abstract class TxState extends State
{

    /**
     * Ten class names: TxResponse first, Content in the second and seventh slots, ListItem last
     * and NullObject everywhere else.
     */
    @Override
    public String[] getStateResponseObjectGraph()
	{
		return new String[] { TxResponse.class.getName(), Content.class.getName(), NullObject.class.getName(), NullObject.class.getName(),
				NullObject.class.getName(), NullObject.class.getName(), Content.class.getName(), NullObject.class.getName(),
				NullObject.class.getName(), ListItem.class.getName() };
	}

	/**
	 * Returns null when the response is null or its service status is 8; otherwise it returns
	 * whatever handleTxResponse picks.
	 */
	@Override
    public State onResponse( final Context context, final MClientApplication application, final ActionChainer lastActionChainer, final BindObject response )
	{

		TxResponse txResponse = ( TxResponse ) response;
		State nextState = null;

		// clear the transaction state type
		TxParameters.getInstance().setTxStateType( null );

		if ( txResponse != null )
		{
			TxParameters.getInstance().setSessionId( txResponse.sessionId );
			TxParameters.getInstance().setTxStatus( txResponse.txStatus );

			//persist screen content
			if(txResponse.receipt != null){
				//content to be shown on first receipt screen
				if ( txResponse.txStatus == TxConstants.TX_INITIATED )
				{
					// Receipts arriving with TX_INITIATED (1) are only stashed in TxParameters and
					// are not persisted or pointed to yet.
					TxParameters.getInstance().setReciept( txResponse.receipt );
					TxParameters.getInstance().setRecieptItem( txResponse.listItem );
				}
				else if(txResponse.listItem == null || !"Second factor authorization".equalsIgnoreCase(txResponse.listItem.primaryText))
				{
					// Reached for any other status, with a null list item or one whose primary
					// text is not "Second factor authorization", compared ignoring case.
					txResponse.receipt.persist();
					// Unlike replaceScreenID, this branch removes Intent even when it is the sfa
					// input screen.
					HashMap< String, String > serviceParams = ServiceObject.getInstance().serviceParams;
					serviceParams.remove( "ViewBundle" );
					serviceParams.remove( "Intent" );
					serviceParams.put( "Content Id", txResponse.receipt.id );
					serviceParams.put( "Content Type", txResponse.receipt.type );
					if(txResponse.listItem!=null)
						new ReceiptListCreator().addReceiptItem(txResponse.listItem, application);
				}
			}

			// Each later screen step overwrites Content Id and Content Type. A service-specific
			// response therefore wins over the receipt, and a status-8 message wins over both.
			if ( txResponse.serviceSpecificResponse != null )
			{
				NonTxServiceResponse serviceSpecificResponse = txResponse.serviceSpecificResponse;
				replaceScreenID( serviceSpecificResponse );
			}

			if ( txResponse.serviceStatus == 8 ) // Next screen: persist the response
			{
				if ( txResponse.serviceMessage != null )
				{
					for ( Iterator< Content > iterator =
							txResponse.serviceMessage.response.iterator(); iterator.hasNext(); )
					{
						Content content = iterator.next();
						content.persist();
					}
				}

				// Every content item of the message was persisted above, and the first one becomes
				// the screen.
				Content screenContent = txResponse.serviceMessage != null ? txResponse.serviceMessage.response.get( 0 ) : null;
				if ( screenContent != null )
				{
					replaceScreenID( screenContent );
				}

				// The next state is built only to record its class name, so nextState stays null
				// here; TxContext.findPersistedState later instantiates that class.
				TxParameters.getInstance().setTxStateType( handleTxResponse( txResponse ).getClass().getName() );
			}
			else
			{
				TxParameters.getInstance().setSessionId( txResponse.sessionId );
				nextState = handleTxResponse( txResponse );
			}
		}

		return nextState;
	}

	/**
	 * Persists every content item of the response and shows the first one. ViewBundle is always
	 * removed, and Intent is kept only when it is "sfa input screen", ignoring case.
	 */
	private void replaceScreenID( final NonTxServiceResponse serviceSpecificResponse )
	{
		// persist the response
		for ( Iterator< Content > iterator = serviceSpecificResponse.response.iterator(); iterator.hasNext(); )
		{
			Content content1 = iterator.next();
			content1.persist();
		}

		// change screen id

		HashMap< String, String > serviceParams = ServiceObject.getInstance().serviceParams;
		serviceParams.remove( "ViewBundle" );

		if ( !"sfa input screen".equalsIgnoreCase( serviceParams.get( "Intent" ) ) )
		{
			serviceParams.remove( "Intent" );
		}
		serviceParams.put( "Content Id", serviceSpecificResponse.response.get( 0 ).id );
		serviceParams.put( "Content Type", serviceSpecificResponse.response.get( 0 ).type );
	}

	/**
	 * Same screen switch as above, for a single Content item.
	 */
	private void replaceScreenID( final Content response )
	{
		response.persist();

		// change screen id
		HashMap< String, String > serviceParams = ServiceObject.getInstance().serviceParams;
		serviceParams.remove( "ViewBundle" );

		if ( !"sfa input screen".equalsIgnoreCase( serviceParams.get( "Intent" ) ) )
		{
			serviceParams.remove( "Intent" );
		}
		serviceParams.put( "Content Id", response.id );
		serviceParams.put( "Content Type", response.type );
	}

    /**
     * The default has no next state; subclasses decide from txStatus and serviceStatus.
     */
    protected State handleTxResponse( final TxResponse txResponse )
	{
		return null;
	}

    /**
     * Tags the stored TxParameters with this state's class name, which is what
     * TxContext.findPersistedState later instantiates. The log is stored with deleteAllAndInsert.
     */
    @Override
    protected void handlePersistence( final MClientApplication application, final State nextState, final Context context )
	{

        removeSensitiveInputs( context );

		PendingServiceLog txLog = new PendingServiceLog();
		txLog.txParameters = TxParameters.getInstance();
		txLog.txParameters.setTxStateType( this.getClass().getName() );
		txLog.serviceObject = ServiceObject.getInstance();
		// The time is stored as the text of Date.toString.
		txLog.pendingDateTime = String.valueOf( new Date() );

		AndroidSQLiteHelper.getInstance().deleteAllAndInsert( txLog );
	}


    /**
     * SensitiveInputs is a comma-separated list of user input keys, and null or blank does
     * nothing. Entries are not trimmed, so "a, b" removes "a" and " b".
     */
    private void removeSensitiveInputs( final Context context )
	{

        if ( context.getActionParams().containsKey( "SensitiveInputs" ) )
		{
            String sensitiveInputParam = ( String ) context.getActionParams().get( "SensitiveInputs" );

			if ( ( sensitiveInputParam == null ) || sensitiveInputParam.trim().equals( "" ) )
			{
				return;
			}

			String[] paramsToRemove = sensitiveInputParam.split( "," );

			for ( int i = 0; i < paramsToRemove.length; i++ )
			{
                if ( context.userInputs.containsKey( paramsToRemove[ i ] ) )
				{
                    context.userInputs.remove( paramsToRemove[ i ] );
				}
			}
		}
	}

}
