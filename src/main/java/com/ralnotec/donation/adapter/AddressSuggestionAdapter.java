/*
 * Shows address autocomplete suggestions in a RecyclerView, one row per AutoCompleteData entry
 * inflated from the suggestion item layout. One PublishSubject is created with the adapter and
 * passed to every view holder it creates, so all rows share a single stream that callers reach
 * through getAutoCompleteDataPublishSubject. New results arrive through updateData, which swaps in
 * the given list and rebinds every row.
 */
package com.ralnotec.donation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.donation.R;
import com.ralnotec.donation.viewHolder.AddressSuggestionViewHolder;
import com.ralnotec.sdk.base.locationpicker.model.AutoCompleteData;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class AddressSuggestionAdapter extends RecyclerView.Adapter<AddressSuggestionViewHolder> {

    /**
     * Created once in the constructor and never replaced, so a subscriber gets the same subject
     * whether it subscribes before or after any rows exist.
     */
    private PublishSubject<AutoCompleteData> autoCompleteDataPublishSubject;

    private List< AutoCompleteData > autoCompleteData;

    public AddressSuggestionAdapter() {
        autoCompleteDataPublishSubject = PublishSubject.create();

        autoCompleteData = new ArrayList<>();
    }

    public PublishSubject<AutoCompleteData> getAutoCompleteDataPublishSubject() {
        return autoCompleteDataPublishSubject;
    }

    @Override
    public int getItemCount() {
        return autoCompleteData.size();
    }

    /**
     * The list is kept by reference, not copied, so later changes the caller makes to it show up
     * on the next bind.
     */
    public void updateData(List<AutoCompleteData> data) {
        this.autoCompleteData = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(AddressSuggestionViewHolder holder, int position) {
        holder.bindData(autoCompleteData.get(position));
    }

    @Override
    public AddressSuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nu_auto_suggestion_layout_item, parent, false);
        return new AddressSuggestionViewHolder(view, autoCompleteDataPublishSubject);
    }

}
