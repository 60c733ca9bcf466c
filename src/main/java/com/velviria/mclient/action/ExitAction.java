/*
 * Asks the user to confirm leaving the app. doExecute shows a MessageDialog with the exit message,
 * and ExitClickListener dismisses it and exits the application only when the left button was
 * clicked. The message comes from the ExitMessage action parameter, a constructor argument or the
 * default text.
 */
package com.velviria.mclient.action;

import android.app.Application;
import android.view.View;

import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.core.MessageDialog;
import com.velviria.mclient.core.MessageDialogClickListener;
import com.velviria.mclient.util.AppConstantsResolver;

public class ExitAction extends Action {
	private static final String EXIT_MESSAGE = "ExitMessage";
	/** The exit message. */
	String exitMessage = "Do You Want To Exit The Application?";

	public ExitAction() {
	}

	public ExitAction(String message, String leftButtonText, String rightButtonText) {
		this.exitMessage = message;

	}

	public void doExecute() {
		Application app = this.getMClientApplication();
		AppConstantsResolver resolver = this.getConstantsResolver();
		// A null message, for instance after parameters without ExitMessage, falls back to the
		// ExitMessage string resource.
		exitMessage = (exitMessage == null ? app.getString(resolver.getStringValue(EXIT_MESSAGE)) : exitMessage);
		MessageDialog messageDialog = new MessageDialog(null,
				3, exitMessage, new ExitClickListener());

		messageDialog.show(this.contextAsActivity());

	}
	@Override
	protected void initFromActionParams() {

	    // Overwrites the default or constructor message; a missing key sets null, which doExecute
	    // then resolves.
	    exitMessage = actionParams.get(EXIT_MESSAGE);

	}

	/**
	 * Dismisses the exit dialog and exits the application when the left button was clicked.
	 */
	private class ExitClickListener extends MessageDialogClickListener {

		@Override
		public void onClick(final View v) {

			MClientActivity activity = (MClientActivity)v.getContext();

			MessageDialog messageDialog=getMessageDialog();
			messageDialog.dismissDialog(activity);
			if (v.getId() == messageDialog.getLeftButtonID()) {
				
				activity.getMClientApplication().activityManager.exitApplication();

			}
		}
	}
}
