/*
 * Records checked check boxes under a key made of the widget name of the box's grandparent plus
 * _ID.
 */
package com.velviria.mclient.activity.input;

import android.view.View;
import android.widget.CheckBox;

import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.util.AppConstantsResolver;

import java.util.Map;

/**
 *
 * CheckBoxes input reader.
 *
 */
public class CheckBoxInputCollector extends FormBasedInputCollector {
    private static final String INPUT_KEY_SUFFIX = "_ID";

    public void collectInput(View target,Map<String, String> userInputs) {

        CheckBox chkBox = ((CheckBox) target);
        String checkBoxID;

        if (chkBox.isChecked()) {

            // The box ID comes from the application's constant resolver; if that throws for any
            // reason, the box's tag string is used instead.
            try{ 
              MClientActivity activity = (MClientActivity)target.getContext();
              AppConstantsResolver constantResolver = activity.getMClientApplication().getConstantResolver();
              checkBoxID=constantResolver.getIdName(chkBox.getId());
            } catch (Exception e){
              checkBoxID = chkBox.getTag().toString() ;
            }

            String widgetName = getViewName((View) target.getParent().getParent());
            // Several checked boxes in one widget are joined with commas: boxes a then b in widget
            // opts give opts_ID = a,b; unchecked boxes add nothing.
            if (userInputs.containsKey(widgetName + INPUT_KEY_SUFFIX)) {
                userInputs.put(widgetName + INPUT_KEY_SUFFIX, userInputs.get
                    (widgetName + INPUT_KEY_SUFFIX) + "," + checkBoxID);
            }
            else {
                userInputs.put(widgetName + INPUT_KEY_SUFFIX, checkBoxID);
            }
        }
    }
}
