/*
 * Second step of a PIN change. It sends an empty request, rebuilding the MAC key from the PIN or
 * LOGINPIN input and the stored salt only when no key is set. On a reply it sets wallet status 2,
 * updates the stored record and starts the logout timer. Any TechnicalException clears the MAC
 * key. Code 11061 gets a dialog with the pinConfFailed message, and other codes go to
 * UnlockErrorCodeHandler. The class has no annotation, so the base persistence clears NonTxState
 * after the exchange.
 */
package com.velviria.mclient.ow.serviceengine.services;

import com.velviria.mclient.action.ActionChainer;
import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.NullObject;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.core.CryptoService;
import com.velviria.mclient.core.ErrorMessageDialog;
import com.velviria.mclient.core.TechnicalException;
import com.velviria.mclient.ow.bindobjects.ChangePinConfirmResponse;
import com.velviria.mclient.ow.bindobjects.WalletInfo;
import com.velviria.mclient.ow.logoff.LoginAwareApplication;
import com.velviria.mclient.ow.serviceengine.Context;
import com.velviria.mclient.ow.serviceengine.State;
import com.velviria.mclient.util.Util;

import java.util.ArrayList;
import java.util.List;

public class DeviceChangePinConfirmation extends State {
    
    //Confirm
    public String[] getStateResponseObjectGraph()
    {
        return new String[]{ ChangePinConfirmResponse.class.getName() };
        
    }
  
    @Override
    public BindObject prepareRequest(Context context, final MClientApplication application) 
    {
        
        byte[] macKey = CryptoService.getService().getMacKey();
        WalletInfo walletInfo =WalletInfo.getInstance();

        // A key set by DeviceChangePin is reused; only a null key is rebuilt from PIN bytes
        // followed by the stored salt.
        if( macKey == null )
        {
            String pinStr  = context.userInputs.get( "PIN" );
            if( pinStr == null )
            {
                pinStr = context.userInputs.get( "LOGINPIN" );
            }
                
            // If neither PIN nor LOGINPIN is present, pinStr is null and this throws
            // NullPointerException.
            byte[] pin = pinStr.getBytes(); 
            byte[] salt = walletInfo.salt;
            byte[] pinKey = new byte[pin.length + salt.length];
            System.arraycopy( pin, 0, pinKey, 0, pin.length );
            System.arraycopy( salt, 0, pinKey, pin.length, salt.length );
            CryptoService.getService().setMacKey( CryptoService.getService().digest( pinKey ) );
        }
        
        Util.userID = walletInfo.userId;
        
        return new NullObject();
    }
    
    @Override
    public State onResponse(Context context, MClientApplication application,
            ActionChainer actionChainer, BindObject response) 
    {
        ChangePinConfirmResponse res = (ChangePinConfirmResponse)response;
        //Mark the wallet as registered again
        if(res != null)
        {                
          WalletInfo record = WalletInfo.getInstance();
          record.status = 2;
          try
          {
            // This uses update rather than the delete-and-insert used by the earlier steps; any
            // failure is wrapped in TechnicalException.
            AndroidSQLiteHelper.getInstance().update( record, null );
          }
          catch( Exception e )
          {
            throw new TechnicalException( e );
          }
          WalletInfo.setRecord( record );         
          // The cast requires the application to be a LoginAwareApplication, otherwise
          // ClassCastException.
          LoginAwareApplication loginAwareApplication = ( LoginAwareApplication )application;
          loginAwareApplication.startLogoutTimer();
        }
        
        // Returns null for every reply, so the chain ends after confirmation.
        return null;        
       
    }

    @Override
    public int sequenceOfState() {
        return 2;
    }    
    

    @Override
    public boolean handleException(Exception e, MClientApplication application, ActionChainer actionChainer) 
    {
        if( e instanceof TechnicalException )
        {            
            // Cleared for every TechnicalException, so the next attempt rebuilds the key from the
            // entered PIN and the stored salt.
            CryptoService.getService().setMacKey( null );
            TechnicalException te = (TechnicalException)e;
            if( te.getErrorCode() == 11061 )
            {
                List<String> errorList = new ArrayList<String>();
                errorList.add( "pinConfFailed" );
                te.setErrorMessageList( errorList );
                ErrorMessageDialog errorDialog = new ErrorMessageDialog();
                // The method then returns false, so handlePlatformException runs next and the
                // exception is still rethrown.
                actionChainer.setErrorDialog( errorDialog );
            }
            else
            {
                // Whatever the handler returns decides whether executeService swallows the
                // exception.
                return new UnlockErrorCodeHandler().showUnlockScreen( actionChainer, te );
            }
        }
        
        return false;
    }
    
}
