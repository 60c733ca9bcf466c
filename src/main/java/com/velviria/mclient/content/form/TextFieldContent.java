/*
 * Puts a label and an initial value into a text field layout.
 */
package com.velviria.mclient.content.form;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velviria.mclient.codec.TyLVSequence;
import com.velviria.mclient.content.WidgetContent;

public class TextFieldContent implements WidgetContent {

	private static final long serialVersionUID = 1L;
	@TyLVSequence(sequence = 1)
	public String label;
	@TyLVSequence(sequence = 2)
	public String text;

	public void bindLayout(View rootContentView, String layoutName) {
		// The root must be a LinearLayout with the label TextView first and the EditText second;
		// any other child order fails at the casts.
		LinearLayout linearLayout = (LinearLayout)rootContentView;
		TextView textView = (TextView)linearLayout.getChildAt(0);
		textView.setText(this.label);
		EditText editText = (EditText)linearLayout.getChildAt(1);
		editText.setText(this.text);
	}

	public int getChildCount() {
		return 0;
	}

	/**
	 * Always throws, since a text field reports zero children and has none to build.
	 */
	public View nextView(Activity activity, View rootView, int itemIndex) {
		throw new UnsupportedOperationException("A text field does not contain other widgets.");
	}
}
