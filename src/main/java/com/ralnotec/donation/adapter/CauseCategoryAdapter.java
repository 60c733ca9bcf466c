/*
 * Lists cause categories and narrows them by a search string. The constructor copies the given
 * list into causeCategoriesOriginalList, while causeCategoryList keeps the caller's own list
 * object, which filter clears and refills in place. Rows are bound from that live list with their
 * position, and each holder gets the shared CauseCategoryItemCallBack and the boolean true.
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

import java.util.ArrayList;
import java.util.List;

public class CauseCategoryAdapter extends RecyclerView.Adapter<CauseCategoryViewHolder> {

    /**
     * Unfiltered copy taken at construction; filter always rebuilds from it, so items dropped by
     * one search come back when the text changes.
     */
    private List<CauseCategoryItem> causeCategoriesOriginalList = new ArrayList<>();

    private List<CauseCategoryItem> causeCategoryList;
    private CauseCategoryItemCallBack categoryItemCallBack;

    public CauseCategoryAdapter(List<CauseCategoryItem> causeCategoryList,
                                CauseCategoryItemCallBack categoryItemCallBack) {
        this.causeCategoryList = causeCategoryList;
        this.categoryItemCallBack = categoryItemCallBack;
        causeCategoriesOriginalList.addAll(causeCategoryList);

    }

    /**
     * Filter the List based on search text and return size of the filters list
     */
    public int filter(String charText) {
        // This is the same list object passed to the constructor, so clearing it also empties the
        // caller's list until the refill below.
        causeCategoryList.clear();
        notifyDataSetChanged();
        // Empty text restores every item; otherwise the match is a case-insensitive substring
        // test, so with text "Edu" a category named "Education" is kept and one named "Health" is
        // dropped.
        if (charText.isEmpty()) {
            causeCategoryList.addAll(causeCategoriesOriginalList);
        } else {
            List<CauseCategoryItem> filterCauseCategoryList = new ArrayList<>();
            for (CauseCategoryItem causeCategoryItem : causeCategoriesOriginalList) {
                if (causeCategoryItem.causeCategoryName.toLowerCase().contains(charText.toLowerCase())) {
                    filterCauseCategoryList.add(causeCategoryItem);
                }
            }
            causeCategoryList.addAll(filterCauseCategoryList);
        }
        notifyDataSetChanged();

        return causeCategoryList.size();
    }

    @Override
    public int getItemCount() {
        return causeCategoryList.size();
    }

    @Override
    public void onBindViewHolder(CauseCategoryViewHolder holder, int position) {
        holder.bindData(causeCategoryList.get(position), position);
    }

    @Override
    public CauseCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nu_cause_category_horizontal_item, parent, false);
        return new CauseCategoryViewHolder(view, categoryItemCallBack, true);
    }


}
