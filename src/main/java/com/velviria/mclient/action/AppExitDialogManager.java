/*
 * Shows an error alert that asks whether to quit. initialize stores the exception, and
 * createDialog builds a Yes/No AlertDialog from its message. A shared DefaultHandler exits the
 * application on Yes and dismisses the dialog on No. initialize must run before createDialog,
 * because the message is read from the stored exception.
 */
package com.velviria.mclient.action;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.core.DialogManager;

public class AppExitDialogManager extends DialogManager {

    private Exception exception;

    private class DefaultHandler implements DialogInterface.OnClickListener
    {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            AlertDialog alertDialog = ((AlertDialog)dialog);
            // The owner activity is read back here, so it must have been set on the dialog in
            // createDialog.
            MClientActivity activity = (MClientActivity)alertDialog.getOwnerActivity();
            switch(which)
            {
                case DialogInterface.BUTTON_POSITIVE:
                    activity.getMClientApplication().activityManager.exitApplication();
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    dismissDialog(activity);
                    break;

            }
        }
    }

    @Override
    public Dialog createDialog(MClientActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(this.exception.getMessage()+" .Do you want the application to exit now?");
        builder.setTitle("Error");
        DialogInterface.OnClickListener handler = new DefaultHandler();
        builder.setNegativeButton("No", handler);
        builder.setPositiveButton("Yes", handler);

        AlertDialog alert = builder.create();
        // Lets DefaultHandler find the activity it exits from or dismisses against.
        alert.setOwnerActivity(activity);

        return alert;
    }

    @Override
    public int getID() {
        return 0;
    }

    @Override
    public void initialize(Object... views) {
        // Only the first argument is used, and it must be an Exception or the cast fails.
        exception = (Exception) views[0];
    }

    @Override
    public void updateDialog(Object... params) {
    }

    @Override
    public void onDestroy() {
    }
}
