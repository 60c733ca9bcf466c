/*
 * Fills a label and a DatePicker from a date string. bindLayout splits the text and the format on
 * the same separator and matches the parts by position: a format piece starting with d gives the
 * day, one starting with m gives the month, and any other gives the year.
 */
package com.velviria.mclient.content.form;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.velviria.mclient.codec.TyLVSequence;
import com.velviria.mclient.content.WidgetContent;

public class DateFieldContent implements WidgetContent {

	private static final long serialVersionUID = 1L;

	@TyLVSequence(sequence = 1)
	public String label;
	@TyLVSequence(sequence = 2)
	public String format = "dd/MM/yyyy";
	@TyLVSequence(sequence = 3)
	public String separator = "/";
	@TyLVSequence(sequence = 4)
	public String text;

	
	/**
	 * Splits the text and the format by the separator and sets the
	 * day, month and year on the date picker.
	 */
	public void bindLayout(View rootContentView, String layoutName) {
		ViewGroup viewGroup = (ViewGroup)rootContentView;
		TextView dateFieldLabel = (TextView)viewGroup.getChildAt(0);
		dateFieldLabel.setText(this.label);
		int day = 0, month = 0, year = 0;
		DatePicker datePicker = (DatePicker)viewGroup.getChildAt(1);
		// String.split treats the separator as a regular expression, and the text must have no
		// more parts than the format.
		String[] dateComponents = this.text.split(this.separator);
		// Lowercasing lets MM pass the m test, so with the default format the text 4/11/30 gives
		// day 4, month 11 and year 30.
		String[] dateFormatComponents = this.format.toLowerCase().split(this.separator);
		int componentValue;
		for (int i = 0; i < dateComponents.length; i++) {
			// Each part must be a plain integer, or parseInt throws NumberFormatException.
			componentValue = Integer.parseInt(dateComponents[i]);
			if (dateFormatComponents[i].startsWith("d")) {
				day = componentValue;
			} else if (dateFormatComponents[i].startsWith("m")) {
				month = componentValue;
			} else {
				year = componentValue;
			}
			datePicker.updateDate(year, month, day);
		}
	}

	public int getChildCount() {
		return 0;
	}

	public View nextView(Activity activity, View rootView, int itemIndex) {
		throw new UnsupportedOperationException("A Date field does not contain other widgets.");
	}
}
