package com.velviria.mclient.action;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class ActionChainer. A composition class for action objects providing the capability
 * to run complex action involving many other action objects. Provides an {@link #add(Action) }
 * api for adding actions to the chain. The chain stops at the first action that fails.
 */
public class ActionChainer extends Action {

	/** The actions. */
	private List<Action> actions = new ArrayList<Action>();

	/**
	 * Adds an action to the chain.
	 *
	 * @param action the action
	 * @return the action chainer
	 */
	public ActionChainer add(Action action) {
		actions.add(action);	
		return this;
	}

	/**
	 * Creates a chain starting with the given action.
	 *
	 * @param action the action
	 * @return the action chainer
	 */
	public static ActionChainer create(Action action) {
		return new ActionChainer().add(action);
	}

	@Override
	protected void doExecute() {
		try {
			// Actions run in insertion order on the chainer's context. Each one clears its own
			// context in safeExecute, and the loop stops at the first failure.
			for(int ii = 0; ii < actions.size(); ii++) 
			{
				Action action = actions.get(ii);
				boolean ok = action.safeExecute(this.getExecutionContext());
				
				if(!ok) {
					break;
				}
	
			}
			
		} finally {
			// Clears the chainer's own context even if an action throws.
			setExecutionContext(null);
		}
	}

}
