package com.velviria.projects.icici.action;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.comms.Constants;

import java.util.Map;

/**
 * PrepareActionParamsAction does the preparation of actionParams with respect to the Field mentioned 
 *  in the screen Id. 
 */
public class PrepareActionParamsAction extends Action{

	/** Next action to be executed, specify this in screen definition */
	private static final String ACTION_AFTER_INCLUDE = "ActionAfterInclude";
	/** Parameter name which specifies a field to include in action params */
	private static final String INCLUDE_IN_ACTIONPARAMS = "IncludeInActionParams";
	
	/**
	 * Copies the listed user inputs into actionParams, then chains either to the configured action
	 * or to the show-screen action.
	 */
	@Override
	public void doExecute() {
		
		Map<String, String> userInputs = getMClientApplication().getCollectedUserInput();
		
		if(this.actionParams.containsKey(INCLUDE_IN_ACTIONPARAMS)){
		
			// The list is split on commas without trimming, so "a, b" looks up " b". An input that
			// was not collected is stored as null.
			String[] inputArray = this.actionParams.get(INCLUDE_IN_ACTIONPARAMS).split(",");
			
			for(String resultService:inputArray){
				
				String value = userInputs.get(resultService);
				this.actionParams.put(resultService,value);
			}
		}
		
		if(this.actionParams.containsKey(ACTION_AFTER_INCLUDE)){
			// The value must parse as an int action id. Without the key, the same params go to the
			// show-screen action.
			Action action = getMClientApplication().getActionInstance(Integer.parseInt(this.actionParams.get(ACTION_AFTER_INCLUDE)));
			action.setActionParams(this.actionParams);
			action.execute(super.getExecutionContext());
		} 
		else{
			
			Action showScreenAction = getMClientApplication().getActionInstance (Integer.parseInt (Constants.ACTION_ID_SHOW_SCREEN));
			showScreenAction.setActionParams(this.actionParams);
			showScreenAction.execute(super.getExecutionContext());
		}
	}
}
