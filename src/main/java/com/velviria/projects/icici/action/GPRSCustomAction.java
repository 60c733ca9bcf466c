/*
 * Runs the inherited HTTP connectivity check with settings taken from prefixed parameters, then
 * reports the result in a dialog. On success it publishes the parameters to the shared
 * ServiceObject and fills in content, intent and layout keys from the screen id. It then shows a
 * message whose command event runs the action named by "NextActionId". On failure it shows the
 * exception text, replaced by a fixed retry message for socket timeouts.
 */
package com.velviria.projects.icici.action;

import android.widget.Toast;

import com.velviria.mclient.action.HttpConnectionVerifierAction;
import com.velviria.mclient.content.ItemEvent;
import com.velviria.mclient.core.MessageDialog;
import com.velviria.mclient.icici.util.ICICIBankUtil;
import com.velviria.mclient.ow.serviceengine.ServiceObject;
import com.velviria.mclient.util.AppConstantsResolver;

import java.util.HashMap;

public class GPRSCustomAction extends HttpConnectionVerifierAction {
	private static final String GPRS_CHECK_PARAM_PREFIX ="gprsCheckUtilityParam_";
	
	@Override
	protected void doProgressExecute() throws Exception {				
		// Copies each prefixed setting into its plain key before the parent runs; a missing
		// prefixed key stores null.
		actionParams.put("Label", actionParams.get(GPRS_CHECK_PARAM_PREFIX+"Label"));
		actionParams.put("Data Size", actionParams.get(GPRS_CHECK_PARAM_PREFIX+"Data Size"));
		actionParams.put("Request Timeout", actionParams.get(GPRS_CHECK_PARAM_PREFIX+"Request Timeout"));
		super.doProgressExecute();
	}	
	
	@Override
	protected void onExecutionSuccess() {
		AppConstantsResolver resolver = contextAsActivity().getMClientApplication().getConstantResolver();
		
		ServiceObject serviceObject = ServiceObject.getInstance();
		// The cast requires actionParams to be a HashMap at run time, otherwise it throws
		// ClassCastException.
		serviceObject.setServiceParams((HashMap<String, String>)actionParams);
		
		String gprsSuccessMessage = contextAsActivity().getString(resolver.getStringValue("gprs_success_message"));
		String messageTitle = "Info:";		
		final String screenId = actionParams.get("Screen Id"); 
		
		// When both content keys are present they are kept; otherwise the screen id serves as both
		// content id and type. "Screen Id" must be set in either case, since it is lower-cased for
		// the intent.
		if((actionParams.get("Content Id") != null) && (actionParams.get("Content Type") != null)){
			String contentId = actionParams.get("Content Id"); 
			String contentType = actionParams.get("Content Type");
			actionParams.put("Content Id", contentId);
			actionParams.put("Content Type", contentType);
			actionParams.put("Intent", screenId.toLowerCase());
			actionParams.put("ViewBundle", ICICIBankUtil.getLayoutName(screenId, contentId, contentType));
		}else{
			actionParams.put("Content Id", screenId);
			actionParams.put("Content Type", screenId);
			actionParams.put("Intent", screenId.toLowerCase());
			actionParams.put("ViewBundle", ICICIBankUtil.getLayoutName(screenId, screenId, screenId));
		}
		
		
		final String actionId = actionParams.get("NextActionId");
			
		// actionId must be a numeric string; a missing or non-numeric value throws
		// NumberFormatException here.
		ItemEvent rightCommandEvent = ICICIBankUtil.getActionParamsBasedEvent(new Integer(actionId), actionParams);
		
		MessageDialog successMessageScreen = new MessageDialog(messageTitle, Toast.LENGTH_LONG, gprsSuccessMessage, rightCommandEvent, null);		
		successMessageScreen.show(contextAsActivity());		
	}
	
	@Override
	protected void handleException(Exception e) {
		String errorMsg = e.toString();
		// Matches on the text of toString, which starts with the exception class name. A direct
		// SocketTimeoutException therefore matches, as does any exception whose message contains
		// that name.
		if(e.toString().contains("java.net.SocketTimeoutException")){  
			errorMsg = "Operation timedout. Please retry or try again later.";
		} 
		MessageDialog errorMessageScreen = new MessageDialog("Sorry:", Toast.LENGTH_LONG, errorMsg);		
		errorMessageScreen.show(contextAsActivity());
	}
}
