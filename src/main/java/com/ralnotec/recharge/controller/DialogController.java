/*
 * Shows a simple alert whose title, description and integer type travel in the controller's
 * argument Bundle, which newInstance builds under the three key constants. The callback lives in a
 * static field set through setListener, so one callback is shared by every instance and has to be
 * in place before a matching click arrives. Once the view is inflated, the title and description
 * are copied from the arguments into the text views and clicks are wired. A matching click reports
 * the stored type and then removes the dialog.
 */
package com.ralnotec.recharge.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnotec.recharge.R;
import com.ralnotec.recharge.interfaces.DialogSoftAlertCallBack;
import com.ralnotec.sdk.base.BaseController;

public class DialogController extends BaseController implements View.OnClickListener {

    private static final String KEY_TITLE = "title";

    private static final String KEY_DESCRIPTION = "description";

    private static final String KEY_TYPE = "type";

    /**
     * Static, so setting it again replaces the callback for every DialogController, including ones
     * already on screen.
     */
    private static DialogSoftAlertCallBack listener;

    private TextView tvTitle;
    private TextView tvDescription;

    private FrameLayout frameLayout;
    private Button btnDialog1;
    private Button btnDialog2;
    private ImageView imgCross;

    public DialogController() {
        super();
    }

    public DialogController(Bundle args) {
        super(args);
    }

    public static DialogController newInstance(String title, String description, int type) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_DESCRIPTION, description);
        bundle.putInt(KEY_TYPE, type);
        return new DialogController(bundle);
    }

    public static void setListener(DialogSoftAlertCallBack alertCallBack) {
        listener = alertCallBack;
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_dialog;
    }

    @Override
    public void onControllerViewInitialized(View controllerView) {
        tvTitle = controllerView.findViewById(R.id.tv_title);
        tvDescription = controllerView.findViewById(R.id.tv_description);
        frameLayout = controllerView.findViewById(R.id.dialog_window);
        btnDialog1 = controllerView.findViewById(R.id.btn_dialog_1);
        imgCross = controllerView.findViewById(R.id.close_dialog);

        tvTitle.setText(getArgs().getString(KEY_TITLE));
        tvDescription.setText(getArgs().getString(KEY_DESCRIPTION));

        btnDialog1.setOnClickListener(this);
        imgCross.setOnClickListener(this);
    }


    @Override
    public boolean handleBack() {
        return super.handleBack();
    }

    @Override
    public void onClick(View view) {
        // Only clicks whose view id is close_dialog or btn_dialog_2 act here. The callback
        // receives the type given to newInstance, and the controller is popped afterwards.
        if (view.getId() == R.id.btn_dialog_2 || view.getId() == R.id.close_dialog) {
            listener.onAlertCallback(getArgs().getInt(KEY_TYPE));
            getRouter().popController(DialogController.this);
        }
    }
}
