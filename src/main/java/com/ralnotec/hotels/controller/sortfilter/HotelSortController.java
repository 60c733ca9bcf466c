/*
 * Shows the hotel sort options: the injected presenter loads a list of HotelSortingOption, and
 * setContent passes it to a list observable whose adapter renders the rows. The constructor
 * creates both that observable and sortHotelsClickSubject, and gives the adapter the same subject
 * that outside code reads through getSortHotelClickSubject. onControllerViewInitialized injects
 * the presenter and wires the close and retry buttons, so it must run before the presenter is
 * used. Errors and offline starts hide the content and switch the error view to a type for each
 * case.
 */
package com.ralnotec.hotels.controller.sortfilter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Controller;
import com.example.hotels.BindingVariables;
import com.example.hotels.R;
import com.example.hotels.databinding.HotelSortBinding;
import com.torverio.hotels.proto.v1.message.HotelListingRequest;
import com.torverio.hotels.proto.v1.message.HotelSortingOption;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.jakewharton.rxbinding2.view.RxView;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.adapter.HotelSortRecyclerViewAdapter;
import com.ralnotec.hotels.controller.base.BaseMvpLceHotelController;
import com.ralnotec.hotels.databinding.observable.BaseHotelListObservable;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.hotels.presenter.HotelSortPresenter;
import com.ralnotec.hotels.view.HotelSortView;
import com.ralnotec.hotels.viewstate.HotelSortViewState;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.ImageUtils;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.grpc.StatusRuntimeException;
import j.d.c0.a;
import j.d.k0.b;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HotelSortController extends BaseMvpLceHotelController<androidx.databinding.ViewDataBinding, HotelSortView, HotelSortPresenter, com.hannesdorfmann.mosby3.mvp.viewstate.ViewState<HotelSortView>, List<HotelSortingOption>> implements HotelSortView {

    private static final String TAG = "com.ralnotec.hotels.controller.sortfilter.HotelSortController";

    public HotelSortPresenter hotelSortPresenter;
    private HotelSortControllerCallback hotelSortControllerCallback;
    private b<HotelSortingOption> sortHotelsClickSubject = b.d();
    private a disposable;
    private BaseHotelListObservable<HotelSortingOption, HotelSortRecyclerViewAdapter> sortListObservable;

    public HotelSortController(Bundle args) {
        super(args);
        // RETAIN_DETACH keeps the view when the controller is detached, so the binding and the
        // list survive leaving the screen and being shown again.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        disposable = new a();
        // Built in the constructor rather than in onControllerViewInitialized, so
        // getSortListObservable and getSortHotelClickSubject return usable objects before any view
        // exists.
        BaseHotelListObservable baseHotelListObservable = new BaseHotelListObservable<>(new HotelSortRecyclerViewAdapter(sortHotelsClickSubject));
        sortListObservable = baseHotelListObservable;
    }

    public static HotelSortController getInstance(HotelSearch hotelSearch) {
        Bundle args = new Bundle();
        // The controller is built with an empty argument bundle.
        return new HotelSortController(args);
    }

    @Override
    public void onControllerViewInitialized(View controllerView) {
        HotelsApplication.getInstance().getComponent().inject(this);
        initListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container);
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_hotel_sort;
    }

    @Override
    public int getBindingVariable() {
        return BindingVariables.sortController;
    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public HotelSortPresenter createPresenter() {
        return hotelSortPresenter;
    }

    @Override
    public ViewState createViewState() {
        return new HotelSortViewState();
    }

    @Override
    public void setContent(List<HotelSortingOption> data) {
        super.setContent(data);
        // Unlike the filter screen there is no empty check here, so a null or empty list goes
        // straight to updateList.
        sortListObservable.updateList(data);
    }

    @Override
    public int getNetworkErrorViewId() {
        return R.id.errorView;
    }

    @Override
    public void onNewViewStateInstance() {
        // A fresh empty request is built for every new view state and handed to the presenter
        // before loading.
        HotelListingRequest hotelListingRequest = HotelListingRequest.newBuilder().build();
        getPresenter().setHotelListingRequest(hotelListingRequest);
        if (!NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            // When offline, the error view is shown with type 1 directly instead of through
            // onNetworkError, and loadData is not called.
            contentView.setVisibility(View.GONE);
            ((HotelSortBinding) getViewDataBinding()).errorView.setVisibility(View.VISIBLE);
            ((HotelSortBinding) getViewDataBinding()).errorView.setErrorType(1);
        } else {
            getPresenter().loadData();
        }
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {

    }

    @Override
    public void onError(Throwable e) {
        Logger.log(TAG, "onError Hotel Sort " + e.toString());
        super.onError(e);
        ((HotelSortBinding) getViewDataBinding()).errorView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        if (e instanceof StatusRuntimeException) {
            ((HotelSortBinding) getViewDataBinding()).errorView.setErrorType(0);
        }
    }

    @Override
    public void onNetworkError(Throwable e) {
        Logger.log(TAG, " onNetworkError Sort " + e.toString());
        super.onNetworkError(e);
        ((HotelSortBinding) getViewDataBinding()).errorView.setErrorType(1);
    }

    @Override
    public void onNoContent() {
        super.onNoContent();
        ((HotelSortBinding) getViewDataBinding()).errorView.setErrorType(2);
    }

    @Override
    public void showProgressBar(String statusMessage) {

    }

    @Override
    public void onDestroy() {
        RxUtil.onLifeCycleUnsubscribe(disposable);
        super.onDestroy();
    }

    @Override
    public HotelSortPresenter getPresenter() {
        return (HotelSortPresenter) super.getPresenter();
    }

    public void setHotelSortControllerCallback(HotelSortControllerCallback hotelSortControllerCallback) {
        this.hotelSortControllerCallback = hotelSortControllerCallback;
    }

    public b<HotelSortingOption> getSortHotelClickSubject() {
        return sortHotelsClickSubject;
    }

    public BaseHotelListObservable<HotelSortingOption, HotelSortRecyclerViewAdapter> getSortListObservable() {
        return sortListObservable;
    }

    private void initListener() {
        // throttleFirst lets the first tap through and drops any tap in the following second. Taps
        // at 0 ms, 400 ms and 1200 ms deliver the first and the third.
        disposable.c(RxView.clicks(((HotelSortBinding) getViewDataBinding()).sortIcon)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCloseSortClicked, error -> Logger.logException(TAG, error)));
        disposable.c(RxView.clicks(((HotelSortBinding) getViewDataBinding()).errorView.btnTryAgain)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRetryClicked, error -> Logger.logException(TAG, error)));
    }

    private void onCloseSortClicked(Object o) throws Exception {
        if (hotelSortControllerCallback != null) {
            hotelSortControllerCallback.onTapCloseSortBox();
        }
    }

    private void onRetryClicked(Object o) throws Exception {
        // Retry is ignored while offline, which leaves the error view up.
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            ((HotelSortBinding) getViewDataBinding()).errorView.setVisibility(View.GONE);
            getPresenter().retry();
        }
    }

    public static void bindSortOptions(RecyclerView list, HotelSortRecyclerViewAdapter sortRecyclerAdapter, List<HotelSortingOption> sortingOptions) {
        // Turned off even when no adapter is given, so touches are never split across two rows at
        // once.
        list.setMotionEventSplittingEnabled(false);
        if (sortRecyclerAdapter != null) {
            list.setAdapter(sortRecyclerAdapter);
            sortRecyclerAdapter.updateData(sortingOptions);
        }
    }

    /**
     * A null or empty URL leaves the view as it is; otherwise the image loads over the large icon
     * placeholder.
     */
    public static void bindUrlWithImageView(ImageView imageView, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl))
            return;
        ImageUtils.loadImageWithImagePlaceholder(imageView, imageUrl, R.drawable.nu_placeholder_icon_large);
    }


    /**
     * The host implements this to close the sort box; onCloseSortClicked does nothing while no
     * callback is set.
     */
    public interface HotelSortControllerCallback {
        void onTapCloseSortBox();
    }
}
