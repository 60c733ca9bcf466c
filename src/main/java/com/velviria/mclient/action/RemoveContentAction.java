package com.velviria.mclient.action;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.content.Content;

/**
 * This class is a subclass of DBCleaner action used to remove content. The
 * class after removing the content executes the action whose id is given by
 * <i>AfterRemoveActionId</i>.
 * 
 */
public class RemoveContentAction extends DBCleanerAction {
	
	@Override
	public void doExecute() {
		super.doExecute();
		// "AfterRemoveActionId" is required and numeric; if missing, parseInt throws
		// NumberFormatException after the removal has already run.
		String actionID = (String) actionParams.get("AfterRemoveActionId");
		
		Action action = getMClientApplication().getActionInstance(Integer.parseInt(actionID));
		// The follow-up action receives this action's parameter map.
		action.setActionParams(actionParams);
		action.execute(getExecutionContext());
	}
	
	protected String[] createCriteria() {
		//create the criteria string array
		return new String[]{"type","id"};
	}
	protected BindObject createRemovable(String key, String value) {
		return new Content(key, value);
	}
}
