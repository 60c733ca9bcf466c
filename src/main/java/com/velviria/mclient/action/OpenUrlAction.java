/*
 * Opens a URL in whatever activity handles an ACTION_VIEW intent, and can then exit the whole
 * application. The url and close flag come either from a constructor or from initFromActionParams,
 * which also lets the superclass read the progress label.
 */
package com.velviria.mclient.action;

import android.content.Intent;
import android.net.Uri;

import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.activity.MClientApplication;

public class OpenUrlAction extends ProgressBarAction{
	
	
	private String url;
	private static final String URL = "URL";
	private String shouldCloseApp;
	private static final String SHOULD_CLOSE = "SHOULD_CLOSE";
	
	public OpenUrlAction(String progressMessage,String url,String shouldCloseApp){
		super(progressMessage);
		this.url = url;
		this.shouldCloseApp = shouldCloseApp;
	}

	public OpenUrlAction(String url, String shouldCloseApp) {
		this.url = url;
		this.shouldCloseApp = shouldCloseApp;
	}

	public OpenUrlAction() {
	}

	public void doProgressExecute() {
		MClientActivity activity = (MClientActivity)getExecutionContext();
		Intent myIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
		activity.startActivity(myIntent);
		// Only the exact lowercase string "true" closes the application; null, "TRUE" or any other
		// value leaves it running.
		if(shouldCloseApp!=null && shouldCloseApp.equals("true")){
			MClientApplication application = (MClientApplication)activity.getApplication();
			application.activityManager.exitApplication();
		}
	}
	
	
	@Override
	protected void initFromActionParams() {
		super.initFromActionParams();
		this.url = (String) actionParams.get(URL);
		this.shouldCloseApp = (String) actionParams.get(SHOULD_CLOSE);
	}

}
