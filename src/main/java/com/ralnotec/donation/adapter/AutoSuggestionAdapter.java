/*
 * Backs an autocomplete dropdown with AutoCompleteData suggestions through the ArrayAdapter API,
 * drawing each row from the suggestion item layout with the entry's placeAddress as its text.
 * getCount, getItem and getView all read the adapter's own autoCompleteData field, which
 * updateData can replace. A tap on a row's text passes that row's entry to the OnItemClick
 * listener given at construction.
 */
package com.ralnotec.donation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotec.donation.R;
import com.ralnotec.sdk.base.locationpicker.model.AutoCompleteData;
import com.ralnotec.sdk.views.NuTextView;

import java.util.List;

public class AutoSuggestionAdapter extends ArrayAdapter<AutoCompleteData> {
    /**
     * Kept apart from the list handed to the superclass so updateData can swap it; getCount and
     * getItem are overridden to read this field rather than the superclass's list.
     */
    private List<AutoCompleteData> autoCompleteData;

    public interface OnItemClick {
        void onSuggestionItemClick(AutoCompleteData data);
    }
    private OnItemClick listener;

    public AutoSuggestionAdapter(@NonNull Context context, int resource,
                                 int textViewResourceId, List<AutoCompleteData> autoCompleteData,
                                 OnItemClick listener) {
        super(context, resource, textViewResourceId, autoCompleteData);
        this.autoCompleteData = autoCompleteData;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return autoCompleteData.size();
    }

    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view;
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater)
                    parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.nu_auto_suggestion_layout_item, parent, false);
        } else {
            view = convertView;
        }
        // The click listener is set again on every bind, so a recycled view reports the entry it
        // shows now, not the one it was first created for.
        final AutoCompleteData data = getItem(position);
        if (data != null) {
            NuTextView textView = view.findViewById(R.id.nuAutoSuggestionAddress);
            textView.setText(data.placeAddress);
            textView.setOnClickListener(v -> listener.onSuggestionItemClick(data));
        }
        return view;
    }

    public void updateData(List<AutoCompleteData> data) {
        autoCompleteData = data;
        notifyDataSetChanged();
    }

    @Nullable
    @Override
    public AutoCompleteData getItem(int position) {
        return autoCompleteData.get(position);
    }
}
