/*
 * Fills a row of the article layout with a section: its name goes into categoryTitle, and a click
 * on layout2 calls onSectionClick with that section.
 */
package com.ralnotec.sdk.helpsupport.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.sdk.databinding.NuItemHelpArticleBinding;
import com.ralnotec.sdk.helpsupport.callbacks.SupportSectionCallbacks;
import com.ralnotec.sdk.helpsupport.model.ZendeskSection;

public class SupportSectionViewHolder extends RecyclerView.ViewHolder {

    private NuItemHelpArticleBinding binding;

    public SupportSectionViewHolder(NuItemHelpArticleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Each bind replaces the previous click listener, so a reused row reports only the section it
     * now shows.
     */
    public void bind(final ZendeskSection section, final SupportSectionCallbacks callbacks) {
        binding.categoryTitle.setText(section.name);
        binding.layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callbacks.onSectionClick(section);
            }
        });
    }
}
