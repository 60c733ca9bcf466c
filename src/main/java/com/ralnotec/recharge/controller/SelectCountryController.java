/*
 * Shows a searchable list of countries supplied by the caller and returns the chosen one to the
 * target controller. newInstance stores the target in a static field, which the constructor
 * copies, and wraps the list into the args bundle. onCreateView inflates the layout and calls
 * onViewBound, which unwraps the list, builds the adapter when the list has entries and attaches
 * the search and item-click listeners. A tap hands the country to the target's
 * SelectCountryCallBack and then pops this controller.
 */
package com.ralnotec.recharge.controller;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.bluelinelabs.conductor.Controller;
import com.linearlistview.LinearListView;
import com.ralnotec.recharge.R;
import com.ralnotec.recharge.adapter.SelectCountryAdapter;
import com.ralnotec.recharge.base.BaseController;
import com.ralnotec.recharge.interfaces.SelectCountryCallBack;
import com.ralnotec.recharge.model.Country;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import java.util.List;
import java.util.Locale;

import org.parceler.Parcels;

public class SelectCountryController extends BaseController {
    private static final String TAG = SelectCountryController.class.getSimpleName();
    /**
     * Static and shared by all instances. It is written by newInstance and read by every
     * constructor call.
     */
    private static Controller targetController;
    private static final String KEY_DATA_COUNTRY = "key_data_country";
    private EditText edtSearch;
    private ImageView imgSearch;
    private ImageView imgCross;
    private LinearListView listView;
    private List<Country> countries;
    /**
     * Stays null when the unwrapped list is null or empty.
     */
    private SelectCountryAdapter adapter;
    private NuTextView txtNoItemFoundSubTitle;
    private NuTextView txtNoItemFoundTitle;
    private ImageView imgNoContent;
    private View noResultFountView;

    public SelectCountryController(Bundle args) {
        super(args);
        setTargetController(targetController);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.nu_select_country);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedViewState) {
        View view = inflater.inflate(
                R.layout.nu_controller_select_country, container, false);
        onViewBound(view);
        return view;
    }

    private void onCountryItemClick(LinearListView parent, View view, int position, long id) {

        Country selectedCountry = adapter.getItem(position);
        sendSelectedCountryToMobileController(selectedCountry);

    }

    private void edtSearchTextListener() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the circle search, the text is lowercased with the default locale but not
                // trimmed, so spaces are part of the query. The icon check below uses the raw
                // text, so a single space already shows the cross.
                String filterString = s.toString().toLowerCase(Locale.getDefault());
                // filter returns the number of matches. Zero shows the no-result view and any
                // other count hides it.
                int size = adapter.filter(filterString);
                if (size == 0) {
                    noResultFountView.setVisibility(View.VISIBLE);
                } else {
                    noResultFountView.setVisibility(View.GONE);
                }

                if (s.toString().length() > 0) {
                    ViewUtils.setVisibility(imgSearch, View.GONE);
                    ViewUtils.setVisibility(imgCross, View.VISIBLE);
                } else {
                    ViewUtils.setVisibility(imgSearch, View.VISIBLE);
                    ViewUtils.setVisibility(imgCross, View.GONE);
                }
            }
        });
    }

    private void initView(View view) {
        edtSearch = (EditText) view.findViewById(R.id.edtSelectCountry);
        imgSearch = (ImageView) view.findViewById(R.id.imgSelectCountrySearch);
        imgCross = (ImageView) view.findViewById(R.id.imgSelectCountryCross);
        listView = (LinearListView) view.findViewById(R.id.linearCountryList);

        noResultFountView = view.findViewById(R.id.no_result_found);
        imgNoContent = (ImageView) noResultFountView.findViewById(R.id.imgNoContent);
        txtNoItemFoundTitle = (NuTextView)
                noResultFountView.findViewById(R.id.txtNoContentTitle);
        txtNoItemFoundSubTitle = (NuTextView)
                noResultFountView.findViewById(R.id.txtNoContentSubTitle);
        imgNoContent.setImageResource(R.drawable.nu_drawable_no_search_result_found);
        txtNoItemFoundTitle.setText(NucleiApplication.getString(R.string.nu_no_result_found));
        txtNoItemFoundSubTitle.setText("");
    }


    /**
     * The parameter named context is the target controller. It is stored statically before
     * construction because the constructor reads it.
     */
    public static SelectCountryController newInstance(List<Country> countryList, Controller context) {
        SelectCountryController.targetController = context;
        Bundle bundleCountry = new Bundle();
        bundleCountry.putParcelable(KEY_DATA_COUNTRY, Parcels.wrap(countryList));
        return new SelectCountryController(bundleCountry);
    }

    private void onViewBound(View view) {
        countries = Parcels.unwrap(getArgs().getParcelable(KEY_DATA_COUNTRY));
        initView(view);
        // When the list is null or empty, no adapter is attached.
        if (countries != null) {
            if (!BasicUtils.isNullOrEmpty(countries)) {
                adapter = new SelectCountryAdapter(
                        countries);
                listView.setAdapter(adapter);
            }
        }
        edtSearchTextListener();
        listView.setOnItemClickListener((parent, view1, position, id) -> {
            onCountryItemClick(parent, view1, position, id);
        });
    }


    private void sendSelectedCountryToMobileController(Country selectedCountry) {
        Controller targetController = getTargetController();
        // The callback runs before this controller is popped by reference. With no target, neither
        // the callback nor the pop happens.
        if (targetController != null) {
            ((SelectCountryCallBack) targetController).onSelectedCountry(selectedCountry);
            getRouter().popController(this);
        }

    }


    @Override
    public boolean handleBack() {
        // A non-empty search is cleared first. Otherwise this controller pops itself directly and
        // returns the router's result, without calling the base handleBack.
        if (edtSearch.getText().toString().length() > 0) {
            edtSearch.setText("");
            return true;
        } else {
            return getRouter().popController(this);
        }
    }

}
