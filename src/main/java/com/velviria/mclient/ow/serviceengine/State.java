/*
 * Base class for one step of a server exchange. Subclasses build the request, name the reply
 * classes, and turn the decoded reply into the next step. executeService keeps a fixed order:
 * activate, prepare, an optional persist, communicate, onResponse, passivate, then persist if that
 * was not done earlier. Persistence follows the PersistState annotation on the concrete class. It
 * stores one NonTxState naming the state to resume and the current server action, or clears that
 * table when the class has no annotation. A failed exchange goes first to the subclass hook
 * handleException and then to handlePlatformException, which may attach an error dialog to the
 * ActionChainer.
 */
package com.velviria.mclient.ow.serviceengine;

import android.content.Intent;
import android.view.View;

import com.velviria.icici.bank.imobile.MainActivity;
import com.velviria.mclient.action.ActionChainer;
import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.content.Content;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.core.ErrorMessageDialog;
import com.velviria.mclient.core.MessageDialogClickListener;
import com.velviria.mclient.core.StartupScreenInfo;
import com.velviria.mclient.core.TechnicalException;
import com.velviria.mclient.ow.bindobjects.Instrument;
import com.velviria.mclient.ow.bindobjects.NonTxState;
import com.velviria.mclient.ow.bindobjects.WalletInfo;
import com.velviria.mclient.ow.serviceengine.services.PersistState;

/**
 * An abstract implementation of the State pattern, a state knows the next state
 */
public abstract class State {

    /**
     * Set by executeService only when communicate returns, so if communicate throws it still holds
     * the reply from an earlier run.
     */
    public BindObject response = null;

    /**
     * Prepares a request, to be send to the server
     * @param context
     * @param application
     * @return
     */
    public abstract BindObject prepareRequest( Context context, MClientApplication application );

    /**
     * Class names handed to the server communicator with the request, naming the types the reply
     * may be decoded into.
     */
    public abstract String[] getStateResponseObjectGraph();

    /**
     * Prepares the request, exchanges it with the server and returns the next state.
     * The state is persisted before or after the exchange, as the PersistState annotation asks.
     */
    public State executeService( Context context, final MClientApplication application, final ActionChainer actionChainer ) throws Exception
    {
    	// Runs before prepareRequest, so any setup a subclass does here is in place before the
    	// request is built.
    	this.onActivate();
    	
        // Read once, so persistence happens either before the exchange or after it, never both.
        boolean isRequestPersistance = isRequestPersistance();
        
        BindObject request = prepareRequest( context, application );

        if ( isRequestPersistance )
        {
            // Persisting here stores the resume point even if the exchange later throws; in the
            // after-exchange case a rethrown exception skips persistence entirely.
            handlePersistence( application, this, context );
        }

        State nextState = null;
        String[] responseObjectGraph = getStateResponseObjectGraph();
        try 
        {
            response = communicate( responseObjectGraph, application, context, request );
            // retVal is set to 1 only for a non-null reply; otherwise it keeps whatever value the
            // context already had.
            if( response != null )
            	context.retVal = 1;
            // onResponse is also called with a null reply; the subclasses here return null in that
            // case, which ends the chain.
            nextState = onResponse( context, application, actionChainer, response );
        }
        catch (Exception e) 
        {
            // The platform hook is reached only when the subclass hook returns false, and the
            // original exception is rethrown only when both return false. A rethrow skips
            // onPassivate and the later persistence. A handled exception leaves nextState null.
            if( !handleException( e, application, actionChainer ) && !handlePlatformException( e, application, actionChainer ) )
                throw e;
        }
        
        this.onPassivate();
        
        if ( !isRequestPersistance )
        {
            // Passes this as nextState; the base implementation does not read that argument.
            handlePersistence( application, this, context );
        }

        return nextState;
    }

    private boolean isRequestPersistance()
    {
        PersistState _annotation = this.getClass().getAnnotation( PersistState.class );

        // A missing annotation counts as false, so unannotated states run handlePersistence after
        // the exchange, which clears NonTxState.
        return ( _annotation != null ) ? _annotation.isPrepareRequestPersistance() : false;
    }

    protected void storeServiceLog(Context context, BindObject request) {
    }

    protected BindObject communicate( String[] responseObjectGraph, MClientApplication application, Context context, BindObject request )
    {
        // Delegates to the application's communicator and passes the context's action parameters
        // along with the request.
        return application.getServerCommunicator().communicate( context.actionParams, request, responseObjectGraph );
    }

    /**
     * Lets a state handle an exception raised while exchanging with the server.
     *
     * @param e
     * @param application
     * @param actionChainer
     * @return true if the exception was handled
     */
    public boolean handleException( Exception e, MClientApplication application, ActionChainer actionChainer )
    {
        // The default declines every exception, leaving the decision to handlePlatformException.
        return false;
    }

    protected boolean handlePlatformException( Exception e, MClientApplication application, ActionChainer actionChainer )
    {
        // Only a TechnicalException with error code 11051 or 11041 gets a dialog. The method
        // returns false in every case, so executeService still rethrows after the dialog is
        // attached.
        if( e instanceof TechnicalException )
        {
            TechnicalException ex = (TechnicalException)e;
            if( ex.getErrorCode() == 11051 )
            {
                ErrorMessageDialog errorDialog = new ErrorMessageDialog( ex, new MessageDialogClickListener()
                {

                    @Override
                    public void onClick( View v )
                    {
                        // The click handler casts the view's context to MClientActivity and exits
                        // the application through its activity manager.
                        MClientActivity activity = (MClientActivity)v.getContext();
                        activity.getMClientApplication().activityManager.exitApplication();

                    }
                } );
                actionChainer.setErrorDialog( errorDialog );
            }
            else if( ex.getErrorCode() == 11041 )
            {
                ErrorMessageDialog errorDialog = new ErrorMessageDialog( ex, new MessageDialogClickListener()
                {

                    @Override
                    public void onClick( View v )
                    {

                        // On click it deletes the stored startup screen info, instruments and
                        // content, saves the shared wallet record with status 0, and then starts
                        // MainActivity.
                        AndroidSQLiteHelper helper = AndroidSQLiteHelper.getInstance();

                        helper.deleteAll( StartupScreenInfo.class );

                        MClientActivity activity = (MClientActivity)v.getContext();
                        Intent intent = new Intent( activity.getMClientApplication(), MainActivity.class );

                        WalletInfo record = WalletInfo.getInstance();
                        record.status = 0;
                        helper.deleteAll( Instrument.class );
                        helper.deleteAll( Content.class );
                        helper.deleteAllAndInsert( record );
                        activity.startActivity( intent );

                    }
                } );
                actionChainer.setErrorDialog( errorDialog );
            }
        }

        return false;
    }

    public int sequenceOfState()
    {
        // Default sequence number; the login and confirmation states override it to return 2.
        return 1;
    }

    abstract public State onResponse( Context context, MClientApplication application, ActionChainer actionChainer,
        BindObject response );
    
    protected void handlePersistence( MClientApplication application, State nextState, Context context )
    {
        // The annotation is read from this class. An annotation with an empty stateName neither
        // writes nor clears anything, and only a missing annotation clears NonTxState.
        PersistState annotation = getClass().getAnnotation( PersistState.class );

        if ( annotation != null )
        {
            String stateClassName = annotation.stateName();
            if ( stateClassName != null && !stateClassName.equals( "" ) )
            {
                persistState( application, stateClassName );
            }
        }
        else
        {
            AndroidSQLiteHelper.getInstance().deleteAll( NonTxState.class );
        }
    }
    
    protected void persistState( MClientApplication application, String className )
    {
        AndroidSQLiteHelper conn = AndroidSQLiteHelper.getInstance();
        NonTxState nonTxState = new NonTxState();
        nonTxState.className = className;
        // getServerActionName reads the shared ServiceObject's map, so setServiceParams must have
        // run first or this throws NullPointerException.
        nonTxState.serverActionName = ServiceObject.getInstance().getServerActionName();
        try
        {
            conn.deleteAllAndInsert( nonTxState );
        }
        catch ( Exception e )
        {
            // Any storage failure is rethrown wrapped in TechnicalException, which aborts the
            // caller's executeService.
            throw new TechnicalException( e );
        }
    }
    protected void onActivate()
    {
    	
    }
    
    
    protected void onPassivate()
    {
    	
    }

}
