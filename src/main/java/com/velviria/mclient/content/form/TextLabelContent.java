/*
 * Sets a label's text and tags the label with the action parameters decoded with it.
 */
package com.velviria.mclient.content.form;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.velviria.mclient.codec.TyLVSequence;
import com.velviria.mclient.content.WidgetContent;
import com.velviria.mclient.util.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * Widget for label added into the form.
 */
public class TextLabelContent implements WidgetContent {

	private static final long serialVersionUID = 1L;
	@TyLVSequence(sequence = 1)
	public String label;
	/**
	 * Action parameter map.
	 */
	@TyLVSequence(sequence = 2)
	public Map<String, String> actionParams = new HashMap<String, String>();

	
	public void bindLayout(View rootContentView, String layoutName) {
		TextView label = (TextView)rootContentView;
		label.setText(this.label);
		// The tag built from actionParams replaces any tag the layout set. The map starts empty
		// rather than null, so a label decoded without parameters still gets a tag.
		label.setTag(Util.createTag(this.actionParams));
	}

	public int getChildCount() {
		return 0;
	}

	/**
	 * Always throws, matching the zero child count.
	 */
	public View nextView(Activity activity, View rootView, int itemIndex) {
		throw new UnsupportedOperationException("A text label does not contain other widgets.");
	}
}
