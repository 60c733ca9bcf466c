/*
 * Adapts an EventExecuter to the Action type for menu items: on execution it builds an event
 * source from the fixed menu item index, the current activity and this action's parameters.
 */
package com.velviria.mclient.action.event;

import com.velviria.mclient.action.Action;

public class MenuEventExecutionAction extends Action {
	EventExecuter eventExecuter;
	int menuItemIndex;
	
	public MenuEventExecutionAction (EventExecuter eventExecuter,int menuIndex){
		this.eventExecuter = eventExecuter;
		this.menuItemIndex = menuIndex;
	}

	@Override
	public void doExecute() {
		// actionParams is the inherited field, so whatever parameters were set on this action
		// reach the executor.
		EventSource eventSource = new EventSource(this.menuItemIndex,
				contextAsActivity(),actionParams);
		this.eventExecuter.executeEvent(eventSource);		
	}
}
