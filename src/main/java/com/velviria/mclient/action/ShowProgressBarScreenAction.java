package com.velviria.mclient.action;

import android.view.View;

import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.util.Util;

/**
 * ShowProgressBarScreenAction set Thread.sleep for 5 seconds.ShowProgressBarScreenAction 
 * check screen action parameter is exist "Next scren id". If it is exist then it will automatically show next screen if is not exist then it will show
 * progress bar screen .
 * 
 */
public class ShowProgressBarScreenAction extends ProgressBarAction{

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		MClientActivity activity = (MClientActivity) contextAsActivity();
        // Without "Next Screen Id" the screen stays hidden during the wait and is shown again in
        // onExecutionSuccess.
        if (actionParams != null && !actionParams.containsKey("Next Screen Id")) {
            View rootView = activity.findViewById(activity.getRootViewID());
            rootView.setVisibility(View.INVISIBLE);
            rootView.invalidate();
		}
	}

	@Override
	protected void doProgressExecute() throws Exception {
		// Blocks the background thread for five seconds; an interruption is stored as the
		// execution exception.
		Thread.sleep(5000);
		if(actionParams != null && actionParams.containsKey("Next Screen Id")){
			// Spaces are stripped, so "Home Page" targets "HomePage"; this changes this action's
			// own params.
			actionParams.put("Screen Id", actionParams.get("Next Screen Id").replaceAll(" ", ""));
			Util.addIntentAndLayoutParams(actionParams);
			ShowScreenAction showScreenAction = new ShowScreenAction();
			showScreenAction.setActionParams(actionParams);
			// Starts the next screen from the background thread, not the UI thread.
			showScreenAction.execute(getExecutionContext());
		}
	}

	
	@Override
	protected void onExecutionSuccess() {
		super.onExecutionSuccess();
		if(actionParams != null && !actionParams.containsKey("Next Screen Id")){
			MClientActivity activity = (MClientActivity) contextAsActivity();
			View rootView = activity.findViewById(activity.getRootViewID());
			rootView.setVisibility(View.VISIBLE);
		}
	}
	

}
