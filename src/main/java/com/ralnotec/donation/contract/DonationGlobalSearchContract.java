/*
 * Declares the view and presenter pair for a donation global search screen on Mosby MVP. The view
 * receives either a GlobalSearchResponse or a Throwable, and the presenter redeclares Mosby's
 * attach, detach and destroy lifecycle methods.
 */
package com.ralnotec.donation.contract;

import com.torverio.donation.v1.messages.GlobalSearchResponse;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface DonationGlobalSearchContract {

    interface View extends MvpView {

        void onGlobalSearchResult(GlobalSearchResponse globalSearchResponse);

        void onGlobalSearchResultError(Throwable error);

    }

    interface Presenter extends MvpPresenter {

        @Override
        void attachView(MvpView view);

        @Override
        void detachView();

        @Deprecated
        @Override
        void detachView(boolean retainInstance);

        @Override
        void destroy();
    }
}
