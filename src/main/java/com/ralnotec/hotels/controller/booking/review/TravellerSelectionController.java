/*
 * Shows a list of traveller profiles the user can pick from, with error, retry and close handling.
 * getInstance serializes an optional preselected profile into the argument bundle, onCreateView
 * parses it back, and onControllerViewInitialized injects the presenter and builds the adapter
 * with that selection. onNewViewStateInstance starts the load when the network is up, and the
 * presenter's result arrives in setContent, which fills the adapter on a success status and
 * otherwise goes to onError. Item taps go to travellerListPublishSubject, which a parent reads
 * through its getter, while close taps go to the callback.
 */
package com.ralnotec.hotels.controller.booking.review;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Controller;
import com.example.hotels.BindingVariables;
import com.example.hotels.R;
import com.example.hotels.databinding.TravellerSelectionBaseBinding;
import com.torverio.hotels.proto.v1.message.GetTravellerProfileListResponse;
import com.torverio.hotels.proto.v1.message.TravellerProfile;
import com.torverio.proto.message.ResponseCode;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.adapter.HotelTravellerSelectionAdapter;
import com.ralnotec.hotels.controller.base.BaseMvpLceHotelController;
import com.ralnotec.hotels.presenter.HotelTravellerPresenter;
import com.ralnotec.hotels.viewstate.HotelTravellerViewState;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import j.d.k0.b;

import javax.inject.Inject;

public class TravellerSelectionController extends BaseMvpLceHotelController {

    private static final String ARG_SELECT_TRAVELLER = "arg_traveller";
    private static final String TAG = TravellerSelectionController.class.getName();
    /**
     * Stays null when no profile was passed or its bytes fail to parse, and the adapter is then
     * built with null.
     */
    private TravellerProfile mSelectedTraveller;
    private HotelTravellerSelectionAdapter mTravellerSelectionAdapter;
    /**
     * Handed to the adapter in initView and exposed through getTravellerListPublishSubject; it is
     * created with the controller, so a parent can take it before the view exists.
     */
    private b<TravellerProfile> travellerListPublishSubject = b.d();
    private ITravelerSelectionControllerCallback callback;

    @Inject
    HotelTravellerPresenter hotelTravellerPresenter;

    public TravellerSelectionController(Bundle args) {
        super(args);
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    /**
     * Does nothing when no callback has been set through setCallback.
     */
    private void onCloseTapped(Object o) throws Exception {
        if (callback != null) {
            callback.onTapCloseTravellerSelection();
        }
    }

    /**
     * Runs from onCreateView before the base view is created, so the parsed selection is in place
     * when initView builds the adapter. A missing key leaves the field as it was, and a corrupt
     * byte array is only logged.
     */
    private void fetchBundleData() {
        if (getArgs() == null) return;
        byte[] selectedTravellerByte = getArgs().getByteArray(ARG_SELECT_TRAVELLER);

        if (selectedTravellerByte != null) {
            try {
                mSelectedTraveller = TravellerProfile.parseFrom(selectedTravellerByte);
            } catch (InvalidProtocolBufferException e) {
                Logger.log(TAG, e.getMessage());
            }
        }
    }

    /**
     * With no connection the tap is ignored and the error view stays visible; otherwise the error
     * view is hidden and the presenter retries.
     */
    private void onRetryTapped(Object o) throws Exception {
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            ((TravellerSelectionBaseBinding) getViewDataBinding()).errorView.setVisibility(View.GONE);
            getPresenter().retry();
        }
    }

    /**
     * The profile round-trips through toByteArray here and parseFrom in fetchBundleData; a null
     * traveller leaves the key absent, so the list opens without a selection.
     */
    public static TravellerSelectionController getInstance(TravellerProfile traveller) {
        Bundle bundle = new Bundle();
        if (traveller != null) {
            bundle.putByteArray(ARG_SELECT_TRAVELLER, traveller.toByteArray());
        }

        return new TravellerSelectionController(bundle);
    }

    private void initListener() {
        compositeDisposable.c(RxViewUtil.click(((TravellerSelectionBaseBinding) getViewDataBinding()).closeButton)
                .subscribe(this::onCloseTapped, e -> Logger.logException(TAG, e)));
        initRetryListener();
    }

    private void initRetryListener() {
        // Retry clicks are observed on the main thread because onRetryTapped changes view
        // visibility.
        compositeDisposable.c(com.jakewharton.rxbinding2.view.RxView.clicks(((TravellerSelectionBaseBinding) getViewDataBinding()).errorView.btnTryAgain)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRetryTapped, e -> Logger.logException(TAG, e)));
    }

    private void initView() {
        RecyclerView recyclerView = ((TravellerSelectionBaseBinding) getViewDataBinding()).travellerList;
        mTravellerSelectionAdapter = new HotelTravellerSelectionAdapter(mSelectedTraveller);
        mTravellerSelectionAdapter.setSortHotelsClickSubject(travellerListPublishSubject);
        recyclerView.setAdapter(mTravellerSelectionAdapter);
    }

    @Override
    public com.hannesdorfmann.mosby3.mvp.viewstate.ViewState createViewState() {
        return new HotelTravellerViewState();
    }

    @Override
    public int getBindingVariable() {
        return BindingVariables.TRAVELLER_SELECTION;
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_hotel_change_traveller;
    }

    @Override
    public int getNetworkErrorViewId() {
        return R.id.errorView;
    }

    @Override
    public int getNoContentViewId() {
        return R.id.noTraveller;
    }

    public b<TravellerProfile> getTravellerListPublishSubject() {
        return travellerListPublishSubject;
    }

    @Override
    public void onControllerViewInitialized(View rootView) {
        // Injection must come before any use of createPresenter, which only returns the injected
        // field.
        HotelsApplication.getInstance().getComponent().inject(this);
        initView();
        initListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        fetchBundleData();
        return super.onCreateView(inflater, container);
    }

    @Override
    public void onError(Throwable e) {
        Logger.log(TAG, "onError listing " + e.toString());
        // The error type is set after the base handling; this path uses 0, onNetworkError uses 1
        // and onNoContent uses 2.
        super.onError(e);
        ((TravellerSelectionBaseBinding) getViewDataBinding()).errorView.setErrorType(0);
    }

    @Override
    public void onNetworkError(Throwable e) {
        Logger.log(TAG, " onNetworkError listing " + e.toString());
        super.onNetworkError(e);
        ((TravellerSelectionBaseBinding) getViewDataBinding()).errorView.setErrorType(1);
    }

    /**
     * Without a connection no load is attempted, and a plain Exception is passed so that the
     * network error state is shown instead.
     */
    @Override
    public void onNewViewStateInstance() {
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            getPresenter().loadData();
        } else onNetworkError(new Exception());
    }

    @Override
    public void onNoContent() {
        super.onNoContent();
        ((TravellerSelectionBaseBinding) getViewDataBinding()).errorView.setErrorType(2);
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {

    }

    public void setCallback(ITravelerSelectionControllerCallback callback) {
        this.callback = callback;
    }

    /**
     * Casts without a check, so data of any other type throws ClassCastException.
     */
    @Override
    public void setContent(Object data) {
        setContent((GetTravellerProfileListResponse) data);
    }

    @Override
    public HotelTravellerPresenter createPresenter() {
        return hotelTravellerPresenter;
    }

    /**
     * Narrows the base presenter's type; the cast holds because createPresenter returns a
     * HotelTravellerPresenter.
     */
    @Override
    public HotelTravellerPresenter getPresenter() {
        return (HotelTravellerPresenter) super.getPresenter();
    }

    @Override
    public HotelTravellerViewState getViewState() {
        return (HotelTravellerViewState) super.getViewState();
    }

    /**
     * The base class gets the data first, even when it is null. A non-success status becomes
     * onError with a plain Exception, and the adapter is not updated.
     */
    public void setContent(GetTravellerProfileListResponse data) {
        super.setContent(data);
        if (data == null) return;

        if (data.getStatus().getResponseCode() == ResponseCode.SUCCESS) {
            mTravellerSelectionAdapter.updateData(data.getTravellerProfilesList());
        } else onError(new Exception());
    }

    public interface ITravelerSelectionControllerCallback {
        void onTapCloseTravellerSelection();
    }


}
