/*
 * Callback receiving a clicked QuickRecharge item together with its layout position at click time.
 */
package com.ralnotec.recharge.interfaces;

import com.ralnotec.recharge.model.QuickRecharge;

public interface QuickRechargeDataListener {
    public void onQuickRechargeDataListener(QuickRecharge quickRecharge, int layoutPositionOnClick);
}
