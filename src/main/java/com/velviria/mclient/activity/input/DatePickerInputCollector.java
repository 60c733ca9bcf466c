/*
 * Reads a DatePicker's day, month and year as one zero-padded, slash-separated string and stores
 * it in the inputs map under the name taken from the picker's parent view.
 */
package com.velviria.mclient.activity.input;

import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import java.util.Map;

/**
 *
 * DatePickers input reader: the date as DateFieldContent's default format, dd/MM/yyyy.
 *
 */
public class DatePickerInputCollector extends FormBasedInputCollector {

    public void collectInput(View target, Map<String, String> userInputs) {

        DatePicker datePicker = (DatePicker) target;
        String inputValue = String.format("%02d/%02d/%04d", datePicker.getDayOfMonth(),
                datePicker.getMonth(), datePicker.getYear());
        String viewName = getViewName((ViewGroup) target.getParent());
        // With no name from the parent, the value is dropped and the map is left unchanged.
        if (viewName != null) {
            userInputs.put(viewName, inputValue);
        }
    }
}
