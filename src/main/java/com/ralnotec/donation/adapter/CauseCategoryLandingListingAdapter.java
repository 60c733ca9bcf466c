/*
 * Shows cause categories on the landing screen, binding each row with its position from the list
 * given at construction and inflating the category item layout. Every holder receives the shared
 * CauseCategoryItemCallBack and the boolean false, where CauseCategoryAdapter passes true.
 */
package com.ralnotec.donation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.donation.R;
import com.ralnotec.donation.listener.CauseCategoryItemCallBack;
import com.ralnotec.donation.model.CauseCategoryItem;
import com.ralnotec.donation.viewHolder.CauseCategoryViewHolder;

import java.util.List;

public class CauseCategoryLandingListingAdapter extends RecyclerView.Adapter<CauseCategoryViewHolder> {

    private List<CauseCategoryItem> causeCategoryList;
    private CauseCategoryItemCallBack causeCategoryItemCallBack;

    public CauseCategoryLandingListingAdapter(List<CauseCategoryItem> causeCategoryList,
                                              CauseCategoryItemCallBack causeCategoryItemCallBack) {
        this.causeCategoryList = causeCategoryList;
        this.causeCategoryItemCallBack = causeCategoryItemCallBack;
    }

    @Override
    public void onBindViewHolder(CauseCategoryViewHolder holder, int position) {
        holder.bindData(causeCategoryList.get(position), position);
    }

    @Override
    public CauseCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nu_layout_cause_category_item, parent, false);
        return new CauseCategoryViewHolder(view, causeCategoryItemCallBack, false);
    }

    // The landing section always shows four categories
    @Override
    public int getItemCount() {
        // The count ignores the list's size, so positions 0 to 3 are bound and the list must hold
        // at least four items.
        return 4;
    }
}
