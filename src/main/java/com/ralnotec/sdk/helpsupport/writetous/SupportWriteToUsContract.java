/*
 * Pairs a presenter, which restates the lifecycle methods of the MVP library's presenter, with a
 * view that receives one of two outcomes of raising a support ticket: an empty success response or
 * a throwable.
 */
package com.ralnotec.sdk.helpsupport.writetous;

import com.google.protobuf.Empty;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface SupportWriteToUsContract {

    interface Presenter extends MvpPresenter {

        @Override
        void attachView(MvpView view);

        @Override
        void destroy();

        @Override
        void detachView();

        @Deprecated
        void detachView(boolean retainInstance);
    }

    interface View extends MvpView {

        void onRaiseComplaintResponse(Empty empty);

        void onRaiseTicketError(Throwable throwable);

    }
}
