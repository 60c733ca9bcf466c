/*
 * Stops a transaction when the server session is not active. It shows a login-required dialog and
 * reports a short circuit, so the remaining attribute processors are skipped. Clicking the dialog
 * dismisses it and opens the login screen named by the stored intent and layout strings.
 */
package com.velviria.mclient.ow.serviceengine.transaction;

import android.view.View;

import com.velviria.icici.bank.imobile.R;
import com.velviria.mclient.action.ShowScreenAction;
import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.core.MessageDialog;
import com.velviria.mclient.core.MessageDialogClickListener;
import com.velviria.mclient.ow.action.DoTxAction;

import java.util.Map;

/**
 * CheckForLoginAttributeProcessor class will check for user logged in or not
 * if user not logged in, then show dialog box to login.
 */
public class CheckForLoginAttributeProcessor extends AttributeProcessor {
	
	/**
	 * Set by each processAttributes call and read back through isShortCircuitRequired by the base
	 * process method.
	 */
	private boolean shortCircuit = false;
	/**
	 * Filled only when the session is inactive. The dialog listener reads these fields when
	 * clicked, so it uses the values from the latest check.
	 */
	private String loginIntent;
	private String loginLayout;
	
	@Override
	protected String getAttribute() {
		return "CheckForLogin";
	}
	
	@Override
	public boolean isShortCircuitRequired() {
		return shortCircuit;
	}

	@Override
	protected void processAttributes(Map<String, String> actionParams, DoTxAction action) {
		// Cleared first so that an earlier failed check does not stop a later run with an active
		// session.
		shortCircuit = false;
		MClientActivity activity = (MClientActivity) action.getExecutionContext();
		MClientApplication application = activity.getMClientApplication();
		if(!application.getServerCommunicator().isSessionActive()) {
			loginIntent = application.getString(R.string.LoginScreenIntent);
			loginLayout = application.getString(R.string.LoginScreenLayout);
			String logoutMessage = application.getString(R.string.TxLoginReqMessage);
			MessageDialog dialog = new MessageDialog(null, 1, logoutMessage, new LoginCheckDialogListener());
			dialog.setSeverity(2);
			dialog.show(activity);
			// Set right after the dialog is shown, so the caller stops processing while the dialog
			// is up.
			shortCircuit = true;
		}
	}
	
	/**
	 * LoginCheckDialogListener dismisses the popup and shows the login screen.
	 */
	class LoginCheckDialogListener extends MessageDialogClickListener {

		@Override
		public void onClick(View v) {
			// The view's context is cast to MClientActivity to dismiss the dialog and is also used
			// to run the screen action.
			getMessageDialog().dismissDialog((MClientActivity)v.getContext());
			ShowScreenAction action = new ShowScreenAction(loginIntent, loginLayout);
			action.execute(v.getContext());
		}
	}
}
