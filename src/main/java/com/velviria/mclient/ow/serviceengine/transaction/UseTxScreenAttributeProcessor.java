/*
 * Sets the action parameters that decide which screen follows a transaction. With no saved
 * transaction screen intent, the configured home screen is used. Otherwise the saved intent and
 * view bundle are shown through the from-stack action.
 */
package com.velviria.mclient.ow.serviceengine.transaction;

import com.velviria.mclient.comms.Constants;
import com.velviria.mclient.ow.action.DoTxAction;

import java.util.Map;

public class UseTxScreenAttributeProcessor extends AttributeProcessor
{

	@Override
    protected String getAttribute()
	{
		return "UseTxHomeScreen";
	}
	public static String HOME_SCREEN_ID = "HomeScreen Id";
	public static String HOME_SCREEN_CONTENT_TYPE = "HomeScreen Content Type";
	public static String HOME_SCREEN_CONTENT_ID = "HomeScreen Content Id";

	@Override
    public void processAttributes( final Map< String, String > actionParams, final DoTxAction action )
	{

		if ( action.getTxScreenIntent() == null )
		{
			// Without "HomeScreen Id" only NextActionId is set, and any existing Content Id and
			// Content Type stay in place.
			if ( actionParams.get( HOME_SCREEN_ID ) != null )
			{
				actionParams.put( "Content Id", actionParams.get( HOME_SCREEN_CONTENT_ID ) );
				actionParams.put( "Content Type", actionParams.get( HOME_SCREEN_CONTENT_TYPE ) );
				actionParams.put( "Screen Id", actionParams.get( HOME_SCREEN_ID ) );
			}

			actionParams.put( "NextActionId", Constants.ACTION_ID_SHOW_SCREEN );
		}
		else
		{
			actionParams.put( "Intent", action.getTxScreenIntent() );
			actionParams.put( "ViewBundle", action.getTxScreenViewBundle() );
			actionParams.put( "NextActionId", Constants.ACTION_ID_SHOW_SCREEN_FROM_STACK );

			// Clearing the saved intent and bundle means the next call takes the home-screen
			// branch.
			action.setTxScreenIntent( null );
			action.setTxScreenViewBundle( null );
		}
	}

}
