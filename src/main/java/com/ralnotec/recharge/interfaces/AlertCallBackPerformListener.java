/*
 * Callback reporting the button pressed on an alert as an int type code.
 */
package com.ralnotec.recharge.interfaces;

public interface AlertCallBackPerformListener {
    public void onActionPerformType(int buttonClickedType);
}
