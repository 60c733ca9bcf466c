package com.velviria.mclient.content.form;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.codec.TyLVSequence;
import com.velviria.mclient.content.WidgetContent;
import com.velviria.mclient.util.AppConstantsResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * Content for the SelectBox.
 * The select box can be a combo box or a multi select list.
 * A combo box will be a {@link RadioGroup} and the multi select
 * list will be a {@link CheckBox} list. The type variable is used
 * to identify the type.
 */
public class SelectBoxContent implements WidgetContent {

	private static final long serialVersionUID = 1L;
	/**
	 * If type is 1, the select box is a multi select
	 * box.
	 */
	private static final int MULTIPLE = 1;

	/**
	 * A null label keeps the text from the layout.
	 */
	@TyLVSequence(sequence = 1)
	public String label;
	/**
	 * Type of the select box. If type is {@link #MULTIPLE}, the select box
	 * is a check box list. Otherwise (default -1), it is a combo box
	 * (single select).
	 */
	@TyLVSequence(sequence = 2)
	public int type = -1;
	@TyLVSequence(sequence = 3)
	public List<SelectBoxItem> selectBoxItems = new ArrayList<SelectBoxItem>();
	/**
	 * Default text color.
	 */
	private int textColor;

	
	/**
	 * Sets the label, if any, resolves the text color and binds
	 * check boxes or radio buttons depending on the type.
	 */
	public void bindLayout(View rootContentView, String layoutName) {
		// Child 0 must be a TextView. Child 1 must be a LinearLayout when type is MULTIPLE, else a
		// RadioGroup. Any type other than 1 is single select.
		ViewGroup viewGroup = (ViewGroup)rootContentView;
		TextView textView = (TextView)viewGroup.getChildAt(0);
		if (this.label != null) {
			textView.setText(label);
		}
		MClientActivity activity = (MClientActivity)rootContentView.getContext();
		AppConstantsResolver constantsResolver = activity.getMClientApplication().getConstantResolver();
		// The color resource is looked up by name on every bind.
		int colorResID = constantsResolver.getColorValue("defaultSelectBoxColor");
		this.textColor = activity.getResources().getColor(colorResID);
		if (this.type == MULTIPLE) {
			this.bindCheckBoxes((LinearLayout)viewGroup.getChildAt(1));
		} else {
			this.bindRadioButtons((RadioGroup)viewGroup.getChildAt(1));
		}
	}

	public int getChildCount() {
		return 0;
	}
	
	public View nextView(Activity activity, View rootView, int itemIndex) {
		throw new UnsupportedOperationException("A select box cannot be used as a container.");
	}
	
	/**
	 * Binds the radio buttons with the layout.
	 * 
	 * @param radioGroup {@link RadioGroup} selected in the layout.
	 */
	private void bindRadioButtons(RadioGroup radioGroup) {
		// Cleared first so binding again does not duplicate options.
		radioGroup.removeAllViews();
		// With no default item the first option is checked; if several are marked default, the
		// last one wins.
		int selectedRadioButtonId = 0;
		RadioButton radioButton;
		SelectBoxItem item;
		for (int i = 0; i < selectBoxItems.size(); i++) {
			radioButton = new RadioButton(radioGroup.getContext());
			item = this.selectBoxItems.get(i);
			radioButton.setText(item.text);
			radioButton.setTextColor(this.textColor);
			// The id equals the list index so radioGroup.check can select by index.
			radioButton.setId(i);
			if (item.default_selected) {
				selectedRadioButtonId = i;
			}
			// The tag holds the option's id string, which identifies the chosen option.
			radioButton.setTag(item.id);
			radioGroup.addView(radioButton);
		}
		radioGroup.check(selectedRadioButtonId);
	}
	
	/**
	 * Binds the check boxes with the layout.
	 * @param checkBoxContainer layout holding the check boxes.
	 */
	private void bindCheckBoxes(LinearLayout checkBoxContainer) {
		// Cleared first so binding again does not duplicate options.
		checkBoxContainer.removeAllViews();
		CheckBox checkbox;
		SelectBoxItem item;
		for (int i = 0; i < selectBoxItems.size(); i++) {
			checkbox = new CheckBox(checkBoxContainer.getContext());
			item = this.selectBoxItems.get(i);
			checkbox.setText(item.text);
			checkbox.setTextColor(this.textColor);
			checkbox.setTag(item.id);
			// Unlike radio buttons, several check boxes may start checked.
			checkbox.setChecked(item.default_selected);
			checkBoxContainer.addView(checkbox);
		}
	}
}
