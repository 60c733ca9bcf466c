/*
 * Reads the first checked button of a radio group, storing its text under the group's ID name and
 * its tag under that name plus _ID.
 */
package com.velviria.mclient.activity.input;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.util.AppConstantsResolver;

import java.util.Map;

/**
 *
 * Input collector for radio buttons.
 *
 */
public class RadioButtonInputCollector implements InputCollector {

    public void collectInput(View target, Map<String, String> userInputs) {

        RadioGroup radioGroup = (RadioGroup) target;
        int noOfItems = radioGroup.getChildCount();

        for (int index = 0; index < noOfItems; index++) {
            // Every child of the group is cast to RadioButton; with none checked the map is left
            // unchanged.
            RadioButton checkRadioState = (RadioButton) radioGroup.getChildAt(index);
            if (checkRadioState.isChecked()) {
              MClientActivity mClientActivity = (MClientActivity) target.getContext();
              AppConstantsResolver constantResolver =mClientActivity.getMClientApplication().getConstantResolver();
              String viewIDName="";
              // The key is the group's resolved ID name; if resolving throws, the checked button's
              // tag is used as the key instead.
              try{ 
                viewIDName=constantResolver.getIdName(target.getId());
              } catch (Exception e){
                viewIDName = (String)checkRadioState.getTag()  ;
              }

              userInputs.put(viewIDName,checkRadioState.getText().toString());
              userInputs.put(viewIDName+"_ID",String.valueOf(checkRadioState.getTag()));
              break;
            }
        }
    }
}
