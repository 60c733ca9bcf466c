/*
 * Binds one category row: the name goes into categoryTitle, a click on layout2 reports the
 * category to the callbacks, and Glide loads the category's icon URL into the logo image.
 */
package com.ralnotec.sdk.helpsupport.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralnotec.sdk.databinding.NuItemHelpCategoryBinding;
import com.ralnotec.sdk.helpsupport.callbacks.SupportCategoryClickCallbacks;
import com.ralnotec.sdk.helpsupport.model.ZendeskCategory;

public class SupportCategoryViewHolder extends RecyclerView.ViewHolder {

    private NuItemHelpCategoryBinding binding;

    public SupportCategoryViewHolder(NuItemHelpCategoryBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Each call replaces the previous click listener, so a reused row reports only its current
     * category.
     */
    public void bind(final ZendeskCategory category,
                     final SupportCategoryClickCallbacks callbacks) {
        binding.categoryTitle.setText(category.name);
        binding.layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callbacks.onClickCategory(category);
            }
        });

        // Starts no image request when the category has no icon URL; the logo view is then left as
        // it is.
        if (category.iconUrl != null) {
            Glide.with(binding.logo.getContext())
                    .load(category.iconUrl)
                    .into(binding.logo);
        }

    }
}
