/*
 * Shows a non-cancelable ProgressDialog whose title starts as the text from initialize and can
 * later be changed through updateDialog.
 */
package com.velviria.mclient.core;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.velviria.mclient.activity.MClientActivity;

public class ProgressDialogManager extends DialogManager {
	 
	private ProgressDialog progressDialog;
	private String initialMessage;
	
	@Override
	public int getID() {
		return 0;
	}
	
	@Override
	public Dialog createDialog(MClientActivity context) {
		// Builds a new dialog on each call and overwrites the reference that updateDialog uses.
		progressDialog = new ProgressDialog(context);
		progressDialog.setTitle(initialMessage);			
		progressDialog.setCancelable(false);
		return progressDialog;		
	}

	@Override
	public void updateDialog(Object... dialogParameters) {
		// Works only between createDialog and onDestroy, since progressDialog is null outside that
		// window; the new title is expected as the first parameter.
		String message = (String)dialogParameters[0];
		progressDialog.setTitle(message);		
	}

	@Override
	public void onDestroy() {
		progressDialog = null;
	}

	@Override
	public void initialize(Object... initParams) {
		initialMessage = (String)initParams[0];
	}
}
