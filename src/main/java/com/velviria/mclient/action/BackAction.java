/*
 * Goes back one screen. When the activity stack holds more than two entries, the second-to-last is
 * brought to the front by its intent action with spaces removed. The current activity is then
 * finished unless it is cachable.
 */
package com.velviria.mclient.action;

import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.activity.MClientApplication;

import java.util.List;

/**
 * The Class BackAction.
 */
public class BackAction extends Action{

	private String intentName;

	
	@Override
	public void doExecute() {
		
		MClientActivity activity = contextAsActivity();
		
		MClientApplication app = getMClientApplication();
		
		List<MClientActivity> stackCopy = app.activityManager.getActivityStack();
		
		if(stackCopy.size() > 2)
		{	
			MClientActivity target = stackCopy.get(stackCopy.size() - 2);
			intentName = target.getIntent().getAction();
			intentName=intentName.replaceAll(" ", "");
			
			app.activityManager.moveActivityToFront(intentName);
					
		}
		if(activity.isCachable() == false) 
		{
			activity.finish();
		}
	
	}

}
