/*
 * Splits the support section screen into a View that receives one of three outcomes (a loaded
 * category, an error or no content) and a Presenter that re-declares the MvpPresenter lifecycle
 * methods, keeping the deprecated detachView(boolean) next to detachView().
 */
package com.ralnotec.sdk.helpsupport.activity;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ralnotec.sdk.helpsupport.model.ZendeskCategory;

public interface SupportSectionContract {
    interface View extends MvpView {
        void onCategoryLoaded(ZendeskCategory category);
        void showError();
        void showNoContent();
    }

    interface Presenter extends MvpPresenter<View> {
        @Override
        public void attachView(SupportSectionContract.View view);

        @Override
        public void destroy();

        @Deprecated
        void detachView(boolean retainInstance);

        @Override
        void detachView();
    }
}
