/*
 * Callback receiving the selected OperatorData.Operator once an operator is picked.
 */
package com.ralnotec.recharge.interfaces;

import com.ralnotec.recharge.model.OperatorData;

public interface SelectOperatorCallBack {
    public void onSelectedOperator(OperatorData.Operator operator);
}
