/*
 * Wraps another State and forwards request building, reply classes, response handling and sequence
 * number to it, adding the unlock screen on errors. Persistence reads the wrapped state's
 * PersistState annotation. isRequestPersistance still reads this class, which has no annotation,
 * so persistence always happens after the exchange. onActivate and onPassivate are not forwarded,
 * and the response field is set on the decorator.
 */
package com.velviria.mclient.ow.serviceengine.services;

import com.velviria.mclient.action.ActionChainer;
import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.ow.bindobjects.NonTxState;
import com.velviria.mclient.ow.serviceengine.Context;
import com.velviria.mclient.ow.serviceengine.State;

public class HandleUnlockingDecorator extends State
{
    /**
     * Must be non-null: every forwarded call dereferences it.
     */
    State state;

    public HandleUnlockingDecorator( State state )
    {
        this.state = state;
    }

    @Override
    public String[] getStateResponseObjectGraph()
    {
        return state.getStateResponseObjectGraph();
    }

    @Override
    public BindObject prepareRequest( Context context, MClientApplication application )
    {
        return state.prepareRequest( context, application );
    }

    @Override
    public State onResponse( Context context, MClientApplication application, ActionChainer actionChainer, BindObject response )
    {
        return state.onResponse( context, application, actionChainer, response );
    }
    @Override
    public boolean handleException( Exception e, MClientApplication application,
    		ActionChainer actionChainer )
    {    
    	UnlockErrorCodeHandler unlockHandler = new UnlockErrorCodeHandler();
    	// The unlock screen is attempted for every exception and its result is ignored; the
    	// wrapped state's answer decides whether executeService rethrows.
    	unlockHandler.showUnlockScreen( actionChainer, e );
        return state.handleException( e, application, actionChainer );
    }

    @Override
    protected void handlePersistence( MClientApplication application, State nextState, Context context )
    {
        // persistence follows the annotation of the wrapped state
        PersistState annotation = state.getClass().getAnnotation( PersistState.class );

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

    @Override
	public int sequenceOfState()
	{
    	return state.sequenceOfState();
	}
    
    
    
}
