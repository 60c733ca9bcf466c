/*
 * Feeds LayoutSourceAdapter children to a ListView, whose rows need AbsListView.LayoutParams, by
 * copying each child's width and height into that type.
 */
package com.velviria.mclient.content;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.velviria.mclient.activity.MClientActivity;

public class ListViewLayoutSourceAdapter extends LayoutSourceAdapter {

	public ListViewLayoutSourceAdapter(int sourceResID, MClientActivity context) {
		super(sourceResID, context);
	}

	@Override
	protected ViewGroup.LayoutParams getLayoutParams(View v) {
		// oldLp must be non-null, as the copy constructor reads its width and height.
		ViewGroup.LayoutParams oldLp = v.getLayoutParams();
		AbsListView.LayoutParams newLp = new AbsListView.LayoutParams(oldLp);
		return newLp;
	}

}
