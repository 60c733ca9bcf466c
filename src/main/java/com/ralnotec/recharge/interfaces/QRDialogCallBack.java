/*
 * Callback passing a top-up amount string and an int recharge type from a quick dialog click.
 */
package com.ralnotec.recharge.interfaces;

public interface QRDialogCallBack {
    public void onQuickDialogClickCallBack(String topUpAmt, int rechargeType);
}
