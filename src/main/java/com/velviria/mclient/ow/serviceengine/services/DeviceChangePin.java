/*
 * First step of a PIN change. It ends the current session, rejects an unchanged PIN, and sets the
 * MAC key to the digest of the old PIN plus the stored wallet salt. It sends the digest of the new
 * PIN plus a fresh 16-byte salt as the new pin key. onResponse saves the new salt with status 7
 * and switches the MAC key to the new pin key. It then moves to DeviceChangePinConfirmation, which
 * the annotation records as the resume state after the exchange.
 */
package com.velviria.mclient.ow.serviceengine.services;

import com.velviria.mclient.action.ActionChainer;
import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.NullObject;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.core.CryptoService;
import com.velviria.mclient.core.TechnicalException;
import com.velviria.mclient.ow.bindobjects.DeviceChangePinRequest;
import com.velviria.mclient.ow.bindobjects.WalletInfo;
import com.velviria.mclient.ow.serviceengine.Context;
import com.velviria.mclient.ow.serviceengine.State;
import com.velviria.mclient.util.Util;

import java.util.HashMap;

@PersistState (stateName = "com.velviria.mclient.ow.serviceengine.services.DeviceChangePinConfirmation", isPrepareRequestPersistance = false)
public class DeviceChangePin extends State
{

    // Both fields are filled in prepareRequest and read in onResponse on the same instance.
    byte[] randomSalt;
    byte[] pinKey;
    
    @Override
   public String[] getStateResponseObjectGraph()
    {
        return new String[]{ NullObject.class.getName() };
        
    }
  
    @Override
    public BindObject prepareRequest(Context context, final MClientApplication application) 
    {
        
        // The session is ended before the equality check, so a rejected request still ends it.
        application.getServerCommunicator().invalidateSession();
        
        WalletInfo walletInfo = WalletInfo.getInstance();
        
        HashMap<String, String> userInputs = context.userInputs;
        
        final String oldPin = userInputs.get("OldPIN");
        final String newPin = userInputs.get("NewPIN");
        
        if(oldPin.equals(newPin))
        {
            // Identical texts abort with a TechnicalException carrying a message key; a missing
            // OldPIN throws NullPointerException.
            throw new TechnicalException( "pincannotbesame" );
        }
        
        Util.userID = walletInfo.userId;
        
        byte[] pinBytes = userInputs.get( "OldPIN" ).getBytes(); 
        // The stored salt is appended to the old PIN bytes, the same layout used when that PIN's
        // key was first built, so the digest reproduces the old key.
        byte[] oldPinKey = walletInfo.salt;
         byte[] oldPinKeyCopy = new byte[pinBytes.length + oldPinKey.length];
        System.arraycopy( pinBytes, 0, oldPinKeyCopy, 0, pinBytes.length );
        System.arraycopy( oldPinKey, 0, oldPinKeyCopy, pinBytes.length, oldPinKey.length );
        CryptoService.getService().setMacKey( CryptoService.getService().digest( oldPinKeyCopy ) );

        /**
         * the new pin key is the digest of the new pin and a fresh random salt
         */

        randomSalt = new byte[ 16 ];
        CryptoService.getService().getSecureRandom().nextBytes( randomSalt );
        
        byte[] newPinBytes = context.userInputs.get( "NewPIN" ).getBytes();
        pinKey = new byte[newPinBytes.length + randomSalt.length];
        System.arraycopy( newPinBytes, 0, pinKey, 0, newPinBytes.length );
        System.arraycopy( randomSalt, 0, pinKey, newPinBytes.length, randomSalt.length );

        // pinKey now holds the digest rather than the raw bytes; onResponse reuses this digest as
        // the MAC key.
        pinKey = CryptoService.getService().digest( pinKey );
        
        DeviceChangePinRequest req = new DeviceChangePinRequest();
        req.newPinkey=pinKey;
        
        return req;
    }
    
    @Override
    public State onResponse(Context context, MClientApplication application,
            ActionChainer actionChainer, BindObject response) 
    {
        NullObject res = (NullObject)response;
        State nextState = null;
        // On a null reply the stored salt stays the old one, so keys built from the old PIN still
        // match.
        if(res != null)
        {                
          
          WalletInfo record = WalletInfo.getInstance();
          record.salt = randomSalt;
          record.status = 7;
          AndroidSQLiteHelper helper = AndroidSQLiteHelper.getInstance();
          helper.deleteAllAndInsert( record );
          WalletInfo.setRecord( record );
          // With the MAC key set here, DeviceChangePinConfirmation finds it non-null and does not
          // rebuild it from the entered PIN.
          CryptoService.getService().setMacKey( pinKey );
        
          nextState = new DeviceChangePinConfirmation();
        }
        return nextState;
    }    
    
}
