package com.velviria.mclient.action;

import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.activity.MClientApplication;

/**
 * Show the screen from backstack represented by the current intent name.
 * 
 *
 */
public class ShowScreenFromStack extends Action {

	private String intentName;

	public ShowScreenFromStack(String intentName) {
		this.intentName = intentName;
	}

	public ShowScreenFromStack (){
		
	}
	
	@Override
	public void doExecute() {
		// The context must be an MClientActivity.
		MClientActivity currentActivity = (MClientActivity) contextAsActivity();
		MClientApplication application = getMClientApplication();
		//Move the activity, to the front of current backstack, if same activity is found in back stack.
		application.activityManager.moveActivityToFront(
				intentName.replaceAll(" ", ""));
		//If the current screen is not cachable, then finish the screen.
		if (!currentActivity.isCachable()) {
			currentActivity.finish();
		}
	}
	@Override
	protected void initFromActionParams() {
		// The name is not stripped here; doExecute removes spaces at use, and a missing "Intent"
		// makes it throw NullPointerException.
		this.intentName = (String) actionParams.get("Intent");
	}	
}
