/*
 * Registers with the application weaver which input collector goes with each widget class, pairing
 * each class with a freshly created collector. The weaver is fetched from the application when the
 * task runs, so the application must already hold one by then.
 */
package com.velviria.mclient.startup;

import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.velviria.mclient.ApplicationWeaver;
import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.activity.input.AdapterViewInputCollector;
import com.velviria.mclient.activity.input.CheckBoxInputCollector;
import com.velviria.mclient.activity.input.DatePickerInputCollector;
import com.velviria.mclient.activity.input.EditTextInputCollector;
import com.velviria.mclient.activity.input.LinearLayoutInputCollector;
import com.velviria.mclient.activity.input.RadioButtonInputCollector;

/**
 * This startup task binds an input collector to each supported widget type.
 * Eg: a DatePicker is bound to a DatePickerInputCollector so that its value
 * can be collected.
 */
public class InputCollectorBinderTask implements StartUpTask {

  @Override
  public void executeTask(MClientActivity activity) throws Exception  {
    ApplicationWeaver applicationWeaver =  activity.getMClientApplication().getApplicationWeaver();
    applicationWeaver.bindInputCollector(CheckBox.class, new CheckBoxInputCollector());
    applicationWeaver.bindInputCollector(EditText.class, new EditTextInputCollector());
    applicationWeaver.bindInputCollector(RadioGroup.class, new RadioButtonInputCollector());
    applicationWeaver.bindInputCollector(DatePicker.class, new DatePickerInputCollector());
    // ListView and GridView both use AdapterViewInputCollector, but each binding gets its own
    // instance; for radio input, the RadioGroup is the bound class, not a single radio button.
    applicationWeaver.bindInputCollector(ListView.class, new AdapterViewInputCollector());
    applicationWeaver.bindInputCollector(GridView.class, new AdapterViewInputCollector());
    applicationWeaver.bindInputCollector(LinearLayout.class, new LinearLayoutInputCollector());
  }
}
