/*
 * Login step after unlocking. It takes the PIN from ULCPIN, falls back to LOGINPIN, reports
 * sequence 2, and hands every exception to UnlockErrorCodeHandler, whose result decides whether
 * executeService swallows it.
 */
package com.velviria.mclient.ow.serviceengine.services;

import com.velviria.mclient.action.ActionChainer;
import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.ow.serviceengine.Context;

public class DeviceUnlockLogin extends LoginService
{

    @Override
    byte[] getPin( Context context )
    {
        String pinStr = context.userInputs.get( "ULCPIN" );
        if( pinStr == null )
        {
            pinStr = context.userInputs.get( "LOGINPIN" );
        }

        return pinStr.getBytes();

    }

    @Override
	public int sequenceOfState()
	{
		return 2;
	}
    
    @Override
    public boolean handleException( Exception e, MClientApplication application,
    		ActionChainer actionChainer )
    {    
    	UnlockErrorCodeHandler unlockHandler = new UnlockErrorCodeHandler();
        return unlockHandler.showUnlockScreen( actionChainer, e );
    }
}
