/*
 * Validates three grid card values typed by the user and, when they pass, runs the action whose id
 * is given by "ActionAfterValidation". The inputs named in "IncludeInputs" are first copied from
 * the collected user input into actionParams. The grid values are then read from actionParams, so
 * the three "card value" keys must be among the included inputs. A card counts as new when the
 * "isnew" input ends in "1"; new cards need two characters per value, older cards one.
 */
package com.velviria.projects.icici.action;

import android.widget.Toast;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.core.MessageDialog;
import com.velviria.mclient.util.AppConstantsResolver;

import java.util.Map;

public class GridValueAuthenticationAction extends Action{
	private static final String NEW_OR_OLD_GRID = "isnew";
	private static final String FIRST_GRID_VALUE = "card value1";
	private static final String SECOND_GRID_VALUE = "card value2";
	private static final String THIRD_GRID_VALUE = "card value3";
	private static final String ACTION_AFTER_VALIDATION = "ActionAfterValidation";
	private static final String INCLUDED_INPUTS = "IncludeInputs";
	@Override
	public void doExecute() {

		AppConstantsResolver resolver = this.contextAsActivity().getMClientApplication().getConstantResolver();
		
		Map<String, String> userInputs = getMClientApplication().getCollectedUserInput();
		String tempIncludedInputs = actionParams.get(INCLUDED_INPUTS);
		String[] includedInputs = tempIncludedInputs.split(",");
		
		// Each listed key is copied even if the user gave no value for it, in which case null is
		// stored.
		for(String key:includedInputs){
			actionParams.put(key, userInputs.get(key));
		}

		String isNewOrOldCard = userInputs.get(NEW_OR_OLD_GRID);
		boolean isNew;
		// For example, "1" or "card1" gives a new card, while "0", "2" or "" gives an old one. A
		// null "isnew" input throws here.
		if(isNewOrOldCard.endsWith("1")){
			isNew = true;
		}else{
			isNew = false;
		}
		
		String firstGridValue = actionParams.get(FIRST_GRID_VALUE);
		String secondGridValue = actionParams.get(SECOND_GRID_VALUE);
		String thirdGridValue = actionParams.get(THIRD_GRID_VALUE);
		
		if(isNew){
			// With a new card, the values "AB", "CD", "EF" pass, while "A", "CD", "EF" shows the
			// error and stops without chaining.
			if(firstGridValue.length() != 2 || secondGridValue.length() != 2 || thirdGridValue.length() != 2 ){
				String invalidGridForNewMessage = contextAsActivity().getString(resolver.getStringValue("invalid_grid_for_new"));
				MessageDialog errorMessageScreen = new MessageDialog("Error:", Toast.LENGTH_LONG, invalidGridForNewMessage);		
				errorMessageScreen.show(contextAsActivity());
				
				return;
			}
		}
		
		else if(firstGridValue.length() != 1 || secondGridValue.length() != 1 || thirdGridValue.length() != 1 ){
			String invalidGridForOldMessage = contextAsActivity().getString(resolver.getStringValue("invalid_grid_for_old"));
			MessageDialog errorMessageScreen = new MessageDialog("Error:", Toast.LENGTH_LONG, invalidGridForOldMessage);		
			errorMessageScreen.show(contextAsActivity());		
			return;
		}
		
        if (actionParams.containsKey(ACTION_AFTER_VALIDATION)){
        	// This key's value itself is parsed as the next action id, so it must be numeric.
        	int nextActionId = Integer.parseInt(actionParams.get(ACTION_AFTER_VALIDATION));
		    Action action = getMClientApplication().getActionInstance(nextActionId);
		    action.setActionParams(actionParams);
		    action.execute(getExecutionContext());
		}
}
}
