/*
 * Shows a searchable list of donation cause categories and opens the cause listing for the tapped
 * category. The list passed in at construction is turned into CauseCategoryItem rows when the view
 * is initialized, and a CauseCategoryAdapter is built from those rows. Each edit of the search
 * field filters the adapter by the trimmed text, then shows or hides the clear icon and the
 * no-result panel. Tapping the clear icon empties the field, which runs the same filter path with
 * an empty query. A screen-shown analytics event is sent each time the controller view is
 * initialized.
 */
package com.ralnotec.donation.controller;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torverio.donation.v1.messages.CauseCategory;
import com.ralnotec.analytics.interfaces.IAnalytics;
import com.ralnotec.donation.R;
import com.ralnotec.donation.adapter.CauseCategoryAdapter;
import com.ralnotec.donation.listener.CauseCategoryItemCallBack;
import com.ralnotec.donation.model.CauseCategoryItem;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.analytics.NucleiAnalyticsTracker;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.views.CustomLinearLayoutManager;
import com.ralnotec.sdk.views.NuEditText;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CauseCategoryListingController extends BaseController implements CauseCategoryItemCallBack {

    /**
     * Source categories; must be set through the list constructor or newInstance before the view
     * is initialized, because initView iterates over it to build the adapter rows.
     */
    private List<CauseCategory> causeCategoryList;
    private CauseCategoryAdapter adapter;
    private RecyclerView recyclerView;
    private NuTextView txtNoContentTitle;
    private NuTextView txtNoContentSubTitle;
    private ImageView imgNoContentView;
    private ImageView imgCloseIcon;
    private View noContentView;
    private NuEditText edtSearchCause;

    public static CauseCategoryListingController newInstance(List<CauseCategory> causeCategoryList) {
        return new CauseCategoryListingController(causeCategoryList);
    }

    public CauseCategoryListingController() {
    }

    public CauseCategoryListingController(List<CauseCategory> causeCategoryList) {
        this.causeCategoryList = causeCategoryList;
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_cause_category_listing;
    }

    @Override
    public String getTitle() {
        return getString(R.string.nu_select_cause_screen_name);
    }

    @Override
    public boolean handleBack() {
        // Hides the soft keyboard the search field may have opened, then leaves the return value
        // to the default back handling.
        AndroidUtilities.hideKeyboard(getActivity());
        return super.handleBack();
    }

    @Override
    public void onAttach(View view) {
        setTitle();
        super.onAttach(view);
    }

    @Override
    public void onControllerViewInitialized(View view) {
        // Order matters: initView assigns the views and the adapter that the text watcher and the
        // click listener then use.
        initView(view);
        addTextWatcher();
        setClickListener();
        sendSmartTriggerForCauseCateScreenShown();
    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerViewCauseCategory);
        edtSearchCause = view.findViewById(R.id.edt_search_cause);
        imgCloseIcon = view.findViewById(R.id.imgClose);
        noContentView = view.findViewById(R.id.noContentView);
        imgNoContentView = view.findViewById(R.id.imgNoContent);
        txtNoContentSubTitle = view.findViewById(R.id.txtNoContentSubTitle);
        txtNoContentTitle = view.findViewById(R.id.txtNoContentTitle);
        // The no-content panel shows only the subtitle and a no-search-result image; its title
        // stays hidden.
        txtNoContentTitle.setVisibility(View.GONE);
        imgNoContentView.setBackgroundResource(R.drawable.nu_ic_no_search_result);

        recyclerView.setLayoutManager(new CustomLinearLayoutManager(getActivity()));
        adapter = new CauseCategoryAdapter(getCauseCategoryList(), this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Copies each CauseCategory's id, name and image URL into a new CauseCategoryItem, keeping
     * input order; an empty input gives an empty list.
     */
    private List<CauseCategoryItem> getCauseCategoryList() {
        List<CauseCategoryItem> mList = new ArrayList<>();
        for (CauseCategory category : causeCategoryList) {
            CauseCategoryItem categoryItem = new CauseCategoryItem();
            categoryItem.id = category.getCauseId();
            categoryItem.causeCategoryName = category.getCauseName();
            categoryItem.causeCategoryIconUrl = category.getCauseImageUrl();
            mList.add(categoryItem);
        }
        return mList;
    }

    private void addTextWatcher() {
        edtSearchCause.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters on the trimmed query and treats the returned int as the number of
                // matching rows, e.g. typing "  edu " filters on "edu".
                int searchResults = CauseCategoryListingController.this.adapter.filter(s.toString().trim());
                // Whitespace-only text counts as empty, so the clear icon hides; the no-content
                // panel keeps its current visibility in that branch.
                if (s.toString().trim().length() > 0) {
                    ViewUtils.setVisible(CauseCategoryListingController.this.imgCloseIcon);
                    if (searchResults > 0) {
                        noContentView.setVisibility(View.GONE);
                    } else {
                        // Subtitle is the localized prefix followed by the quoted query, e.g. the
                        // query edu gives the prefix, a space, then "edu" in quotes.
                        CauseCategoryListingController.this.txtNoContentSubTitle.setText(String.format("%s \"%s\"",
                                getString(R.string.nu_nothing_found_as), s.toString().trim()));
                        noContentView.setVisibility(View.VISIBLE);
                    }
                } else {
                    ViewUtils.setGone(CauseCategoryListingController.this.imgCloseIcon);
                }
            }
        });
    }

    /**
     * Hides the no-content panel first; clearing the text then fires afterTextChanged with an
     * empty query, which refilters with "" and hides the clear icon.
     */
    private void closeIconClick() {
        noContentView.setVisibility(View.GONE);
        edtSearchCause.setText("");
    }

    @Override
    public void onCauseCategoryItemClicked(CauseCategoryItem causeListItem, String causeCategoryId) {
        // Opens the cause listing for the tapped item on this controller's router; the separate
        // category id argument is not used.
        pushController(getRouter(), DonationCauseListingController.newInstance(causeListItem));
    }

    private void sendSmartTriggerForCauseCateScreenShown() {
        IAnalytics.Builder mIAnalyticsBuilder = new IAnalytics.Builder();
        // Records the listing screen as shown, under the donations event category.
        mIAnalyticsBuilder.setEventCategory("donations");
        mIAnalyticsBuilder.setEventDesc("donation_cause_category_listing_screen_shown");
        NucleiAnalyticsTracker.track(mIAnalyticsBuilder, true);
    }

    private void setClickListener() {
        // Each click emitted for the clear icon runs closeIconClick through onCloseIconClicked.
        RxViewUtil.click(imgCloseIcon).subscribe(this::onCloseIconClicked);
    }

    private void onCloseIconClicked(Object object) throws Exception {
        closeIconClick();
    }
}
