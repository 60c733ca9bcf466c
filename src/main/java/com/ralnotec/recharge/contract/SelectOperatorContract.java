/*
 * Binds the operator selection screen to a load-content-error view and presenter whose content is
 * the proto ListOperatorsResposne; neither side adds any methods.
 */
package com.ralnotec.recharge.contract;

import com.torverio.recharge.proto.messages.v1.ListOperatorsResposne;
import com.ralnotec.archbase.base.MvpLceIdView;
import com.ralnotec.archbase.base.MvpLcePresenter;

public interface SelectOperatorContract {

  interface View extends MvpLceIdView<ListOperatorsResposne> {

  }

  abstract class Presenter extends MvpLcePresenter<View, ListOperatorsResposne> {
  }
}
