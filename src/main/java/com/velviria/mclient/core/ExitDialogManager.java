/*
 * Builds a yes/no confirmation dialog whose texts come from initialize. Yes exits the application
 * through the application's activity manager, and no dismisses the dialog and deregisters this
 * manager.
 */
package com.velviria.mclient.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.velviria.mclient.activity.MClientActivity;

public class ExitDialogManager extends DialogManager {
	
	private String exitMessage;
	private String yesButtonText;
	private String noButtonText;
	
	@Override
	public int getID() {
		return 4;
	}
	
	@Override
	public Dialog createDialog(MClientActivity context) {
		AlertDialog.Builder dBuilder = new AlertDialog.Builder(context);
		dBuilder.setMessage(exitMessage);
		DialogOnClickListener clickListener = new DialogOnClickListener();
		dBuilder.setPositiveButton(yesButtonText, clickListener);
		dBuilder.setNegativeButton(noButtonText, clickListener);
		Dialog dialog = dBuilder.create();
		// The owner activity is how the click listener gets back to the activity, since the
		// listener holds no reference to it.
		dialog.setOwnerActivity(context);
		return dialog;
	}

	@Override
	public void onDestroy() {
	}
	
	@Override
	public void updateDialog(Object... dialogParameters) {
	}
	
	@Override
	public void initialize(Object... initParams) {
		// Expects the message, the yes-button text and the no-button text, in that order; it must
		// run before createDialog or the dialog shows null texts.
		exitMessage = (String)initParams[0];		
		yesButtonText = (String)initParams[1];
		noButtonText = (String)initParams[2];	
	}
	
	private class DialogOnClickListener implements DialogInterface.OnClickListener {
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			AlertDialog alertDialog = (AlertDialog)dialog;
			MClientActivity actionContext =  (MClientActivity)alertDialog.getOwnerActivity();
			
			switch(which){
			
			case DialogInterface.BUTTON_POSITIVE:
				actionContext.getMClientApplication().activityManager.exitApplication();
				break;
			case DialogInterface.BUTTON_NEGATIVE:
				// Uses the outer instance, so the manager that was registered is the one
				// deregistered.
				ExitDialogManager.this.dismissDialog(actionContext);				
				break;
			}
		}
	}
}
