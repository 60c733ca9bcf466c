/*
 * Unlocks the device with an unlock code. It ends the session, sets the MAC key to the digest of
 * the ULC input, and sends the digest of ULCPIN plus a fresh 16-byte salt as the new pin key.
 * onResponse saves that salt with status 4 and makes the login screen the startup screen. It then
 * moves to DeviceUnlockLogin, which the annotation records as the resume state after the exchange.
 */
package com.velviria.mclient.ow.serviceengine.services;

import com.velviria.mclient.action.ActionChainer;
import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.NullObject;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.core.CryptoService;
import com.velviria.mclient.ow.bindobjects.DeviceUnlockRequest;
import com.velviria.mclient.ow.bindobjects.WalletInfo;
import com.velviria.mclient.ow.serviceengine.Context;
import com.velviria.mclient.ow.serviceengine.State;
import com.velviria.mclient.util.Util;

import java.util.Map;

@PersistState (stateName = "com.velviria.mclient.ow.serviceengine.services.DeviceUnlockLogin", isPrepareRequestPersistance = false)
public class DeviceUnlock extends State
{

    // Filled in prepareRequest and stored by onResponse on the same instance.
    byte[] randomSalt;

    @Override
    public String[] getStateResponseObjectGraph()
    {
        return new String[]{ NullObject.class.getName() };
    }

    @Override
    public BindObject prepareRequest( Context context, MClientApplication application )
    {

        // invalidate the session
        application.getServerCommunicator().invalidateSession();

        Map<String, String> uiParams = context.userInputs;
        // ULCPIN and ULC must both be present, or NullPointerException follows.
        String pin = uiParams.get( "ULCPIN" );

        WalletInfo record = WalletInfo.getInstance();
        Util.userID = record.userId;
        
        // Unlike the PIN change, no stored salt is involved: the key comes from the unlock code
        // alone.
        CryptoService.getService().setMacKey( CryptoService.getService().digest( context.userInputs.get( "ULC" ).getBytes() ) );

        randomSalt = new byte[ 16 ];
        CryptoService.getService().getSecureRandom().nextBytes( randomSalt );

        DeviceUnlockRequest req = new DeviceUnlockRequest();

        byte[] newPinBytes = pin.getBytes();
        // Example: a 6-digit PIN gives 6 bytes plus 16 salt bytes, so a 22-byte array is digested.
        byte[] pinKey = new byte[ newPinBytes.length + randomSalt.length ];
        System.arraycopy( newPinBytes, 0, pinKey, 0, newPinBytes.length );
        System.arraycopy( randomSalt, 0, pinKey, newPinBytes.length, randomSalt.length );

        pinKey = CryptoService.getService().digest( pinKey );

        req.newPinkey = pinKey;

        return req;
    }

    @Override
    public State onResponse( Context context, MClientApplication application, ActionChainer actionChainer, BindObject response )
    {
        NullObject res = ( NullObject )response;
        State nextState = null;

        // On a null reply the old salt stays stored and the chain ends.
        if( res != null )
        {

            WalletInfo record = WalletInfo.getInstance();
            record.salt = randomSalt;
            record.status = 4;
            AndroidSQLiteHelper helper = AndroidSQLiteHelper.getInstance();
            helper.deleteAllAndInsert( record );
            WalletInfo.setRecord( record );
            application.setAsStartupScreen("loginscreen", "loginscreen");
            nextState = new DeviceUnlockLogin();

        }

        return nextState;
    }

}
