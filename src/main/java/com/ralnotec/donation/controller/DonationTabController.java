/*
 * Shows one tab's description text inside a nested scroll view. newInstance stores the text in the
 * argument bundle under KEY_TAB_DESCRIPTION. When the view is created, extractData reads it back,
 * and initView binds the text view and fills it, so extractData must run first.
 */
package com.ralnotec.donation.controller;

import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.ralnotec.donation.R;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

public class DonationTabController extends BaseController {
    private static final String KEY_TAB_DESCRIPTION = "key_tab_description";
    private NuTextView txtContent;
    private String tabDescription;

    public DonationTabController(Bundle args) {
        super(args);
    }

    private void extractData() {
        tabDescription = getArgs().getString(KEY_TAB_DESCRIPTION);
    }

    private void initView(View view) {
        txtContent = view.findViewById(R.id.tabContentData);
        NestedScrollView nestedScrollView = view.findViewById(R.id.nestedScrollView);
        // Nested scrolling is switched on so this scroll view works together with a scrolling
        // parent.
        nestedScrollView.setNestedScrollingEnabled(true);
        populateData();
    }

    public static DonationTabController newInstance(String tabDescription) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TAB_DESCRIPTION, tabDescription);
        DonationTabController controller = new DonationTabController(bundle);
        return controller;
    }

    private void populateData() {
        // If the key was never set, tabDescription is null and is passed to ViewUtils.setText as
        // is.
        ViewUtils.setText(txtContent, tabDescription);
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_tablayout_pager_layout_content;
    }

    @Override
    public void onControllerViewInitialized(View view) {
        extractData();
        initView(view);
    }
}
