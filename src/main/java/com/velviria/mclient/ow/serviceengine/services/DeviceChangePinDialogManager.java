/*
 * Message dialog with id 5 and fixed retry text; updateDialog and onDestroy do nothing, and
 * initialize only defers to MessageDialog.
 */
package com.velviria.mclient.ow.serviceengine.services;

import com.velviria.mclient.core.MessageDialog;

public class DeviceChangePinDialogManager extends MessageDialog
{

    @Override
    public int getID()
    {
        return 5;
    }

    public DeviceChangePinDialogManager()
    {
        super( null , 1, "Your PIN might have changed. Please retry with the new PIN" );
    }
    
    @Override
    public void updateDialog( Object... params )
    {

    }

    @Override
    public void onDestroy()
    {

    }

    @Override
    public void initialize( Object... params )
    {
        super.initialize( params );
    }

}
