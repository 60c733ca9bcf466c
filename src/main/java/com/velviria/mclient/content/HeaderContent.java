/*
 * A screen-title widget whose single encoded field, title, is written into the root view, which
 * must be a TextView; it never holds child widgets.
 */
package com.velviria.mclient.content;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.velviria.mclient.codec.TyLVSequence;

/**
 * Widget for the title header of a screen (widget type 9).
 */
public class HeaderContent implements WidgetContent {

	private static final long serialVersionUID = 1L;
	@TyLVSequence(sequence = 1)
	public String title;

	public void bindLayout(View rootContentView, String layoutName) {
		((TextView) rootContentView).setText(this.title);
	}

	public int getChildCount() {
		return 0;
	}

	/**
	 * Callers that respect the child count of zero never reach this; any call throws.
	 */
	public View nextView(Activity activity, View rootView, int itemIndex) {
		throw new UnsupportedOperationException("A header does not contain other widgets.");
	}
}
