/*
 * Login step that reads the PIN only from LOGINPIN; a missing entry throws NullPointerException.
 */
package com.velviria.mclient.ow.serviceengine.services;

import com.velviria.mclient.ow.serviceengine.Context;

public class DeviceLogin extends LoginService
{

    @Override
    byte[] getPin( Context context )
    {
        return context.userInputs.get( "LOGINPIN" ).getBytes();
    }
    
}
