/*
 * Non-transaction context that resumes from the first stored NonTxState row, if any, and does no
 * cleanup.
 */
package com.velviria.mclient.ow.serviceengine;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.core.TechnicalException;
import com.velviria.mclient.ow.bindobjects.NonTxState;

import java.util.List;

public class MbankingNonTxContext extends Context {

	@Override
	public void cleanUp() {

	}

	@Override
	public State findPersistedState() {
		State stateObject = null;
		// Only the first row is used; a null or empty result gives null, so Context falls back to
		// the Service Id.
		List<BindObject> state = (List<BindObject>) AndroidSQLiteHelper.getInstance().selectAll(
				NonTxState.class);
		if (state != null && state.size() > 0) {
			String stateClassName = ((NonTxState) state.get(0)).className;
			try {
				// The stored class name needs a public no-argument constructor; any reflection
				// failure is rethrown wrapped in TechnicalException.
				stateObject = (State) Class.forName(stateClassName).newInstance();
				actionParams.put("Server Action Name", ((NonTxState) state.get(0)).serverActionName);
			} catch (Exception e) {
				throw new TechnicalException(e);
			}
		}
		return stateObject;
	}
}
