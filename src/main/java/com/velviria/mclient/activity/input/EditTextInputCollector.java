/*
 * Stores an edit text's current text in the inputs map under the widget name held in its parent's
 * tag, skipping fields whose parent has no name.
 */
package com.velviria.mclient.activity.input;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.Map;

/**
 *
 * EditTexts input reader.
 *
 */
public class EditTextInputCollector extends FormBasedInputCollector {
    
    public EditTextInputCollector() {
        super();
    }

    public void collectInput(View target, Map<String, String> userInputs) {

        String inputValue = ((EditText) target).getText().toString();
        ViewGroup parent = (ViewGroup) target.getParent();

        String viewName = getViewName(parent);
        if (viewName != null) {
            userInputs.put(viewName, inputValue);
        }
    }
}
