/*
 * Generic base for donation screen presenters that fetches the donation service from the
 * application component on construction and offers logging helpers backed by Logger. Subclasses
 * supply their request by overriding loadFromServer. The defaults here return null and report no
 * empty content.
 */
package com.ralnotec.donation.presenter;

import com.ralnotec.archbase.base.BaseMvpLceView;
import com.ralnotec.archbase.base.MvpLcePresenter;
import com.ralnotec.donation.DonationApplication;
import com.ralnotec.donation.grpc.rpc.IDonationService;
import com.ralnotec.sdk.utilities.Logger;

import j.d.n_2;

public class BaseDonationPresenter<V extends BaseMvpLceView<T>,T> extends MvpLcePresenter<V,T> {

    protected IDonationService iDonationService;

    public BaseDonationPresenter() {
        // DonationApplication must already be set up, since every presenter built on this base
        // reads its component here.
        iDonationService = DonationApplication.getInstance().getComponent().getDonationService();
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @SuppressWarnings("ThrowableResultOfMethodCallIgnored")
    protected void logException(Throwable t) {
        Logger.logException(t);
    }

    protected void log(String text) {
        Logger.log(text);
    }

    @Override
    public n_2<T> loadFromServer() {
        return null;
    }

    @Override
    public boolean isNoContent(final T responseData) {
        return false;
    }
}
