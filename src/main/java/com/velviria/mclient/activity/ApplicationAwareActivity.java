package com.velviria.mclient.activity;

import android.content.pm.ActivityInfo;

public class ApplicationAwareActivity extends MClientActivity {

    @Override
    public void postApplyBindings() throws Exception {
        super.postApplyBindings();
        //the following logic relies on the retrieval of the name of the intent from the activity label; if it resolves, all the paused activities are finished

        ActivityInfo ai = this.getPackageManager().getActivityInfo(this.getComponentName(), 0);
        int labelId = ai.labelRes;
        // Paused activities are finished only when the label id is nonzero and its string name
        // resolves to a readable string.
        if (labelId != 0) {
            String nameLabel = this.getMClientApplication().getConstantResolver().getStringName(labelId);
            if (nameLabel != null && !nameLabel.isEmpty()) {
                int actionLabelId = this.getMClientApplication().getConstantResolver().getStringValue(nameLabel);
                String name = this.getString(actionLabelId);
                if (name != null) {
                    this.getMClientApplication().activityManager.finishPausedActivities();
                }
            }
        }


    }

}
