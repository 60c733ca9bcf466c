/*
 * Queues instrument removal and then content removal, giving each action this chainer's parameters
 * through the add override. ActionChainer then runs them.
 */
package com.velviria.mclient.ow.action;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.action.ActionChainer;
import com.velviria.mclient.action.RemoveContentAction;

public class RemoveInstrumentChainer extends ActionChainer {

	@Override
	public void doExecute() {
		add(new RemoveInstrumentAction());
		add(new RemoveContentAction());
		super.doExecute();
	}

	@Override
	public ActionChainer add(Action action) {
		action.setActionParams(actionParams);
		return super.add(action);
	}
}
