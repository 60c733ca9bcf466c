/*
 * Resumes a saved transactional service call. It loads the single PendingServiceLog row, restores
 * TxParameters and the shared ServiceObject from it, and runs the service in a new TxContext. It
 * then continues with the action named by AfterServiceActionId, or with a ShowScreenAction. Here
 * the follow-up runs directly after executeService inside doProgressExecute.
 */
package com.velviria.mclient.ow.action;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.action.CommsAwareAction;
import com.velviria.mclient.action.ShowScreenAction;
import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.ow.serviceengine.ServiceObject;
import com.velviria.mclient.ow.serviceengine.transaction.TxContext;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.PendingServiceLog;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxParameters;

import java.util.HashMap;

public class PendingServiceAction extends CommsAwareAction {

	public PendingServiceAction() {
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
		TxParameters txParameters = TxParameters.getInstance();
		AndroidSQLiteHelper helper = AndroidSQLiteHelper.getInstance();
		PendingServiceLog pendingServiceLog = 
			(PendingServiceLog)helper.selectSingle(PendingServiceLog.class);
		TxParameters.initialize(pendingServiceLog.txParameters);
		txParameters.userInputs = pendingServiceLog.txParameters.userInputs;
		TxContext context = new TxContext();
		MClientApplication mClientApplication = ((MClientActivity)getExecutionContext()).getMClientApplication();
		
		ServiceObject.reset(pendingServiceLog.serviceObject);
		// actionParams is replaced by the restored service parameters, so the incoming parameters
		// are not used from here on.
		actionParams = ServiceObject.getInstance().serviceParams; 
		// copy the user inputs to the new context
		context.userInputs = pendingServiceLog.txParameters.userInputs;
		context.setActionParams((HashMap)this.actionParams);
		context.executeService(mClientApplication, this);
		Action action = new ShowScreenAction();
		// When the key is present, its value must parse as an int.
		if(actionParams.containsKey("AfterServiceActionId") ){
			action = mClientApplication.getActionInstance(Integer.parseInt(actionParams.get("AfterServiceActionId")));
		}
		action.setActionParams(actionParams);
		action.execute(getExecutionContext());
	}
}
