/*
 * Delegate that has the ApplicationWeaver bind events to the menu items after the base class
 * inflates an options or context menu.
 */
package com.velviria.mclient.activity;

import android.view.ContextMenu;
import android.view.Menu;
import android.view.View;

import com.velviria.mclient.ApplicationWeaver;

public class ContentAwareActivityDelegate extends ActivityDelegate {

    ContentAwareActivityDelegate(MClientActivity activity) {
        super(activity);
    }

    @Override
    boolean onCreateOptionsMenu(Menu menu) {
        ApplicationWeaver crossCuttingHandler = this.getApplicationWeaver();
        boolean status = super.onCreateOptionsMenu(menu);
        // Options menu events are bound only when a menu was inflated, while context menu events
        // are bound by view id every time.
        if (status) {
            crossCuttingHandler.applyMenuEventBindings(activity, menu);
        }
        return status;
    }

    @Override
    void onCreateContextMenu(ContextMenu menu, View v,
            ContextMenu.ContextMenuInfo menuInfo) {
        ApplicationWeaver crossCuttingHandler = getApplicationWeaver();
        super.onCreateContextMenu(menu, v, menuInfo);
        crossCuttingHandler.applyMenuEventBindings(v.getId(), activity, menu);
    }
}
