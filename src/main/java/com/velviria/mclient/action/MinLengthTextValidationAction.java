package com.velviria.mclient.action;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.core.TechnicalException;

import java.util.Map;

/**
 * This class goes over all the widgets in a layout and validates whether text input widgets have
 * a minmum length if the min length tag has been specified in the layout 
 *
 */
public class MinLengthTextValidationAction extends Action{
	
	private static final String MIN_LENGTH_ERROR = "MinLengthError";
	
	/**
	 * check if the text length is less than the min length specified and if found throw an exception
	 */
	@Override
	public void doExecute() {
		MClientActivity activity = (MClientActivity) contextAsActivity();
		// get the parentView
		// loop through each child in the target view.
		ViewGroup rootView = (ViewGroup) activity.findViewById(activity.getRootViewID());
		
		// Only direct children of the root are checked, and each must carry a Map tag or this loop
		// throws.
		for (int childIndex = 0; childIndex < rootView.getChildCount(); childIndex++) {
			View child = rootView.getChildAt(childIndex);
			// get the min length tag
			Map<String, Object> tag = (Map) child.getTag();
			String value = (String) tag.get("minLength");
			// get the input Widget Name for the view
			String dispName = (String) tag.get("widgetName");
			if (value != null) {
				int minLength = Integer.parseInt(value);
				// A child with "minLength" must be a ViewGroup holding its label at index 0 and
				// its EditText at index 1.
				EditText textBox = (EditText) ((ViewGroup) child).getChildAt(1);
				TextView label = (TextView) ((ViewGroup) child).getChildAt(0);

				// Hidden or non-focusable fields are skipped.
				if (child.getVisibility() == View.VISIBLE && textBox.isFocusable()) {
					if (textBox.getText().length() < minLength) {
						// Stops at the first short field, so focus and message refer to it alone;
						// for widgetName "pin" the screen message key is "pin_err".
						textBox.requestFocus();
						// get the error message from the global error for the
						//widget from the screen
						String errorMessage = (String) actionParams.get(dispName+ "_err");
						// if there is not error message defined in the screen
						//then use the default error message from the app constants
						if (errorMessage == null) {
								int configuredMessageResID = getConstantsResolver()
										.getStringValue(MIN_LENGTH_ERROR);
								// E.g. a default of "# is too short" with label "PIN" yields "PIN
								// is too short".
								errorMessage = getExecutionContext().getString(
										configuredMessageResID);
									// set the label text in the message. Here
									//the wild card is # and is replaced by the Label
									errorMessage = errorMessage.replaceAll("\\#",
											label.getText().toString());
						}
						// throw the new Exception
						throw new TechnicalException(errorMessage);
					}
				}
			}
		}
	}
}
