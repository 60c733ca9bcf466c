/*
 * Callback delivering the call-to-action type chosen in a soft alert as an int.
 */
package com.ralnotec.recharge.interfaces;

public interface DialogSoftAlertCallBack {
    public void onAlertCallback(int ctaType);
}
