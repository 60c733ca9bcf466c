/*
 * First step of device registration. prepareRequest creates a 16-byte random salt and sends the
 * digest of PIN plus salt as the pin key, with the login id, app version and locale. Before the
 * exchange it sets the MAC key to the digest of the OTAC input. onResponse stores the login id,
 * the returned user id, the same salt and status 3 in the shared WalletInfo and saves it. It then
 * makes the login screen the startup screen and moves to DeviceAuthenticationLogin, which the
 * annotation records as the resume state after the exchange.
 */
package com.velviria.mclient.ow.serviceengine.services;

import com.velviria.mclient.action.ActionChainer;
import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.NullObject;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.core.CryptoService;
import com.velviria.mclient.ow.bindobjects.DeviceAuthenticationRequest;
import com.velviria.mclient.ow.bindobjects.DeviceAuthenticationResponse;
import com.velviria.mclient.ow.bindobjects.WalletInfo;
import com.velviria.mclient.ow.serviceengine.Context;
import com.velviria.mclient.ow.serviceengine.State;

@PersistState ( stateName = "com.velviria.mclient.ow.serviceengine.services.DeviceAuthenticationLogin", isPrepareRequestPersistance = false)
public class DeviceAuthentication extends State
{
    // Filled in prepareRequest and read in onResponse, so both must run on the same instance; the
    // saved salt is the one the sent pin key was built with.
    byte[] salt = null;

    @Override
    public String[] getStateResponseObjectGraph()
    {
        return new String[] {
            DeviceAuthenticationResponse.class.getName(),
            NullObject.class.getName() };
    }
    
    @Override
    public State onResponse( Context context, MClientApplication application, ActionChainer actionChainer, BindObject response )
    {
        State nextState = null;
        DeviceAuthenticationResponse res = ( DeviceAuthenticationResponse )response;
        // A null reply leaves the wallet untouched and returns null, ending the chain.
        if( res != null )
        {                
        	WalletInfo record = WalletInfo.getInstance();  
        	
        	record.loginId = context.userInputs.get( "LoginID" );
            record.userId = res.userId;        
            record.salt = salt;
            record.status = 3;
            
            // getStringValue yields a resource id, which getString turns into the version text.
            int appVersion = application.getConstantResolver().getStringValue( "AppVersion" );
            record.version = application.getString( appVersion );

            AndroidSQLiteHelper.getInstance().deleteAllAndInsert( record );
            WalletInfo.setRecord( record );
            application.setAsStartupScreen("loginscreen", "loginscreen");
            nextState = new DeviceAuthenticationLogin();
        }
        return nextState;
    }

    @Override
    public BindObject prepareRequest( Context context, MClientApplication application )
    {
        DeviceAuthenticationRequest req = new DeviceAuthenticationRequest();
        // The PIN, OTAC and LoginID inputs must be present: a missing PIN or OTAC throws
        // NullPointerException. getBytes uses the platform default charset.
        byte[] pin = context.userInputs.get( "PIN" ).getBytes();
        byte[] otac = context.userInputs.get( "OTAC" ).getBytes();
        
        salt = new byte[ 16 ];
        CryptoService.getService().getSecureRandom().nextBytes( salt );
        
        // Example: a 4-digit PIN gives 4 bytes, so pinKey is 20 bytes, with the PIN in bytes 0 to
        // 3 and the salt in bytes 4 to 19, and it is then digested.
        byte pinKey[] = new byte[ pin.length + salt.length ];
        System.arraycopy( pin, 0, pinKey, 0, pin.length );
        System.arraycopy( salt, 0, pinKey, pin.length, salt.length );
        
        pinKey = CryptoService.getService().digest( pinKey );
        // The MAC key is set here, before executeService calls communicate, and comes from the
        // one-time code alone, not from the PIN.
        CryptoService.getService().setMacKey( CryptoService.getService().digest( otac ) );
        req.pinKey = pinKey;
        req.loginId = context.userInputs.get( "LoginID" );
        
        int appVersion = application.getConstantResolver().getStringValue( "AppVersion" );
        req.appVersion = application.getString( appVersion );
        
        int locale = application.getConstantResolver().getStringValue( "locale" );
        req.locale = application.getString( locale );
        
        return req;
    }

}
