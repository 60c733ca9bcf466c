/*
 * Checks that the collected user input holds the two fields named by the Pin and Confirm Pin
 * parameters and that their values are equal. It then optionally passes the same parameters to the
 * action named by NextActionId. Each failed check throws TechnicalException.
 */
package com.velviria.mclient.ow.action;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.core.TechnicalException;

import java.util.Map;

public class ValidateInputAction extends Action {

	@Override
	public void doExecute() {
		Map<String, String> inputs = getMClientApplication().getCollectedUserInput();
		// These parameters hold the input keys, not the PIN values themselves.
		String pinKey = actionParams.get("Pin");
		String confirmPinKey = actionParams.get("Confirm Pin");
		
		if(!inputs.containsKey(pinKey))
			throw new TechnicalException("Field Validation Error Pin");
		
		if(!inputs.containsKey(confirmPinKey))
			throw new TechnicalException("Field Validation Error Confirm Pin");
		
		String pin = inputs.get(pinKey);
		String confirmPin = inputs.get(confirmPinKey);
		
		// The comparison is exact and case-sensitive, and the stored pin value must be non-null.
		if(!pin.equals(confirmPin))
			throw new TechnicalException("Pin verfication Failed");
			
		//pass the current action params on to the next action
			
		if(actionParams.containsKey("NextActionId")){
			
			// Parsing happens outside the try, so a non-numeric id throws NumberFormatException
			// without being wrapped.
			int nextActionId = Integer.parseInt(actionParams.get("NextActionId") );
			try {
				Action action = getMClientApplication().getActionInstance(nextActionId);
				
				action.setActionParams(actionParams);
				action.execute(getExecutionContext());
			} catch (Exception e) {
				
				throw new TechnicalException( e );
			}
		}
		
	}
}
