/*
 * Records the current activity's intent action, and the layout name of its bound layout, on the
 * DoTxAction as the transaction screen. It never requests a short circuit, so the processors after
 * it still run.
 */
package com.velviria.mclient.ow.serviceengine.transaction;

import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.ow.action.DoTxAction;
import com.velviria.mclient.util.AppConstantsResolver;

import java.util.Map;

/**
 * SetTxHomeScreenProcessor remembers the current screen as the transaction home screen.
 */
public class SetTxHomeScreenProcessor extends AttributeProcessor {

	@Override
    public void processAttributes(Map<String, String> actionParams, DoTxAction action) {
		MClientActivity activity = (MClientActivity) action.getExecutionContext();
        action.setTxScreenIntent(activity.getIntent().getAction());
        AppConstantsResolver resolver = activity.getMClientApplication().getConstantResolver();
        // The layout name is resolved from the bound layout through the application's constant
        // resolver.
        action.setTxScreenViewBundle(resolver.getLayoutName(activity.getBoundLayout()));
    }
	
	@Override
	protected String getAttribute() {
		return "SetTxHomeScreen";
	}
}
