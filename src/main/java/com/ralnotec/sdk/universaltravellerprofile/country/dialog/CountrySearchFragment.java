/*
 * Full-screen dialog that hosts the country search. In onViewCreated it sets up the toolbar,
 * attaches a Conductor router to the search_countries container, launches CountrySearchController
 * there and registers itself for the result. When the controller reports a country, the fragment
 * passes it to the CountryLayoutWrapper given through subscribeForNationalitySelected and then
 * closes. The wrapper must be set before a selection arrives; otherwise the pick is ignored and
 * the dialog stays open.
 */
package com.ralnotec.sdk.universaltravellerprofile.country.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.calendar.fragment.BaseDialogFragment;
import com.ralnotec.sdk.model.CountryBo;
import com.ralnotec.sdk.universaltravellerprofile.country.callback.CountryClickCallBack;
import com.ralnotec.sdk.universaltravellerprofile.country.controller.CountrySearchController;
import com.ralnotec.sdk.universaltravellerprofile.customviews.CountryLayoutWrapper;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;

public class CountrySearchFragment extends BaseDialogFragment implements CountryClickCallBack {

    private CountrySearchController controller;
    private Router router;
    private CountryLayoutWrapper layoutWrapper;

    /**
     * Must run after the router is attached, because launchController needs the router to set the
     * root or push.
     */
    private void attachController() {
        controller = CountrySearchController.launchController(router);
        controller.subscribeForNationalitySelect(this);
    }

    /**
     * Without a wrapper the country is dropped and the dialog is not dismissed.
     */
    public void onCountrySelected(CountryBo countryBo) {
        if(CommonUtil.isNonNull(layoutWrapper)){
            layoutWrapper.onCountrySelected(countryBo);
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Theme and window animation are applied here, before the layout is inflated and returned.
        super.setStyle(STYLE_NORMAL, NucleiApplication.getInstance().getThemeId());
        getDialog().getWindow().getAttributes().windowAnimations = R.style.NuDialogAnimation;

        return inflater.inflate(R.layout.nu_fragment_dialog_nationality_search, container, false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the router together with the view; the next onViewCreated attaches a new one.
        router = null;
    }


    @Override
    public void onStart() {
        super.onStart();
        // safety check
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the window to the full screen and clears its background, so only the
            // inflated layout's own drawing shows.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        initializeToolbar(toolbar, getString(R.string.nu_select_country), R.drawable.nu_vc_toolbar_close_white);

        ViewGroup rootView = view.findViewById(R.id.search_countries);
        // No saved state is passed, so the router starts without a root and launchController sets
        // the search controller as root.
        router = Conductor.attachRouter(getActivity(), rootView, null);
        attachController();

    }

    public void subscribeForNationalitySelected(CountryLayoutWrapper countryLayoutWrapper) {
        this.layoutWrapper = countryLayoutWrapper;
    }
}
