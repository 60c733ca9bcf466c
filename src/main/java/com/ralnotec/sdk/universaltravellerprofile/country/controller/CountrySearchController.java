/*
 * Conductor controller for the country search screen. onCreateView inflates the layout, wires up
 * the search bar and the list, and starts loading countries through CountryApiUtil with the
 * loading view shown. Arriving data is stored and displayed, and typing filters the stored list by
 * name prefix. A tapped row comes back from CountryAdapter to onCountrySelected, which passes it
 * to the CountrySearchFragment registered through subscribeForNationalitySelect. The search, click
 * and loading subscriptions all go into one disposables object, which is created in onCreateView.
 */
package com.ralnotec.sdk.universaltravellerprofile.country.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.j.e;
import com.jakewharton.rxbinding2.d.c;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.databinding.NuControllerNationalitySearchBinding;
import com.ralnotec.sdk.datafetcher.CountryDataFetcher;
import com.ralnotec.sdk.model.CountryBo;
import com.ralnotec.sdk.model.CountryListBo;
import com.ralnotec.sdk.universaltravellerprofile.country.adapter.CountryAdapter;
import com.ralnotec.sdk.universaltravellerprofile.country.callback.CountryClickCallBack;
import com.ralnotec.sdk.universaltravellerprofile.country.dialog.CountrySearchFragment;
import com.ralnotec.sdk.universaltravellerprofile.country.util.CountryApiUtil;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;
import com.ralnotec.sdk.views.ClearableEditText;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import j.d.c0.a;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CountrySearchController extends Controller implements CountryDataFetcher.Callback, CountryClickCallBack {

    private ClearableEditText searchBar;
    private RecyclerView recyclerView;
    private CountryAdapter adapter;
    private a disposables;
    private List<CountryBo> countries;
    private NuControllerNationalitySearchBinding binding;
    private WeakReference<CountrySearchFragment> fragmentRef;

    private void bindViews() {
        recyclerView = binding.listCountryRv;
        searchBar = binding.searchBar;
        observeSearch();
        setupRecyclerView();

    }

    /**
     * debounce waits until 500 ms pass with no new text, so the list is filtered once per pause in
     * typing instead of on every keystroke.
     */
    private void observeSearch() {
        disposables.c(
                RxViewUtil.textChange(searchBar)
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onSearchTextChanged)
        );
    }

    /**
     * The adapter gets this controller's disposables, so its row click subscriptions sit in the
     * same container as the search subscription.
     */
    private void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CountryAdapter(disposables, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * CountryApiUtil stores this controller as its callback, so the result arrives in
     * onCountryDataAvailable or onCountryDataFailed.
     */
    private void loadCountries2() {

        CountryApiUtil.getInstance().loadCountries(this, disposables);
        showLoading();
    }

    private void showLoading() {
        ViewUtils.setVisible(binding.loadingView);
    }

    private void hideLoading() {
        ViewUtils.setGone(binding.loadingView);
    }


    /**
     * Pushes onto the existing back stack, or makes this controller the root when the router has
     * none. Either way the transaction is tagged with the class's simple name.
     */
    public static CountrySearchController launchController(Router router) {
        CountrySearchController countrySearchController = new CountrySearchController();
        RouterTransaction transaction = RouterTransaction.with(countrySearchController);
        transaction.tag(CountrySearchController.class.getSimpleName());
        transaction.pushChangeHandler(new e(false));
        transaction.popChangeHandler(new e());
        if (router.hasRootController()) {
            router.pushController(transaction);
        } else {
            router.setRoot(transaction);
        }
        return countrySearchController;
    }

    public void dispose() {
        disposables.d();
    }

    @Override
    public void onCountryDataAvailable(CountryListBo countries) {
        // Appends to the stored list that filterCountries searches later. The adapter keeps its
        // own copy through updateAdapter.
        this.countries.addAll(countries.countries);
        adapter.updateAdapter(this.countries);
        hideLoading();
    }

    @Override
    public void onCountryDataFailed() {

    }

    @Override
    public void onCountrySelected(CountryBo countryBo) {
        // fragmentRef is set only by subscribeForNationalitySelect, so that call must come before
        // any row is tapped. The weak reference means this controller does not keep the fragment
        // alive.
        fragmentRef.get().onCountrySelected(countryBo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedViewState) {
        // Fresh disposables and list are created on each view creation. bindViews and
        // loadCountries2 use the disposables right away, so these assignments must come first.
        disposables = new a();
        countries = new ArrayList<>();
        binding = DataBindingUtil.inflate(inflater, R.layout.nu_controller_nationality_search, container, false);
        bindViews();
        loadCountries2();
        return binding.getRoot();
    }

    public void subscribeForNationalitySelect(CountrySearchFragment countrySearchFragment) {
        this.fragmentRef = new WeakReference<>(countrySearchFragment);
    }

    /**
     * Typing before any country has arrived does nothing, because there is nothing to filter yet.
     */
    private void onSearchTextChanged(c event) {
        if (CommonUtil.isNonNull(countries) && countries.size() != 0) {
            this.filterCountries(event.e().toString());
        }
    }

    /**
     * Hides the error view first so that an earlier empty result does not linger. Matching is a
     * case-insensitive prefix test on the name: "ind" keeps "India" and "Indonesia" but not
     * "British Indian Ocean Territory". An empty string matches every country and brings back the
     * full list.
     */
    void filterCountries(String s) {
        ViewUtils.setGone(binding.errorView);
        List<CountryBo> temp = new ArrayList<>();
        for (CountryBo country : countries) {
            if (country.name.toLowerCase().startsWith(s.toLowerCase())) {
                temp.add(country);
            }
        }
        // When nothing matches, the error view is shown as type 2 with its retry button hidden,
        // and the list is still emptied below.
        if (temp.size() == 0) {
            ViewUtils.setVisible(binding.errorView);
            binding.errorView.setErrorType(2);
            ViewUtils.setGone(binding.errorView.btnTryAgain);
        }
        adapter.updateAdapter(temp);
    }
}
