/*
 * Callback for showing and hiding a full-page progress view and for removing the abandonment-cart
 * UI.
 */
package com.ralnotec.recharge.interfaces;

public interface HandleProgressCallBack {
    void showProgressFullPage();

    void hideProgressFullPage();

    void removeAbandonmentCartUI();
}
