/*
 * Merges the actionParams map from a linear layout's tag into the inputs, but only when the
 * layout's resolved ID name contains _root.
 */
package com.velviria.mclient.activity.input;

import android.view.View;

import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.core.TechnicalException;
import com.velviria.mclient.util.AppConstantsResolver;

import java.util.Map;

/**
 *
 * LinearLayouts input collector.
 *
 */
public class LinearLayoutInputCollector implements InputCollector {

    public void collectInput(View view, Map<String, String> userInputs) {
        int viewID = view.getId();
        MClientActivity mClientActivity = (MClientActivity) view.getContext();
        AppConstantsResolver constantResolver =
            mClientActivity.getMClientApplication().getConstantResolver();
        String viewIDName = "";

        // If the resolver throws TechnicalException the name stays empty, so the _root check fails
        // and the layout adds nothing.
        try {
            viewIDName = constantResolver.getIdName(viewID);
        }
        catch (TechnicalException e) {
        }

        if (viewIDName.indexOf("_root") != -1) {
            Map<String, String> lineItemParams =
                (Map<String, String>) ((Map<String, Object>) view.getTag()).
                    get("actionParams");

            // A _root layout without actionParams adds no entries.
            if (lineItemParams != null) {
                userInputs.putAll(lineItemParams);
            }
        }
    }
}
