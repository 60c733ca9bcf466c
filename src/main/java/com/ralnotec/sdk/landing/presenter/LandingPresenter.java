package com.ralnotec.sdk.landing.presenter;

import android.util.Base64;

import com.torbetra.commonservice.proto.messages.GetGridListResponse;
import com.torbetra.commonservice.proto.messages.UserWalletRequest;
import com.torbetra.commonservice.proto.messages.UserWalletResponse;
import com.common.master.proto.messages.HamburgerMenuResponse;
import com.torverio.proto.message.ResponseCode;
import com.google.protobuf.Empty;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.db.tables.LandingGrid;
import com.ralnotec.sdk.landing.interfaces.LandingInteractor;
import com.ralnotec.sdk.landing.interfaces.LandingScreenContract;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.provider.SDKManager;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Handles the display of the HomeScreen (Landing activity).
 */
public class LandingPresenter extends LandingScreenContract.Presenter {

    public final String TAG = LandingPresenter.class.getSimpleName();
    private LandingInteractor interactor;
    private LandingScreenContract.View view;
    /**
     * Every subscription is collected here so that destroy() can hand them all to RxUtil in one
     * call.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Sets the data interactor implemented for Landing screen
     * @param interactor the interactor object
     */
    public LandingPresenter(LandingInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * Triggers the flow of fetching the landing data
     * Immediately loads the local DB values and then fetches the server values
     */
    @Override
    public void fetchLandingData() {
        // The cache read is subscribed before the server request so stored grid data can fill the
        // screen while the request is in flight. Both paths end in dispatchGridData.
        loadCachedGridData();
        fetchServerGridData();
    }

    /**
     * Triggers the request to fetch the HamburgerMenuResponse object.
     */
    @Override
    public void fetchHamburgerMenu() {
        Logger.log(TAG, "fetchHamburgerMenu");
        // Errors are only logged, so a failed fetch leaves whatever menu the view already shows.
        disposables.add(interactor.getHamburgerMenu()
                .subscribe(this::handleHamburgerMenuResponse, Logger::log));
    }

    /**
     * Requests the user's wallet details from the server when the wallet is enabled.
     */
    @Override
    public void walletDetailsRequest() {

        // With the wallet disabled, no request is made and the view gets neither the success
        // callback nor the failure callback.
        if (SDKManager.getInstance().getIsWalletEnabled()) {

            // build the request to pass in interactor's params
            UserWalletRequest request = UserWalletRequest.newBuilder().build();
            disposables.add(interactor.getWalletDetails(request)
                    .subscribe(this::handleWalletResponse, this::handleWalletError));
        }

    }

    /**
     * Load in fetched cached grid data from database, update view with the data
     */
    private void loadCachedGridData() {

        // Results are observed on the Android main thread because onCachedGridLoaded ends in a
        // view update.
        disposables.add(interactor.fetchFromCache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCachedGridLoaded, Logger::logException));
    }


    @Override
    public void destroy() {

        RxUtil.onLifeCycleUnsubscribe(disposables);
    }

    /**
     * The proto bytes are stored as Base64 so they fit in a string preference.
     * LandingActivity.loadSavedMenu reads the same "hamburger_menu" key and decodes them, so a
     * change to the key or the encoding must be made in both places.
     */
    private void cacheHamburgerMenu(HamburgerMenuResponse response) {

        NucleiApplication.getInstance().getNucleiPreferences()
                .edit()
                .putString("hamburger_menu",
                        Base64.encodeToString(response.toByteArray(), Base64.DEFAULT))
                .apply();
    }

    // ------------------------------------------------------------------------|
    // ---------------------------- MVP methods -------------------------------|
    // ------------------------------------------------------------------------|

    @Override
    public void attachView(LandingScreenContract.View view) {

        this.view = view;
    }

    @Override
    public void detachView() {

    }

    @Override
    public void detachView(boolean retainInstance) {

        // With the view cleared, later grid and menu responses skip their view update.
        this.view = null;
    }

    // ------------------------------------------------------------------------|
    // --------------------------- Response methods ---------------------------|
    // ------------------------------------------------------------------------|

    /**
     * Cached API response data is successfully received
     *
     * @param localResponse the grid rows read from the DB
     */
    private void onCachedGridLoaded(List<LandingGrid> localResponse) throws Exception {
        // Only the first row is used, and a null or empty list leaves the view untouched. A parse
        // failure is thrown from here and reaches Logger::logException through the subscription's
        // error path.
        if (!BasicUtils.isNullOrEmpty(localResponse)) {
            GetGridListResponse response = GetGridListResponse
                    .parseFrom(localResponse.get(0).gridData);
            handleCacheGridResponse(response);
        }
    }

    /**
     * Fetches the GetGridListResponse object from server.
     */
    private void fetchServerGridData() {
        disposables.add(interactor.getGridList(Empty.newBuilder().build())
                .subscribe(this::handleServerGridResponse, this::handleGridFetchError));
    }

    /**
     * Used for inflating the response data received from cache
     *
     * @param response the object received from cache
     */
    private void handleCacheGridResponse(GetGridListResponse response) {
        Logger.log(TAG, "handleCacheGridResponse: " + response);

        dispatchGridData(response);
    }

    /**
     * Dispatches the grid data response to view.
     *
     * @param response the GetGridListResponse object from server or cache
     */
    private void dispatchGridData(GetGridListResponse response) {

        if (view != null) {
            view.setGridData(response);
        }
    }

    /**
     * Handles the HamburgerMenu response received from server
     *
     * @param response the HamburgerMenuResponse object.
     */
    private void handleHamburgerMenuResponse(HamburgerMenuResponse response) {
        Logger.log(TAG, "handleHamburgerMenuResponse: " + response);

        // Only SUCCESS responses are cached and shown, so a failed status never replaces the
        // stored menu. The menu is cached before the view check, so it is stored even when no view
        // is attached.
        if (!BasicUtils.isNull(response) && response.getStatus().getResponseCode()
                .equals(ResponseCode.SUCCESS)) {
            cacheHamburgerMenu(response);
            if (view != null) {
                view.setHamburgerMenu(response);
            }
        }
    }

    /**
     * Handles failed case of fetching GridList data from server
     *
     * @param apiError the throwable for the onError() from observer implementation.
     */
    private void handleGridFetchError(Throwable apiError) throws Exception {

        Logger.log(TAG, "fetchGridDataFromServer failed");
        Logger.logException(apiError);
    }

    /**
     * Handles the GetGridListReponse received from server
     *
     * @param response the server response object
     */
    private void handleServerGridResponse(GetGridListResponse response) {
        // Server data goes to the view first and is then persisted, so the next fetchLandingData
        // shows this response through loadCachedGridData.
        Logger.log(TAG, "handleServerGridResponse: " + response);

        // pass to view
        dispatchGridData(response);

        // store in local db
        interactor.storeInDb(response);
    }

    /**
     * Handles wallet response from the server.
     *
     * @param userWalletResponse response which contains user wallet info.
     */
    private void handleWalletResponse(UserWalletResponse userWalletResponse) {

        // Only a SUCCESS code reaches walletDetailsResponseSuccess. Any other code is forwarded as
        // a failure that carries the server's response message.
        if (userWalletResponse != null &&
            userWalletResponse.getResponse().getResponseCode() == ResponseCode.SUCCESS) {
            view.walletDetailsResponseSuccess(userWalletResponse);
        } else {
            handleWalletError(new Throwable(userWalletResponse.getResponse().getResponseMessage()));
        }
    }

    /**
     * Handle apiError in LandingPresenter.
     *
     * @param throwable error in request processing.
     */
    private void handleWalletError(Throwable throwable) {

        view.walletDetailsResponseFailed(throwable);
    }
}
