/*
 * Presents countries as a vertical list, reports the picked country back to the controller that
 * pushed it, then removes itself. The list data travels in args as a Parceler-wrapped
 * CountryListAdapterData, while the callback is held only in a field set by the two-argument
 * constructor. Row selections flow from the adapter's observable into onCountrySelectionEvent.
 */
package com.ralnotec.onboarding.controller;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.onboarding.R;
import com.ralnotec.onboarding.adapter.CountriesListAdapter;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.model.CountryBo;
import com.ralnotec.sdk.model.CountryListAdapterData;
import com.ralnotec.sdk.utilities.Logger;

import org.parceler.Parcels;

public class CountryListController extends BaseController {

    private static final String KEY_COUNTRY_LIST_DATA = "key-country-list-data";

    /**
     * Null when the controller is built through the no-arg constructor.
     */
    private Callback callback;

    public interface Callback {
        void onCountryBoSelection(CountryBo countryBo);
    }

    public CountryListController() {}

    public static CountryListController newInstance(CountryListAdapterData countryListControllerData,
                                                    Callback callback) {
        Bundle bundle = new Bundle();
        // Parcels.wrap lets the model be stored in the Bundle; setupRecyclerView unwraps it under
        // the same key.
        bundle.putParcelable(KEY_COUNTRY_LIST_DATA, Parcels.wrap(countryListControllerData));
        return new CountryListController(bundle, callback);
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_country_list;
    }

    private void onCountrySelectionEvent(CountryBo countryBo) {
        // The callback runs before the pop, so the caller already holds the new country when it
        // becomes the top controller again.
        callback.onCountryBoSelection(countryBo);
        getRouter().popController(this);
    }

    @Override
    public void onControllerViewInitialized(View view) {
        setupRecyclerView(view);
    }

    private void setupRecyclerView(View view) {
        RecyclerView rvCountryList = view.findViewById(R.id.rvCountryList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false);
        rvCountryList.setLayoutManager(linearLayoutManager);
        CountryListAdapterData countryListAdapterData = Parcels.unwrap(getArgs().getParcelable(KEY_COUNTRY_LIST_DATA));
        // lifecycle is passed as the adapter's disposable container, so the view holder
        // subscriptions share this controller's lifecycle with the selection subscription below.
        CountriesListAdapter countriesListAdapter = new CountriesListAdapter(countryListAdapterData, lifecycle);
        rvCountryList.setAdapter(countriesListAdapter);
        subscribeToCountrySelection(countriesListAdapter);
        // Brings the currently selected country into view; with selectedIndex 40 the list opens
        // scrolled to row 40 rather than to the top.
        linearLayoutManager.scrollToPosition(countryListAdapterData.selectedIndex);
    }

    private void subscribeToCountrySelection(CountriesListAdapter countriesListAdapter) {
        lifecycle.add(countriesListAdapter.getCountrySelectionObservable().subscribe(countryBo -> {
            onCountrySelectionEvent(countryBo);
        }, Logger::logException));
    }

    public CountryListController(Bundle args, Callback callback) {
        super(args);
        this.callback = callback;
    }
}
