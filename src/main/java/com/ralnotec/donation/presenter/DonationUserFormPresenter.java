/*
 * Drives the donation user form by loading the form for the amount given at construction, creating
 * a cart, and looking up addresses through the location service. Address autocomplete and place
 * detail lookups share one session token. That token is created lazily on the first autocomplete
 * and replaced only by updateSessionToken, so related lookups go out under the same token. Results
 * reach the view through ifViewAttached, and location errors are only logged.
 */
package com.ralnotec.donation.presenter;

import com.torbetra.commonservice.proto.messages.AutoCompleteRequest;
import com.torbetra.commonservice.proto.messages.AutoCompleteResponse;
import com.torbetra.commonservice.proto.messages.LocationResponse;
import com.torbetra.commonservice.proto.messages.PlaceIdRequest;
import com.torverio.donation.v1.messages.CartCreationRequest;
import com.torverio.donation.v1.messages.CartCreationResponse;
import com.torverio.donation.v1.messages.UserFormRequest;
import com.torverio.donation.v1.messages.UserFromResponse;
import com.ralnotec.donation.contract.DonationUserFormContract;
import com.ralnotec.donation.utils.DonationUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.base.locationpicker.model.AutoCompleteData;
import com.ralnotec.sdk.grpc.commonservices.location.ILocationService;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import j.d.n_2;

import java.util.List;

public class DonationUserFormPresenter extends BaseDonationPresenter<DonationUserFormContract.View, UserFromResponse> {

    private double amount;
    private ILocationService iLocationService;
    /**
     * Stays null until autoCompleteAddress or updateSessionToken runs, so calling getPlaceData
     * before either sends a null token.
     */
    private String sessionToken;

    public DonationUserFormPresenter(double amount) {
        this.amount = amount;
        // The location service comes from the SDK application component, separate from the
        // donation service that the base class fetches.
        iLocationService = NucleiApplication.getInstance().getComponent().getLocationService();
    }

    @Override
    public n_2<UserFromResponse> loadFromServer() {
        return iDonationService.getUserForm(getRequest());
    }

    private void generateSessionToken() {
        sessionToken = DonationUtil.generateUid();
    }

    private UserFormRequest getRequest() {
        UserFormRequest.Builder builder = UserFormRequest.newBuilder();
        builder.setAmount(amount);
        return builder.build();
    }

    public void createCart(CartCreationRequest cartCreationRequest) {
        compositeDisposable.c(iDonationService.createCart(cartCreationRequest).subscribe(this::cartCreateResponse, this::cartCreateResponseError));
    }

    private void cartCreateResponse(CartCreationResponse cartCreationResponse) {

        ifViewAttached(view -> view.createCartData(cartCreationResponse));
    }

    private void cartCreateResponseError(Throwable throwable) {
        // The view is told through errorForCreateCart, and the throwable itself is neither passed
        // on nor logged.
        ifViewAttached(DonationUserFormContract.View::errorForCreateCart);
    }

    public void getPlaceData(AutoCompleteData autoCompleteData) {
        compositeDisposable.c(iLocationService.getPlaceDetails(getPlaceDetailRequest(autoCompleteData))
                .subscribe(this::placeDetailResponse, Logger::logException));
    }

    private void placeDetailResponse(LocationResponse placeDetailResponse) {
        ifViewAttached(view -> view.placeDetailData(placeDetailResponse));

    }

    private PlaceIdRequest getPlaceDetailRequest(AutoCompleteData autoCompleteData) {
        PlaceIdRequest.Builder autoCompleteRequest = PlaceIdRequest.newBuilder();
        autoCompleteRequest.setPlaceId(autoCompleteData.placeId);
        autoCompleteRequest.setSessionToken(sessionToken);
        // Uses the same category id 19 as the autocomplete request.
        autoCompleteRequest.setCategoryId(19);
        return autoCompleteRequest.build();
    }

    public void autoCompleteAddress(String newText) {
        // A token is generated only when it is missing or empty, so consecutive autocomplete calls
        // reuse it.
        if (BasicUtils.isNullOrEmpty(sessionToken)) {
            generateSessionToken();
        }
        compositeDisposable.c(iLocationService.autoCompleteAddress(getAutoCompleteRequest(newText))
                .subscribe(this::autoCompleteAddressReposne, Logger::logException));
    }


    private void autoCompleteAddressReposne(AutoCompleteResponse autoCompleteResponse) {
        // DonationUtil converts the prediction map entries. An empty list is not sent, so the view
        // gets no call for a query with no matches.
        List<AutoCompleteData> list = DonationUtil.getAutoCompleteDataListFromResponse(autoCompleteResponse.getPlaceIdPredictionMap().entrySet());

        if (!list.isEmpty()) {
            ifViewAttached(view -> view.onAutoSuggestedList(list));
        }

    }

    private AutoCompleteRequest getAutoCompleteRequest(String input) {
        AutoCompleteRequest.AutoCompleteRequestBuilder builder = AutoCompleteRequest.newBuilder();
        builder.setSessionToken(sessionToken);
        builder.setInput(input);
        builder.setCategoryId(19);
        return builder.build();
    }

    /**
     * Forces a new token, so the next autocomplete and place lookups start a fresh session.
     */
    public void updateSessionToken() {
        generateSessionToken();
    }
}
