/*
 * Pairs the landing screen's View callbacks, which receive grid, wallet and menu responses or an
 * error signal, with an abstract Presenter that offers one fetch method per data set.
 */
package com.ralnotec.sdk.landing.interfaces;

import com.torbetra.commonservice.proto.messages.GetGridListResponse;
import com.torbetra.commonservice.proto.messages.UserWalletResponse;
import com.common.master.proto.messages.HamburgerMenuResponse;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface LandingScreenContract {

    interface View extends MvpView {

        void setGridData(GetGridListResponse response);

        void walletDetailsResponseSuccess(UserWalletResponse response);

        void walletDetailsResponseFailed(Throwable t);

        void setHamburgerMenu(HamburgerMenuResponse response);

        void errorView();
    }

    /**
     * An abstract class, so implementations must supply the three fetch methods plus the
     * MvpPresenter methods.
     */
    abstract class Presenter implements MvpPresenter<View> {
        public abstract void fetchLandingData();

        public abstract void walletDetailsRequest();

        public abstract void fetchHamburgerMenu();

    }
}
