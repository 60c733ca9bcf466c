/*
 * Non-transaction context that resumes from the first stored NonTxState row and, on cleanup, may
 * discard the ServiceObject singleton.
 */
package com.velviria.mclient.ow.serviceengine;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.core.TechnicalException;
import com.velviria.mclient.ow.bindobjects.NonTxState;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxParameters;

import java.util.List;

public class NonTxContext extends Context {

	@Override
	public void cleanUp() {
		// The singleton is removed only when no transaction state type is recorded and retVal
		// equals SERVICE_EXECUTED_SUCCESSFULLY (1).
		if (TxParameters.getInstance().getTxStateType() == null
				&& retVal == SERVICE_EXECUTED_SUCCESSFULLY) {
			ServiceObject.removeInstance();
		}
	}

	@Override
	public State findPersistedState() {
		State stateObject = null;
		List<BindObject> state = (List<BindObject>) AndroidSQLiteHelper.getInstance().selectAll(
				NonTxState.class);
		if (state != null && state.size() > 0) {
			String stateClassName = ((NonTxState) state.get(0)).className;
			try {
				stateObject = (State) Class.forName(stateClassName).newInstance();
				// Restores the stored server action name under the same key as
				// ServiceInputConstants.SERVER_ACTION_NAME; actionParams must already be set.
				actionParams.put("Server Action Name", ((NonTxState) state.get(0)).serverActionName);

			} catch (Exception e) {
				throw new TechnicalException(e);
			}
		}
		return stateObject;
	}
}
