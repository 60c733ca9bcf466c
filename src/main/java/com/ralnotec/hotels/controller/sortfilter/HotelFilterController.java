/*
 * Shows the hotel filter screen: the injected presenter loads a list of HotelFilterData, which is
 * handed to a shared list observable whose adapter renders the filters. When the apply button is
 * tapped, the user's selections are read back out of that adapter. Selections from list, grid and
 * slider filters become AppliedFilterData entries and are pushed to filterHotelsClickSubject,
 * which outside code gets through getFilterHotelsClickSubject. onControllerViewInitialized must
 * run before onNewViewStateInstance, because it builds the listing request and wires the click
 * streams. Loading, empty and error results each switch the error view to its own error type.
 */
package com.ralnotec.hotels.controller.sortfilter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.BindingVariables;
import com.example.hotels.R;
import com.example.hotels.databinding.HotelFilterBaseBinding;
import com.torverio.hotels.proto.v1.message.AppliedFilterData;
import com.torverio.hotels.proto.v1.message.AppliedFilterValueList;
import com.torverio.hotels.proto.v1.message.HotelFilterData;
import com.torverio.hotels.proto.v1.message.HotelListingRequest;
import com.torverio.hotels.proto.v1.message.HotelSliderFilterData;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.jakewharton.rxbinding2.view.RxView;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.adapter.HotelFilterAdapter;
import com.ralnotec.hotels.controller.base.BaseMvpLceHotelController;
import com.ralnotec.hotels.databinding.observable.BaseHotelListObservable;
import com.ralnotec.hotels.model.HotelGridFilterItemModel;
import com.ralnotec.hotels.model.HotelListItemFilterModel;
import com.ralnotec.hotels.presenter.HotelFilterPresenter;
import com.ralnotec.hotels.view.HotelFilterView;
import com.ralnotec.hotels.viewstate.HotelFilterViewState;
import com.ralnotec.sdk.utilities.ImageUtils;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.grpc.StatusRuntimeException;
import j.d.c0.a;
import j.d.k0.b;
import j.d.n_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HotelFilterController extends BaseMvpLceHotelController<androidx.databinding.ViewDataBinding, HotelFilterView, HotelFilterPresenter, com.hannesdorfmann.mosby3.mvp.viewstate.ViewState<HotelFilterView>, List<HotelFilterData>> implements HotelFilterView {

    private static final String TAG = "HotelFilterController";

    public HotelFilterPresenter filterPresenter;
    private HotelFilterControllerCallback hotelFilterControllerCallback;
    /**
     * Created once per controller; onDestroy completes it and sets it to null, so
     * getFilterHotelsClickSubject returns null after destroy.
     */
    private b<List<AppliedFilterData>> filterHotelsClickSubject = b.d();
    /**
     * Set in initObservable. setContent writes filter data into it, and the three collection
     * methods read the user's selections from its adapter.
     */
    private BaseHotelListObservable<HotelFilterData, HotelFilterAdapter> hotelListObservable;
    private HotelListingRequest hotelListingRequest;
    private a disposable;
    /**
     * Holds the last non-empty list passed to setContent, which onReloadClicked replays; it stays
     * null until a non-empty list arrives.
     */
    private List<HotelFilterData> hotelFilterDataList;

    /**
     * The list is hidden first, so it stays hidden when there is nothing to show. A null adapter
     * or an empty filterList leaves it GONE; only a non-null adapter with at least one entry makes
     * it VISIBLE.
     */
    public static void bindBookingPartners(RecyclerView bookingPartnerlist, HotelFilterAdapter adapter, List<HotelFilterData> filterList) {
        bookingPartnerlist.setVisibility(View.GONE);
        if (adapter == null || filterList == null || filterList.isEmpty())
            return;
        bookingPartnerlist.setAdapter(adapter);
        adapter.updateFilterList(filterList);
        bookingPartnerlist.setVisibility(View.VISIBLE);
    }

    /**
     * A null or empty URL returns early and leaves whatever the view already shows; otherwise the
     * image loads over the default colour placeholder.
     */
    public static void bindUrlWithImageView(ImageView imageView, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl))
            return;
        ImageUtils.loadImageWithColorPlaceholder(imageView, imageUrl, ImageUtils.getPlaceHolderDefaultColor());
    }

    @Override
    public void hideProgressBar() {
        ((HotelFilterBaseBinding) getViewDataBinding()).loadingView.setVisibility(View.GONE);
    }

    @Override
    public int getNetworkErrorViewId() {
        return R.id.errorView;
    }

    @Override
    public void setContent(List<HotelFilterData> data) {
        // The base class sees every result. A null or empty list returns before the progress bar
        // is hidden, so the spinner stays up and hotelFilterDataList keeps its previous value.
        super.setContent(data);
        if (data == null || data.size() == 0)
            return;
        hideProgressBar();
        hotelFilterDataList = data;
        hotelListObservable.updateList(data);
    }

    @Override
    public void onControllerViewInitialized(View controllerView) {
        // Injection sets filterPresenter, which createPresenter returns; without this step
        // createPresenter would return null.
        HotelsApplication.getInstance().getComponent().inject(this);
        disposable = new a();
        initObservable();
        initListener();
        // Only an empty request is built here; onNewViewStateInstance hands this same instance to
        // the presenter.
        hotelListingRequest = HotelListingRequest.newBuilder().build();
    }

    @Override
    public HotelFilterPresenter createPresenter() {
        return filterPresenter;
    }

    @Override
    public ViewState createViewState() {
        return new HotelFilterViewState();
    }

    @Override
    public void onNewViewStateInstance() {
        getPresenter().setHotelListingRequest(hotelListingRequest);
        // When offline the presenter is not asked to load; an empty Exception goes through
        // onNetworkError, so the error view shows type 1.
        if (!NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            onNetworkError(new Exception());
        } else {
            showProgressBar(null);
            getPresenter().loadData();
        }
    }


    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
    }

    public void update(List<AppliedFilterData> data) {
    }

    @Override
    public void onError(Throwable e) {
        Logger.log(TAG, "onError Hotel Filter " + e.toString());
        super.onError(e);
        // Content is hidden for every error, but only a StatusRuntimeException sets error type 0;
        // other throwables leave the error type as it was.
        contentView.setVisibility(View.GONE);
        if (e instanceof StatusRuntimeException) {
            ((HotelFilterBaseBinding) getViewDataBinding()).errorView.setErrorType(0);
        }

    }

    @Override
    public void onNoContent() {
        super.onNoContent();
        ((HotelFilterBaseBinding) getViewDataBinding()).errorView.setErrorType(2);
    }

    @Override
    public void onNetworkError(Throwable e) {
        Logger.log(TAG, " onNetworkError Filter " + e.toString());
        super.onNetworkError(e);
        ((HotelFilterBaseBinding) getViewDataBinding()).errorView.setErrorType(1);
    }

    @Override
    public void showProgressBar(String message) {
        ((HotelFilterBaseBinding) getViewDataBinding()).loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_hotel_filter;
    }

    @Override
    public int getBindingVariable() {
        return BindingVariables.filterController;
    }

    @Override
    public void onDestroy() {
        // The order matters: subscribers of the click subject receive onComplete before the field
        // is cleared.
        disposable.d();
        hotelFilterControllerCallback = null;
        filterHotelsClickSubject.onComplete();
        filterHotelsClickSubject = null;
        super.onDestroy();
    }

    @Override
    public HotelFilterPresenter getPresenter() {
        return (HotelFilterPresenter) super.getPresenter();
    }

    public void setHotelFilterControllerCallback(HotelFilterControllerCallback hotelFilterControllerCallback) {
        this.hotelFilterControllerCallback = hotelFilterControllerCallback;
    }

    public b<List<AppliedFilterData>> getFilterHotelsClickSubject() {
        return filterHotelsClickSubject;
    }

    private void initListener() {
        // Each of the four buttons gets its own click stream, held in disposable. A stream error
        // is only logged, and after that error the stream delivers no more clicks.
        disposable.c(RxView.clicks(((HotelFilterBaseBinding) getViewDataBinding()).toolbarBinding.closeButton)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCloseFilterClicked, error -> Logger.logException(TAG, error)));
        disposable.c(RxView.clicks(((HotelFilterBaseBinding) getViewDataBinding()).toolbarBinding.reloadButton)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onReloadClicked, error -> Logger.logException(TAG, error)));
        disposable.c(RxView.clicks(((HotelFilterBaseBinding) getViewDataBinding()).applyFilterText)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onApplyFilterClicked, error -> Logger.logException(TAG, error)));
        disposable.c(RxView.clicks(((HotelFilterBaseBinding) getViewDataBinding()).errorView.btnTryAgain)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRetryClicked, error -> Logger.logException(TAG, error)));
    }

    private void onApplyFilterClicked(Object o) throws Exception {
        onTapApplyFilter();
    }

    private void onRetryClicked(Object o) throws Exception {
        // Taps while offline do nothing, so the error view stays visible; taps while online hide
        // it and ask the presenter to retry.
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            ((HotelFilterBaseBinding) getViewDataBinding()).errorView.setVisibility(View.GONE);
            getPresenter().retry();
        }
    }

    private void onTapApplyFilter() {
        // The progress bar shown here is hidden again in publishFilterResult once the collected
        // list is emitted.
        showProgressBar(null);
        // collect the selected filters off the main thread, publish them on it
        compositeDisposable.c(n_2.fromCallable(this::collectAppliedFilters)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(j.d.j0.a.b())
                .subscribe(this::publishFilterResult));

    }

    private List collectAppliedFilters() throws Exception {
        // The result order is list filters, then grid filters, then slider filters, because each
        // helper appends to the same list.
        List<AppliedFilterData> appliedFilters = new ArrayList<>();
        getListAppliedFilters(appliedFilters);
        getGridAppliedFilters(appliedFilters);
        getSliderAppliedFilters(appliedFilters);
        return appliedFilters;
    }

    private void publishFilterResult(List appliedFilters) throws Exception {
        hideProgressBar();
        // An empty list is still emitted when nothing is selected.
        filterHotelsClickSubject.onNext(appliedFilters);
    }

    private void onCloseFilterClicked(Object o) throws Exception {
        if (hotelFilterControllerCallback != null) {
            hotelFilterControllerCallback.onTapCloseFilter();
        }
    }

    private void onReloadClicked(Object o) throws Exception {
        showProgressBar(null);
        // Replays the cached data. If no non-empty list has loaded yet, setContent returns early
        // and the progress bar just shown stays visible.
        setContent(hotelFilterDataList);
    }

    private void initObservable() {
        // The adapter is built with null here; filter data reaches it only through updateList in
        // setContent.
        BaseHotelListObservable baseHotelListObservable = new BaseHotelListObservable(new HotelFilterAdapter(null));
        hotelListObservable = baseHotelListObservable;
    }

    private void getSliderAppliedFilters(List<AppliedFilterData> appliedFilters) {
        if (hotelListObservable.getAdapter().getSliderDataMap().size() <= 0)
            return;

        AppliedFilterData.AppliedFilterDataBuilder data;
        for (Map.Entry<String, HotelSliderFilterData> sliderEntry : hotelListObservable.getAdapter().getSliderDataMap().entrySet()) {
            HotelSliderFilterData hotelSliderFilterData = sliderEntry.getValue();
            // A slider counts as applied when its selected maximum is above 0, or when its
            // currency symbol is "km" whatever its range. For example, min 0 and max 0 with symbol
            // "USD" is skipped, while the same slider with "km" is sent as values ["0", "0"].
            if (hotelSliderFilterData.getSelectedMax() > 0 || hotelSliderFilterData.getCurrencySymbol().equalsIgnoreCase("km")) {
                data = AppliedFilterData.newBuilder();
                AppliedFilterValueList.Builder values = AppliedFilterValueList.newBuilder();
                // Each slider sends exactly two strings, minimum first and then maximum.
                values.addFilterValues2(String.valueOf(hotelSliderFilterData.getSelectedMin()));
                values.addFilterValues2(String.valueOf(hotelSliderFilterData.getSelectedMax()));
                data.setAppliedFilterValueList(values.build());
                // Map keys must be decimal integer strings, because Integer.valueOf throws
                // NumberFormatException otherwise; the title is looked up in the filter type map
                // under the same key.
                data.setFilterId(Integer.valueOf(sliderEntry.getKey()));
                data.setTitle((String) hotelListObservable.getAdapter().getFilterTypeMap().get(sliderEntry.getKey()));
                appliedFilters.add(data.build());
            }
        }
    }

    /*
    * map of filter values for a titleId
    * */
    private void getGridAppliedFilters(List<AppliedFilterData> appliedFilters) {
        if (hotelListObservable.getAdapter().getGridFilterMap().size() <= 0)
            return;

        AppliedFilterData.AppliedFilterDataBuilder data;
        for (Map.Entry<String, List<HotelGridFilterItemModel>> entry : hotelListObservable.getAdapter().getGridFilterMap().entrySet()) {
            data = AppliedFilterData.newBuilder();
            AppliedFilterValueList.Builder values = AppliedFilterValueList.newBuilder();
            for (HotelGridFilterItemModel item : entry.getValue()) {
                // Only items whose filter state value is 1 contribute their text. For example, key
                // "12" with items A (state 1) and B (state 0) yields one entry with filterId 12
                // and values ["A"].
                if (item.getHotelGridFilterItemData().getFilterStateValue() == 1) {
                    values.addFilterValues2(String.valueOf(item.getHotelGridFilterItemData().getText()));
                }
            }
            // A group with no qualifying items is left out entirely rather than sent with an empty
            // value list.
            if (values.getFilterValues2List().size() > 0) {
                data.setAppliedFilterValueList(values.build());
                data.setFilterId(Integer.valueOf(entry.getKey()));
                data.setTitle((String) hotelListObservable.getAdapter().getFilterTypeMap().get(entry.getKey()));
                appliedFilters.add(data.build());
            }
        }
    }

    /*
     * map of filter values for a titleId
     * */
    private void getListAppliedFilters(List<AppliedFilterData> appliedFilters) {
        if (hotelListObservable.getAdapter().getFilterListMap().size() <= 0)
            return;

        AppliedFilterData.AppliedFilterDataBuilder data;
        for (Map.Entry<String, List<HotelListItemFilterModel>> entry : hotelListObservable.getAdapter().getFilterListMap().entrySet()) {
            data = AppliedFilterData.newBuilder();
            AppliedFilterValueList.Builder values = AppliedFilterValueList.newBuilder();
            for (HotelListItemFilterModel item : entry.getValue()) {
                // List filters send each selected item's id as a string, where grid filters send
                // the item's text.
                if (item.getHotelListItemFilterData().getIsSelected()) {
                    values.addFilterValues2(String.valueOf(item.getHotelListItemFilterData().getId()));
                }
            }
            // As with grid filters, a group with no selected item adds nothing, and a key that is
            // not a decimal integer throws in Integer.valueOf.
            if (values.getFilterValues2List().size() > 0) {
                data.setAppliedFilterValueList(values.build());
                data.setFilterId(Integer.valueOf(entry.getKey()));
                data.setTitle((String) hotelListObservable.getAdapter().getFilterTypeMap().get(entry.getKey()));
                appliedFilters.add(data.build());
            }
        }
    }

    public BaseHotelListObservable<HotelFilterData, HotelFilterAdapter> getHotelListObservable() {
        return hotelListObservable;
    }

    /**
     * Lets the host react to the close button. onCloseFilterClicked skips the call when no
     * callback is set, and onDestroy clears the callback.
     */
    public interface HotelFilterControllerCallback {
        void onTapCloseFilter();
    }
}
