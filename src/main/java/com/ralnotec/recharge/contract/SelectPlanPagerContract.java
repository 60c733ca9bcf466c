/*
 * Binds the plan pager screen to a load-content-error view and presenter whose content is
 * OperatorPlans; neither side adds any methods.
 */
package com.ralnotec.recharge.contract;

import com.ralnotec.archbase.base.MvpLceIdView;
import com.ralnotec.archbase.base.MvpLcePresenter;
import com.ralnotec.recharge.model.OperatorPlans;

public interface SelectPlanPagerContract {

  interface View extends MvpLceIdView<OperatorPlans> {

  }

  abstract class Presenter extends MvpLcePresenter<View, OperatorPlans> {
  }
}
