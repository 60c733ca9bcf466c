/*
 * Carries a list of QuickRecharge items as a HomeRecyclerData entry whose viewType is always the
 * constant 1.
 */
package com.ralnotec.recharge.model;

import java.util.List;

public class QuickRechargeListData implements HomeRecyclerData
{
    public List<QuickRecharge> quickRechargeList;

    public QuickRechargeListData(List<QuickRecharge> quickRechargeList) {
        this.quickRechargeList = quickRechargeList;
    }

    @Override
    public int viewType() {
        return 1;
    }
}
