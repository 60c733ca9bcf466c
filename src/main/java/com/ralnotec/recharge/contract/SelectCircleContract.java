/*
 * Binds the circle selection screen to a load-content-error view and presenter whose content is
 * the proto ListCirclesResposne; neither side adds any methods.
 */
package com.ralnotec.recharge.contract;

import com.torverio.recharge.proto.messages.v1.ListCirclesResposne;
import com.ralnotec.archbase.base.MvpLceIdView;
import com.ralnotec.archbase.base.MvpLcePresenter;

public interface SelectCircleContract {

  interface View extends MvpLceIdView<ListCirclesResposne> {

  }

 abstract class Presenter extends MvpLcePresenter<View, ListCirclesResposne> {
  }
}
