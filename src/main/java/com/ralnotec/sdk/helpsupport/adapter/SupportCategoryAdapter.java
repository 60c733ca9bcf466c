/*
 * RecyclerView adapter for help categories taken from a list given at construction. Each row
 * inflates nu_item_help_category and is filled by SupportCategoryViewHolder with its category and
 * the shared click callbacks.
 */
package com.ralnotec.sdk.helpsupport.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.databinding.NuItemHelpCategoryBinding;
import com.ralnotec.sdk.helpsupport.callbacks.SupportCategoryClickCallbacks;
import com.ralnotec.sdk.helpsupport.model.ZendeskCategory;

import java.util.List;

public class SupportCategoryAdapter extends RecyclerView.Adapter<SupportCategoryViewHolder> {
    /**
     * Kept by reference from the constructor, not copied. Changes the caller makes appear only
     * after the adapter is notified, and getItemCount needs the list to be non-null.
     */
    private List<ZendeskCategory> categories;
    private SupportCategoryClickCallbacks callbacks;
    private NuItemHelpCategoryBinding binding;

    public SupportCategoryAdapter(List<ZendeskCategory> categories, SupportCategoryClickCallbacks callbacks) {
        this.categories = categories;
        this.callbacks = callbacks;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(SupportCategoryViewHolder supportCategoryViewHolder, int i) {
        supportCategoryViewHolder.bind(categories.get(i), callbacks);
    }

    @Override
    public SupportCategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.nu_item_help_category, viewGroup, false);
        return new SupportCategoryViewHolder(binding);
    }
}
