/*
 * Backs a list of recharge suggestions that can be narrowed by number prefix. The constructor
 * keeps the passed SuggestionData as the displayed list and takes the suggestions of a clone as
 * the unfiltered source. filter rebuilds the displayed list from that source, and getCount,
 * getItem and getView all read the displayed list. Row views are recycled through a
 * SuggestionListVewPager holder stored in each view's tag.
 */
package com.ralnotec.recharge.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralnotec.recharge.R;
import com.ralnotec.recharge.model.SuggestionData;
import com.ralnotec.recharge.viewPager.SuggestionListVewPager;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SuggestionListAdapter extends BaseAdapter {
    private SuggestionData suggestionData;
    private int subCategoryType;
    private List<SuggestionData.Suggestion> arrayList;

    /**
     * suggestionData must not be null, because its list is read first. When that list is null or
     * empty, the adapter starts from a new SuggestionData and an empty source list.
     */
    public SuggestionListAdapter(SuggestionData suggestionData, int subCategoryType) {
        this.subCategoryType = subCategoryType;
        if (!BasicUtils.isNullOrEmpty(suggestionData.suggestionList)) {
            this.suggestionData = suggestionData;
            this.arrayList = this.suggestionData.clone().suggestionList;
        } else {
            this.suggestionData = new SuggestionData();
            arrayList = new ArrayList<>();
        }
    }

    /**
     * Returns the number of rows left after filtering. A suggestion matches when its number,
     * lowercased in the default locale, starts with the lowercased input. For example, with
     * numbers 98450 and 99001, input "98" keeps one row and returns 1. An empty input restores
     * every source suggestion.
     */
    public int filter(String s) {
        String name = s.toLowerCase(Locale.getDefault());
        // The displayed list is cleared before it is refilled from the source, so repeated calls
        // never pile up matches.
        suggestionData.suggestionList.clear();
        if (name.length() == 0) {
            notifyDataSetInvalidated();
            suggestionData.suggestionList.addAll(arrayList);
        } else {
            for (SuggestionData.Suggestion list : arrayList) {
                if (list.number.toLowerCase(Locale.getDefault()).startsWith(name)) {
                    suggestionData.suggestionList.add(list);
                }
            }
        }
        notifyDataSetChanged();
        return suggestionData.suggestionList.size();
    }

    @Override
    public int getCount() {
        return suggestionData.suggestionList.size();
    }

    @Override
    public SuggestionData.Suggestion getItem(int i) {
        return suggestionData.suggestionList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever filtering changes the rows.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SuggestionListVewPager suggestVp;
        // A row is inflated and its holder attached through the tag only when no recycled view is
        // passed in; otherwise the holder stored in the tag is reused.
        if (convertView == null) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.nu_layout_suggest_item, parent, false);
            suggestVp = new SuggestionListVewPager(view);
            convertView = view;
            convertView.setTag(suggestVp);
        } else {
            suggestVp = (SuggestionListVewPager) convertView.getTag();
        }

        suggestVp.bindData(suggestionData.suggestionList.get(position), parent.getContext(),
                subCategoryType);

        return convertView;
    }

}
