/*
 * Checks collected user input before a follow-on action may run. doExecute copies a Label input
 * into the action params, then chooses a check. The amount check runs when an amount input exists;
 * otherwise the name, city and age check runs. Each check throws TechnicalException on bad input
 * and, when ActionAfterValidation is set, runs the next action with these action params.
 */
package com.velviria.projects.icici.action;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.core.TechnicalException;

import java.util.Map;

public class ValidateUserInputAction extends Action {
	private static final String ACTION_AFTER_VALIDATION = "ActionAfterValidation";

	@Override
	public void doExecute() {

		Map<String, String> userInputs = getMClientApplication().getCollectedUserInput();

		// A Label already in the action params is kept; the input fills it only when it is
		// missing.
		if(!actionParams.containsKey("Label") && userInputs.containsKey("Label")){
			actionParams.put("Label", userInputs.get("Label"));
		}

		if(userInputs.get("amount")!=null){
			validateInput(actionParams,userInputs);
		}else{
			validateUserInputForApplyNow(actionParams,userInputs);
		}
	}
	
	private void validateInput(Map<String, String> actionParams, Map<String, String> userInputs) {
		String amount = userInputs.get("amount");
		
		// A non-empty amount must parse as an int of at least 1. For example "250" passes, "0" or
		// "-5" throws, and "12.5" or "abc" makes Integer.valueOf throw NumberFormatException.
		if(!amount.equals(new String(""))){
			int intAmount = Integer.valueOf(amount);
			if(intAmount<=0){
				throw new TechnicalException("Amount can not be less than INR 1");
			}
		}else if(amount.equals(new String(""))){
			throw new TechnicalException("Amount can not be blank");
		}
		
		if(actionParams.containsKey(ACTION_AFTER_VALIDATION)){
			int nextActionId = Integer.parseInt(actionParams.get(ACTION_AFTER_VALIDATION));
			// Any failure while creating or running the next action is rethrown wrapped in
			// TechnicalException.
			try{
				Action action = getMClientApplication().getActionInstance(nextActionId);
				action.setActionParams(actionParams);
				action.execute(getExecutionContext());
			}catch(Exception e){
				throw new TechnicalException(e);
			}
		}
	}
	
	private void validateUserInputForApplyNow(Map<String, String> actionParams, Map<String, String> userInputs) {
		String name = userInputs.get("User Name");
		String city = userInputs.get("User City");
		String age = userInputs.get("User Age");		
		// A missing name or city is accepted. Only a present value that is empty after trimming,
		// such as "  ", is rejected.
		if((name!=null && name.trim().length()==0) || (city!=null && city.trim().length()==0)){
			throw new TechnicalException("Please enter valid input.");
		}
		// Age is not trimmed before parsing, so " 12" throws NumberFormatException, while "0"
		// throws the below-1 message.
		if(age!=null){
			int intAge = Integer.valueOf(age);
			if(intAge<=0){
				throw new TechnicalException("Age can not be less than 1 year");
			}
		}
		if(actionParams.containsKey(ACTION_AFTER_VALIDATION)){
			int nextActionId = Integer.parseInt(actionParams.get("NextActionId"));
			try{
				Action action = getMClientApplication().getActionInstance(nextActionId);
				action.setActionParams(actionParams);
				action.execute(getExecutionContext());
			}catch(Exception e){
				throw new TechnicalException(e);
			}
		}
	}
}
