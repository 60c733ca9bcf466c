package com.velviria.mclient.activity.input;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.velviria.mclient.activity.MClientActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * User input collection functionality for client app.
 *
 */
public class UserInputCollector {
    /**
     * Scratch list filled for one layout and cleared after it, so one instance must not collect
     * two layouts at once.
     */
    private List<View> leafViews = new ArrayList<View>();

    public UserInputCollector() {
        super();
    }

    /**
     * Collects user inputs from the layouts of all activities in the given list.
     * @param layers the activity layers list.
     * @return the user inputs map.
     */
    public Map<String, String> collectUserInputFor(List<MClientActivity> layers) {
        // Carries over between iterations. An activity whose extras lack ViewBundle reuses the
        // previous layout id, or -1 when it is the first.
        int childViewLayoutID = -1;

        Map<String, String> userMenuInputs = new HashMap<String, String>();

        Iterator<MClientActivity> itr = layers.iterator();
        while (itr.hasNext()) {
            MClientActivity mclientActivity = itr.next();
            Bundle intentExtras = mclientActivity.getIntent().getExtras();

            /* special case for launcher root view */
            if (intentExtras != null) {
                if (intentExtras.containsKey("ViewBundle")) {
                    /* get child view layer to indicate
                     * which layout information to read */
                    childViewLayoutID = (Integer) (intentExtras.get("ViewBundle"));
                }
            }
            else {
                // Activities with no extras at all read the launcher layout.
                childViewLayoutID = mclientActivity.getApplicationWeaver()
                    .getLauncherActivityLayoutID();
            }

            int rootLayoutID =
                mclientActivity.getMClientApplication().resolveTopViewID(childViewLayoutID);
            ViewGroup parentViewGroup =
                (ViewGroup) mclientActivity.findViewById(rootLayoutID);

            /* get user inputs from one layout */
            Map<String, String> singleLayoutInputs =
                collectUserInputFor(mclientActivity, parentViewGroup);

            // On duplicate keys, later layers overwrite earlier ones.
            userMenuInputs.putAll(singleLayoutInputs);
        }

        return userMenuInputs;
    }

    private Map<String, String> collectUserInputFor(Activity source,
                                             ViewGroup parentViewGroup) {

        getChildrenOf(parentViewGroup, source);

        MClientActivity mClientActivity = (MClientActivity) source;
        Map<String, String> layoutInputs = new HashMap<String, String>();

        for (int i = 0; i < leafViews.size(); i++) {
            View v = leafViews.get(i);
            // Every descendant, groups included, is passed on with the same result map.
            mClientActivity.getApplicationWeaver().getInputFor(v, layoutInputs);
        }

        // Clearing keeps one layout's views out of the next collection.
        leafViews.clear();
        return layoutInputs;

    }

    /**
     * Retrieves all view hierarchy.
     *
     * @param viewGroup View group to traverse
     * @param activity mClientActivity parameter
     */
    private void getChildrenOf(ViewGroup viewGroup, Activity activity) {

        // Depth-first pre-order, so a group is listed before its own children.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);

            leafViews.add(child);

            if (child instanceof ViewGroup) {
                getChildrenOf((ViewGroup) child, activity);
            }
        }
    }
}
