/*
 * Shows the remove dialog with fixed text from string resources. A confirmed removal is handed to
 * a QRDialogCallBack along with the order id and list position given to newInstance. The callback
 * sits in a static field, so creating another instance replaces it for all of them. Cancel, the
 * close image and a background tap only pop the dialog.
 */
package com.ralnotec.recharge.controller;

import android.os.Bundle;
import android.view.View;

import com.bluelinelabs.conductor.Controller;
import com.ralnotec.recharge.R;
import com.ralnotec.recharge.interfaces.QRDialogCallBack;
import com.ralnotec.recharge.view.DialogViewLayout;
import com.ralnotec.sdk.base.BaseController;

/**
 * <p><b>Description:</b><br> This controller asks for confirmation before removing a Quick Recharge entry
 */
public class QuickRechargeDialogController extends BaseController implements DialogViewLayout.DialogLayoutCallBack {

    private static final String KEY_TYPE = "type";

    private static final String KEY_POSITION = "position";

    private static final String KEY_ORDERID = "orderId";

    private static QRDialogCallBack qrDialogCallBack;

    public QuickRechargeDialogController(Bundle args) {
        super(args);
    }

    /**
     * Position and order id travel in the arguments so the confirm button can report exactly which
     * entry to remove.
     */
    public static Controller newInstance(QRDialogCallBack callBack, int type, int position, String orderId) {
        qrDialogCallBack = callBack;

        Bundle arg = new Bundle();
        arg.putInt(KEY_TYPE, type);
        arg.putInt(KEY_POSITION, position);
        arg.putString(KEY_ORDERID, orderId);

        return new QuickRechargeDialogController(arg);
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_dialog;
    }

    @Override
    public void onControllerViewInitialized(View controllerView) {
        View dialogBackground = controllerView.findViewById(R.id.dialog_background);
        DialogViewLayout dialogViewLayout = controllerView.findViewById(R.id.dialog_view);
        dialogViewLayout.setDialogListener(this);

        // The first button confirms removal and the second cancels, matching btnCta1Click and
        // btnCta2Click below.
        dialogViewLayout.setDialogTitleDescriptionCTAText(
                getString(R.string.nu_remove),
                getString(R.string.nu_remove_qr_text),
                getString(R.string.nu_yes_remove),
                getString(R.string.nu_cancel)
        );

        dialogBackground.setOnClickListener(v -> getRouter().popController(QuickRechargeDialogController.this));
    }

    @Override
    public void btnCta2Click() {
        getRouter().popController(QuickRechargeDialogController.this);
    }

    @Override
    public void btnCta1Click() {
        // A null callback skips the report, but the dialog is still popped on the next line.
        if (qrDialogCallBack != null)
            qrDialogCallBack.onQuickDialogClickCallBack(getArgs().getString(KEY_ORDERID), getArgs().getInt(KEY_POSITION));
        getRouter().popController(QuickRechargeDialogController.this);
    }

    @Override
    public void closeImageClick() {
        getRouter().popController(QuickRechargeDialogController.this);
    }
}
