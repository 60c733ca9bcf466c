/*
 * Forwards context menu creation for any view to its hosting MClientActivity, so menu contents are
 * built in the activity; the view's context must be that activity type or the cast fails.
 */
package com.velviria.mclient.action.event;

import android.view.ContextMenu;
import android.view.View;

import com.velviria.mclient.activity.MClientActivity;

public class ContextMenuEventListener implements View.OnCreateContextMenuListener{
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) {
		MClientActivity activity = (MClientActivity)v.getContext();		
		activity.onCreateContextMenu(menu, v, menuInfo);
	}
}
