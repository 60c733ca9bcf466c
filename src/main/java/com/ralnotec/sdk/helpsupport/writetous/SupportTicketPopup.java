/*
 * Shows a popup with a fixed layout whose okay button pushes true into a subject that the caller
 * supplies, so the caller decides what the tap leads to. setPopupSubject must run before the first
 * tap, because emitResult uses that field directly. The click subscription is held in the base
 * class's compositeDisposable, which onDestroy disposes after the base teardown.
 */
package com.ralnotec.sdk.helpsupport.writetous;

import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.dialog.BasePopupDialog;
import com.ralnotec.sdk.utilities.Logger;

import j.d.k0.b;

/**
 * Confirmation shown after RxView ticket is raised. It cannot be dismissed, so the okay button is the
 * only way out.
 */
public class SupportTicketPopup extends BasePopupDialog {

    private TextView okayButton;
    private b<Boolean> resultSubject;

    @Override
    public int getLayoutId() {
        return R.layout.nu_layout_help_ticket_raised_dialog;
    }

    @Override
    public boolean isDismissible() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    @Override
    public void onViewCreated(View view) {
        okayButton = (TextView) view.findViewById(R.id.okay_button);
        compositeDisposable.add(RxView.clicks(okayButton).subscribe(this::emitResult, Logger::logException));
    }

    private void emitResult(Object object) throws Exception {
        // The click payload is ignored; every tap sends the same value, true.
        resultSubject.onNext(true);
    }

    public void setPopupSubject(b<Boolean> subject) {
        this.resultSubject = subject;
    }
}
