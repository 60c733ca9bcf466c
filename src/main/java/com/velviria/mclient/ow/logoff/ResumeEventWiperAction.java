/*
 * Replaces the current activity's onResume binding with a NullAction, so one-shot resume chains
 * that end with it run only once.
 */
package com.velviria.mclient.ow.logoff;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.action.NullAction;

class ResumeEventWiperAction extends Action {

	@Override
	protected void doExecute() {
		final String className = contextAsActivity().getComponentName()
				.getClassName();
		getApplicationWeaver().defineLifeCycleActionBinding(className,
				"onResume", new NullAction());
	}
}
