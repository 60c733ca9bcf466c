/*
 * Copies a fixed set of collected user inputs into the service parameters and then hands those
 * parameters to a follow-on action. doExecute seeds the ServiceObject's parameters with this
 * action's own params and overlays each listed input key that was collected. It then runs the
 * action named by the AfterMeargeParamActionId input or, failing that, the one named by the
 * NextActionId action param.
 */
package com.velviria.projects.icici.action;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.ow.serviceengine.ServiceObject;

import java.util.HashMap;
import java.util.Map;

public class UserInputAsActionParamAction extends Action {
	private static final int EXECUTE_SERVICE = 200;
	private static final String KEY_LABEL = "Label";
	private static final String SERVER_ACTION_NAME = "Server Action Name";
	private static final String SERVICE_ID = "Service Id";
	public String INCLUDE_INPUTS = "IncludeInputs";
	public String AFTER_MEARGE_PARAM_ACTION_ID = "AfterMeargeParamActionId";
	public String NOOFTICKETS = "mt_nooftickets";
	public String LABEL = "Label";
	public String EMAIL_ID = "mt_email";
	public String MOBILE_NUMBER = "mt_mobileNumber";
	
	public String POSTFIX_ON_KEY_FOR_ERROR_MSG = "_err";

	@Override
	public void doExecute() {

		Map<String, String> userInputs = getMClientApplication().getCollectedUserInput();
		ServiceObject serviceObject = ServiceObject.getInstance();

		// Action params are set first, so a copied user input replaces any param that has the same
		// key.
		serviceObject.setServiceParams((HashMap)actionParams);

		// Each key is copied only when the input holds it, so a missing input leaves any existing
		// param as it was instead of inserting null.
		if(userInputs.containsKey(SERVER_ACTION_NAME)){
			serviceObject.serviceParams.put(SERVER_ACTION_NAME, userInputs.get(SERVER_ACTION_NAME));
		}
		if(userInputs.containsKey(SERVICE_ID)){
			serviceObject.serviceParams.put(SERVICE_ID, userInputs.get(SERVICE_ID));
		}
		if(userInputs.containsKey("Screen Id")) {
			serviceObject.serviceParams.put("Screen Id", userInputs.get("Screen Id"));
		}
		if(userInputs.containsKey("Content Id")) {
			serviceObject.serviceParams.put("Content Id", userInputs.get("Content Id"));
		}
		if(userInputs.containsKey("Content Type")) {
			serviceObject.serviceParams.put("Content Type", userInputs.get("Content Type"));
		}
		if(userInputs.containsKey(KEY_LABEL)){
			serviceObject.serviceParams.put(KEY_LABEL, userInputs.get(KEY_LABEL));
		}
		if(userInputs.containsKey(INCLUDE_INPUTS)){
			serviceObject.serviceParams.put(INCLUDE_INPUTS, userInputs.get(INCLUDE_INPUTS));
		}
		
		// The postfix goes in front of the field name, so "_err" + "mt_email" gives the key
		// "_errmt_email". The mobile number and ticket keys are built the same way.
		if(userInputs.containsKey(POSTFIX_ON_KEY_FOR_ERROR_MSG + EMAIL_ID)){
			serviceObject.serviceParams.put(POSTFIX_ON_KEY_FOR_ERROR_MSG + EMAIL_ID, userInputs.get(POSTFIX_ON_KEY_FOR_ERROR_MSG + EMAIL_ID));
		}
		
		if(userInputs.containsKey(POSTFIX_ON_KEY_FOR_ERROR_MSG + MOBILE_NUMBER)){
			serviceObject.serviceParams.put(POSTFIX_ON_KEY_FOR_ERROR_MSG + MOBILE_NUMBER, userInputs.get(POSTFIX_ON_KEY_FOR_ERROR_MSG + MOBILE_NUMBER));
		}
		
		if(userInputs.containsKey(POSTFIX_ON_KEY_FOR_ERROR_MSG + NOOFTICKETS)){
			serviceObject.serviceParams.put(POSTFIX_ON_KEY_FOR_ERROR_MSG + NOOFTICKETS, userInputs.get(POSTFIX_ON_KEY_FOR_ERROR_MSG + NOOFTICKETS));
		}

		// An id from the inputs takes precedence over NextActionId. The id must parse as an int,
		// or Integer.parseInt throws NumberFormatException. If neither key exists, nothing runs
		// after this action.
		if(userInputs.containsKey(AFTER_MEARGE_PARAM_ACTION_ID)){
			Action action = getMClientApplication().getActionInstance(Integer.parseInt(userInputs.get(AFTER_MEARGE_PARAM_ACTION_ID)));
			// The follow-on action receives the merged map and runs in this action's execution
			// context.
			action.setActionParams(serviceObject.serviceParams);
			action.execute(getExecutionContext());
		}else{
			if(actionParams.containsKey("NextActionId")){
				Action action = getMClientApplication().getActionInstance(Integer.parseInt(actionParams.get("NextActionId")));
				action.setActionParams(serviceObject.serviceParams);
				action.execute(getExecutionContext());
			}
		}
	}
}
