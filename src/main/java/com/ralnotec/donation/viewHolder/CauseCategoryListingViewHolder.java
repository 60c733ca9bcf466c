/*
 * Landing section that lays cause categories out in a four-column grid. The constructor sets up
 * the grid and keeps the click callback. Each bindData takes the category messages from a
 * CauseCategoryDataWrapper, converts them to CauseCategoryItem objects and installs a fresh
 * adapter that forwards clicks to the callback.
 */
package com.ralnotec.donation.viewHolder;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torverio.donation.v1.messages.CauseCategory;
import com.ralnotec.donation.R;
import com.ralnotec.donation.adapter.CauseCategoryLandingListingAdapter;
import com.ralnotec.donation.listener.CauseCategoryItemCallBack;
import com.ralnotec.donation.model.BaseDonationLandingItem;
import com.ralnotec.donation.model.CauseCategoryDataWrapper;
import com.ralnotec.donation.model.CauseCategoryItem;

import java.util.ArrayList;
import java.util.List;

public class CauseCategoryListingViewHolder extends BaseDonationLandingViewHolder {

    private RecyclerView recyclerView;

    /**
     * Starts empty in initView, so a conversion before any bind gives an empty list; it is
     * replaced on every bind.
     */
    private List<CauseCategory> causeCategoryList;
    private final CauseCategoryItemCallBack causeCategoryItemCallBack;

    public CauseCategoryListingViewHolder(View itemView, CauseCategoryItemCallBack causeCategoryItemCallBack) {
        super(itemView);

        this.causeCategoryItemCallBack = causeCategoryItemCallBack;

        initView();
    }

    /**
     * Copies the id, name and image URL from each message into a new item, keeping the list's
     * order.
     */
    private List<CauseCategoryItem> getCauseCategoryList() {
        List<CauseCategoryItem> causeCategoryItemList = new ArrayList<>();
        for (CauseCategory causeCategory : causeCategoryList) {
            CauseCategoryItem causeCategoryItem = new CauseCategoryItem();
            causeCategoryItem.id = causeCategory.getCauseId();
            causeCategoryItem.causeCategoryName = causeCategory.getCauseName();
            causeCategoryItem.causeCategoryIconUrl = causeCategory.getCauseImageUrl();
            causeCategoryItemList.add(causeCategoryItem);
        }
        return causeCategoryItemList;
    }

    private void initView() {
        causeCategoryList = new ArrayList<>();
        recyclerView = itemView.findViewById(R.id.recyclerViewCauseCategory);
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
    }

    @Override
    public void bindData(BaseDonationLandingItem baseDonationLandingItem) {
        // The item must be a CauseCategoryDataWrapper; any other type fails this cast with a
        // ClassCastException.
        causeCategoryList = ((CauseCategoryDataWrapper) baseDonationLandingItem).getCauseCategoryList();
        // A new adapter is created on each bind, so the grid shows exactly the current wrapper's
        // categories.
        CauseCategoryLandingListingAdapter causeCategoryAdapter = new CauseCategoryLandingListingAdapter(getCauseCategoryList(), causeCategoryItemCallBack);
        recyclerView.setAdapter(causeCategoryAdapter);
    }
}
