/*
 * Runs as an action that either forwards to a transaction action or, after the inactivity timer
 * has logged the user out, unwinds the screens. When the logged-out flag is clear, the same
 * parameter map goes to DoTxAction. Otherwise the flag is reset and the current activity finishes.
 * The startup activity found on the activity stack then gets a one-shot onResume chain that
 * finishes it.
 */
package com.velviria.mclient.ow.logoff;

import android.app.Activity;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.action.ActionChainer;
import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.core.StartupScreenInfo;
import com.velviria.mclient.ow.action.DoTxAction;

import java.util.Iterator;
import java.util.List;

public class LogOffDecorator extends Action {
	@Override
	protected void doExecute() {

		final LoginAwareApplication application = (LoginAwareApplication) getMClientApplication();
		if (!application.hasLoggedOut()) {
			// Written into the shared map, so both DoTxAction and the caller see NextActionId set
			// to 3.
			actionParams.put("NextActionId", "3");
			final DoTxAction vanillaAction = new DoTxAction();
			vanillaAction.setActionParams(actionParams);
			vanillaAction.execute(getExecutionContext());
		} else {
			application.resetLogoutState();
			final Activity context = contextAsActivity();
			final StartupScreenInfo startupInfo = (StartupScreenInfo) AndroidSQLiteHelper
					.getInstance().selectSingle(StartupScreenInfo.class);
			contextAsActivity().finish();
			final String intentName = context.getIntent().getAction();
			// Nothing is bound when the finishing activity is itself the startup screen; the
			// comparison ignores case.
			if (!intentName.equalsIgnoreCase(startupInfo.intentName)) {
				final String startupActivityClassName = getActivityClassName(startupInfo.intentName);
				final ActionChainer chainer = new ActionChainer();
				// The wiper runs first and replaces this onResume binding with a no-op, so the
				// finish fires only once.
				chainer.add(new ResumeEventWiperAction()).add(
						new LoginScreenFinishAction());
				getApplicationWeaver().defineLifeCycleActionBinding(
						startupActivityClassName, "onResume", chainer);
			}
		}
	}

	private String getActivityClassName(final String action) {
		final List<MClientActivity> activityStack = getMClientApplication().activityManager.getActivityStack();
		final Iterator<MClientActivity> iterator = activityStack.iterator();
		while (iterator.hasNext()) {
			final Activity activity = iterator.next();
			if (activity.getIntent().getAction().equals(action)) {
				return activity.getComponentName().getClassName();
			}
		}
		return null;
	}

	private class LoginScreenFinishAction extends Action {

		@Override
		protected void doExecute() {
			contextAsActivity().finish();
		}
	}
}
