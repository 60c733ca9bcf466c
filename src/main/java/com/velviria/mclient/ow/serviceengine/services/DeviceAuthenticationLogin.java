/*
 * Login step after registration: it takes the PIN from the PIN input, falls back to LOGINPIN, and
 * reports sequence 2.
 */
package com.velviria.mclient.ow.serviceengine.services;

import com.velviria.mclient.ow.serviceengine.Context;

public class DeviceAuthenticationLogin extends LoginService
{

    @Override
    byte[] getPin( Context context )
    {
        return context.userInputs.containsKey( "PIN" ) ? context.userInputs.get( "PIN" ).getBytes() : context.userInputs.get( "LOGINPIN" ).getBytes();
    }

    @Override
	public int sequenceOfState() {
		return 2;
	}
}
