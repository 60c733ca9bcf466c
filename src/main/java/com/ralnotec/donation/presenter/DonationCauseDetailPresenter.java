/*
 * Presenter for one cause's detail screen. It loads details for the program cause id given at
 * construction and checks typed donation amounts, showing or hiding an error on the view.
 */
package com.ralnotec.donation.presenter;

import com.torverio.donation.v1.messages.CauseDetailsRequest;
import com.torverio.donation.v1.messages.CauseDetailsResponse;
import com.ralnotec.donation.R;
import com.ralnotec.donation.contract.DonationCauseDetailContract;
import com.ralnotec.sdk.NucleiApplication;

import j.d.n_2;

public class DonationCauseDetailPresenter extends BaseDonationPresenter<DonationCauseDetailContract.View, CauseDetailsResponse> {

    private int programCauseId;

    public DonationCauseDetailPresenter(int programCauseId) {
        this.programCauseId = programCauseId;
    }

    @Override
    public n_2<CauseDetailsResponse> loadFromServer() {
        return iDonationService.getCauseDetailData(getRequest());
    }

    private CauseDetailsRequest getRequest() {
        CauseDetailsRequest.Builder builder = CauseDetailsRequest.newBuilder();
        builder.setProgramNgoId3(programCauseId);
        return builder.build();
    }

    /**
     * Removes all spaces and then the first remaining character, and accepts only amounts above 0
     * and at most 49999. For example, "#60 000" becomes "60000", which exceeds the limit and shows
     * the max-limit message, while "#0" becomes "0" and gets the valid-amount message. Non-numeric
     * text makes parseDouble throw, and input that is empty once spaces are removed fails at
     * substring.
     */
    public boolean validateAmount(String amount) {
        String string = amount.replace(" ", "");
        string = string.substring(1);
        if (!string.isEmpty() && Double.parseDouble(string) <= 49999 && Double.parseDouble(string) > 0) {
            ifViewAttached(DonationCauseDetailContract.View::viewHideMsg);
            return true;
        }
        if (!string.isEmpty() && Double.parseDouble(string) > 49999) {
            String message = NucleiApplication.getString(R.string.nu_max_limit_error);
            ifViewAttached(view -> view.showErrorMsg(message));
            return false;
        }
        String message = NucleiApplication.getString(R.string.nu_please_enter_valid_amount);
        ifViewAttached(view -> view.showErrorMsg(message));
        return false;
    }


}
