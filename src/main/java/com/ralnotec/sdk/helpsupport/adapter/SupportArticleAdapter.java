/*
 * Shows help articles in a RecyclerView. The list starts empty and updateArticle replaces its
 * contents. onCreateViewHolder inflates nu_item_help_article for each row, and onBindViewHolder
 * passes each article, with the shared callbacks, to SupportArticleViewHolder.
 */
package com.ralnotec.sdk.helpsupport.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.databinding.NuItemHelpArticleBinding;
import com.ralnotec.sdk.helpsupport.callbacks.SupportArticleCallbacks;
import com.ralnotec.sdk.helpsupport.model.ZendeskArticle;

import java.util.ArrayList;
import java.util.List;

public class SupportArticleAdapter extends RecyclerView.Adapter<SupportArticleViewHolder> {
    /**
     * Owned by the adapter and filled only by copying in updateArticle, so getItemCount returns 0
     * until the first update.
     */
    private List<ZendeskArticle> articles = new ArrayList<>();
    private SupportArticleCallbacks callbacks;
    private NuItemHelpArticleBinding binding;

    public SupportArticleAdapter(SupportArticleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    /**
     * Clears the list and then copies, so the caller's list is not kept; a null argument throws at
     * addAll after the old items are already cleared. notifyDataSetChanged redraws every row
     * because no per-item changes are computed.
     */
    public void updateArticle(List<ZendeskArticle> article) {
        this.articles.clear();
        this.articles.addAll(article);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SupportArticleViewHolder supportCategoryViewHolder, int i) {
        supportCategoryViewHolder.bind(articles.get(i), callbacks);
    }

    @Override
    public SupportArticleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.nu_item_help_article, viewGroup, false);
        return new SupportArticleViewHolder(binding);
    }
}
