/*
 * Adapter for a list of help sections that reuses the article row layout nu_item_help_article. The
 * list is fixed at construction, and SupportSectionViewHolder fills each row with the section name
 * and forwards clicks to the shared callbacks.
 */
package com.ralnotec.sdk.helpsupport.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.databinding.NuItemHelpArticleBinding;
import com.ralnotec.sdk.helpsupport.callbacks.SupportSectionCallbacks;
import com.ralnotec.sdk.helpsupport.model.ZendeskSection;

import java.util.List;

public class SupportSectionAdapter extends RecyclerView.Adapter<SupportSectionViewHolder> {
    /**
     * Kept by reference from the constructor, and getItemCount reads its size directly. The list
     * must be non-null, and the caller must notify the adapter after changing it.
     */
    private List<ZendeskSection> sections;
    private SupportSectionCallbacks callbacks;
    private NuItemHelpArticleBinding binding;

    public SupportSectionAdapter(List<ZendeskSection> sections, SupportSectionCallbacks callbacks) {
        this.sections = sections;
        this.callbacks = callbacks;
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public void onBindViewHolder(SupportSectionViewHolder supportCategoryViewHolder, int i) {
        supportCategoryViewHolder.bind(sections.get(i), callbacks);
    }

    @Override
    public SupportSectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.nu_item_help_article, viewGroup, false);
        return new SupportSectionViewHolder(binding);
    }
}
