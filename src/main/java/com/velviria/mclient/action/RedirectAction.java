package com.velviria.mclient.action;

import android.view.View;

import com.velviria.mclient.activity.MClientActivity;

import java.util.Map;

/**
 * Copies the action parameters stored in the root view's tag into this
 * action's parameters.
 */
public class RedirectAction extends Action {
    @Override
    protected void doExecute() {
        MClientActivity activity = contextAsActivity();
        View rootView = activity.findViewById(activity.getRootViewID());
        // The root view's tag must be a Map; entries of its "actionParams" overwrite same-named
        // params, and a missing entry changes nothing.
        Map<String, String> dynamicActionParams = (Map) ((Map<String, Object>) rootView.getTag())
                .get("actionParams");
        if (dynamicActionParams != null) {
            actionParams.putAll(dynamicActionParams);
        }
    }
}
