/*
 * Callback receiving the chosen operator and circle together, as OperatorData.Operator and
 * CircleData.Circle instances.
 */
package com.ralnotec.recharge.interfaces;

import com.ralnotec.recharge.model.CircleData;
import com.ralnotec.recharge.model.OperatorData;

public interface SelectCircleCallBack {
     void onSelectedCircleOperator(OperatorData.Operator operator, CircleData.Circle circle);
}
