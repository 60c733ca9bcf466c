/*
 * Shows a single-button notice through the shared DialogViewLayout, taking its title and
 * description from the argument Bundle filled by newInstance. The layout reports taps through the
 * DialogLayoutCallBack methods. Every way out, either button, the close image or a tap on the
 * background, just pops this controller without reporting anything to other code.
 */
package com.ralnotec.recharge.controller;

import android.os.Bundle;
import android.view.View;

import com.bluelinelabs.conductor.Controller;
import com.ralnotec.recharge.R;
import com.ralnotec.recharge.view.DialogViewLayout;
import com.ralnotec.sdk.base.BaseController;

/**
 * <p><b>Description:</b><br> This controller handles the dialog when any operator is down
 */
public class OperatorDownDialogController extends BaseController implements DialogViewLayout.DialogLayoutCallBack {
    private DialogViewLayout dialogViewLayout;

    private static final String KEY_TITLE = "title";

    private static final String KEY_DESC = "description";

    public static Controller newInstance(String title, String desc) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_DESC, desc);
        return new OperatorDownDialogController(args);
    }

    public OperatorDownDialogController(Bundle args) {
        super(args);
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_layout_operator_down_dialog;
    }

    @Override
    public void onControllerViewInitialized(View controllerView) {
        dialogViewLayout = controllerView.findViewById(R.id.dialog_view);
        View dialogBackground = controllerView.findViewById(R.id.dialog_background);
        dialogViewLayout.setDialogListener(this);

        // The first button is labelled with the OK string. The second gets empty text and is
        // hidden on the next line, so only one button is offered.
        dialogViewLayout.setDialogTitleDescriptionCTAText(getArgs().getString(KEY_TITLE), getArgs().getString(KEY_DESC), getString(R.string.nu_ok), "");
        dialogViewLayout.hideCta2();

        // Tapping the area around the dialog dismisses it the same way as the buttons.
        dialogBackground.setOnClickListener(v -> getRouter().popController(OperatorDownDialogController.this));
    }

    @Override
    public void btnCta2Click() {
        getRouter().popController(OperatorDownDialogController.this);
    }

    @Override
    public void btnCta1Click() {
        getRouter().popController(OperatorDownDialogController.this);
    }

    @Override
    public void closeImageClick() {
        getRouter().popController(OperatorDownDialogController.this);
    }
}
