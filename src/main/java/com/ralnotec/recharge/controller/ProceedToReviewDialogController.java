/*
 * Shows a two-button dialog, with Browse Plans and either Proceed or OK, and reports the choice to
 * the controller that opened it. newInstance stores the sender in a static field that the
 * constructor immediately passes to setTargetController, so the two must run in that order, and
 * every construction picks up whichever sender was stored last. The target has to implement
 * AlertCallBackPerformListener, because both forwarding buttons cast to it and call
 * onActionPerformType after popping this dialog.
 */
package com.ralnotec.recharge.controller;

import android.os.Bundle;
import android.view.View;

import com.bluelinelabs.conductor.Controller;
import com.ralnotec.recharge.R;
import com.ralnotec.recharge.interfaces.AlertCallBackPerformListener;
import com.ralnotec.recharge.view.DialogViewLayout;
import com.ralnotec.sdk.base.BaseController;

public class ProceedToReviewDialogController extends BaseController implements DialogViewLayout.DialogLayoutCallBack {
    private DialogViewLayout dialogViewLayout;

    private static final String KEY_TITLE = "title";

    private static final String KEY_DESC = "description";

    private static final String KEY_IS_BLOCKING = "isBlocking";

    private static Controller controller;

    public static Controller newInstance(Controller sender, String title, String desc, boolean isBlocking) {
        controller = sender;
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_DESC, desc);
        args.putBoolean(KEY_IS_BLOCKING, isBlocking);
        return new ProceedToReviewDialogController(args);
    }

    public ProceedToReviewDialogController(Bundle args) {
        super(args);
        setTargetController(controller);
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_layout_proceed_to_review_dialog;
    }

    @Override
    public void onControllerViewInitialized(View controllerView) {
        View dialogBackground = controllerView.findViewById(R.id.dialog_background);
        dialogViewLayout = controllerView.findViewById(R.id.dialog_view);
        dialogViewLayout.setDialogListener(this);

        // In blocking mode the second button reads OK and only closes the dialog. Otherwise it
        // reads Proceed and forwards action 1 to the target.
        String cta2Text = getArgs().getBoolean(KEY_IS_BLOCKING) ? getString(R.string.nu_ok_capital): getString(R.string.nu_proceed);
        dialogViewLayout.setDialogTitleDescriptionCTAText(getArgs().getString(KEY_TITLE), getArgs().getString(KEY_DESC), getString(R.string.nu_browse_plans), cta2Text);

        dialogBackground.setOnClickListener(v -> getRouter().popController(ProceedToReviewDialogController.this));
    }

    @Override
    public void btnCta2Click() {
        if (getArgs().getBoolean(KEY_IS_BLOCKING)) {
            getRouter().popController(ProceedToReviewDialogController.this);
            return;
        }

        Controller targetController = getTargetController();
        // With no target nothing happens and the dialog stays open. Otherwise it is popped before
        // the target hears of action 1.
        if (targetController != null) {
            getRouter().popCurrentController();
            ((AlertCallBackPerformListener)targetController).onActionPerformType(1);
        }
    }

    @Override
    public void btnCta1Click() {
        // The first button, Browse Plans, always forwards action 2, whether or not the dialog is
        // blocking.
        Controller targetController = getTargetController();
        if (targetController != null) {
            getRouter().popCurrentController();
            ((AlertCallBackPerformListener)targetController).onActionPerformType(2);
        }
    }

    @Override
    public void closeImageClick() {
        getRouter().popController(ProceedToReviewDialogController.this);
    }
}
