/*
 * Runs a service call as a progress-aware action. The shared ServiceObject takes the action
 * parameters, and its service id selects a TxContext or a NonTxContext. That context receives the
 * collected user input and parameters and then executes the service. On success the action either
 * shows a pending success dialog or continues to the next action, and then cleans up the context.
 * The context field carries state from doProgressExecute to onExecutionSuccess.
 */
package com.velviria.mclient.ow.action;

import android.util.Log;

import com.velviria.icici.bank.imobile.R;
import com.velviria.mclient.action.Action;
import com.velviria.mclient.action.CommsAwareAction;
import com.velviria.mclient.action.ShowScreenAction;
import com.velviria.mclient.core.DialogManager;
import com.velviria.mclient.ow.serviceengine.Context;
import com.velviria.mclient.ow.serviceengine.NonTxContext;
import com.velviria.mclient.ow.serviceengine.ServiceObject;
import com.velviria.mclient.ow.serviceengine.transaction.TxContext;

import java.util.HashMap;
import java.util.Map;

public class ExecuteServiceAction extends CommsAwareAction {

	private Context context;

	/**
	 * When set, a successful run shows this dialog instead of moving on. It is cleared after
	 * showing, so it appears only once.
	 */
	private DialogManager successDialog;


	public DialogManager getSuccessDialog() {
		return successDialog;
	}

	public void setSuccessDialog(DialogManager successDialog) {
		this.successDialog = successDialog;
	}

	

	public ExecuteServiceAction() {
		super();
	}

	@Override
	protected String[] getResponseObjectGraph() {
		return null;
	}

	/**
	 * make execute service call with service object and context.
	
	 */
	@Override
	protected void doProgressExecute() throws Exception {
		ServiceObject serviceObject = ServiceObject.getInstance();
		serviceObject.setServiceParams((HashMap)actionParams);
		context = null;

		//detect service type using serviceObject 
		if( isTxService(serviceObject) ){
			context = new TxContext();
		}
		else{
			context = new NonTxContext();
		}
		
		context.userInputs=(HashMap) this.getMClientApplication().getCollectedUserInput();
		context.setActionParams((HashMap)actionParams);
		Log.i("ICICI","Host: "+this.getMClientApplication().getResources().getString(R.string.Host));
		Log.i("ICICI","ServerAction= "+actionParams.get("Server Action Name"));
		context.executeService(this.getMClientApplication(),this);		
			
	}
	
	/**
	 * return true if service object's service id is between 100 and 999 */
	private boolean isTxService(ServiceObject serviceObject) {
	 // For example, ids 100 and 999 count as transactional, while 99 and 1000 do not.
	 return (serviceObject.getServiceId()>99 && serviceObject.getServiceId()<1000);
	}
	

	@Override
	protected void onExecutionSuccess() {
		if (this.getSuccessDialog() == null) {
			// The parameters are read back from the shared ServiceObject, not from this action's
			// own map.
			Map<String, String> map = ServiceObject.getInstance().serviceParams;
			String mapKey = "AfterServiceActionId";
			String serviceActionID = map.get(mapKey);
			// If AfterServiceActionId is present, its value must parse as an int and names the
			// next action. Otherwise a ShowScreenAction uses the same parameters.
			if (serviceActionID != null) {
				Action action = getMClientApplication().getActionInstance(
						Integer.parseInt(map.get(mapKey)));
				action.setActionParams(map);
				action.execute(this.getExecutionContext());
			} else {
				ShowScreenAction action = new ShowScreenAction();
				action.setActionParams(map);
				action.execute(this.getExecutionContext());
			}
		} else {
			this.getSuccessDialog().show(contextAsActivity());
			this.setSuccessDialog(null);
		}
		// Runs on both branches, after the follow-up action or dialog has been started.
		context.cleanUp();
		
	}
}
