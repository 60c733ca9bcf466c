/*
 * Base Conductor controller for popups: show pushes it onto a router tagged with its class name,
 * and a back press is always consumed, popping the controller only when the subclass reports it as
 * dismissible.
 */
package com.ralnotec.sdk.base.dialog;

import android.os.Bundle;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.ralnotec.sdk.base.BaseController;

public abstract class BasePopupController extends BaseController {
    public BasePopupController() {
        super();
    }

    public BasePopupController(Bundle bundle) {
        super(bundle);
    }

    public abstract boolean getIsDismissible();

    private void dismiss(){

        getRouter().popController(this);
    }


    public boolean consumeBackPressEvent() {
        if (getIsDismissible()){
            dismiss();
        }
        // True even when not dismissible, so a non-dismissible popup still swallows the back
        // press.
        return true;
    }


    public void show(Router router) {
        RouterTransaction transaction = RouterTransaction.with(this);
        transaction.tag(getClass().getSimpleName());
        router.pushController(transaction);
    }

}
