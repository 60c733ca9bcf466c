/*
 * Wraps one inflated article row and fills it from an article: bind writes the title into
 * categoryTitle and sets a listener on layout2 that reports that article to the callbacks.
 */
package com.ralnotec.sdk.helpsupport.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.sdk.databinding.NuItemHelpArticleBinding;
import com.ralnotec.sdk.helpsupport.callbacks.SupportArticleCallbacks;
import com.ralnotec.sdk.helpsupport.model.ZendeskArticle;

public class SupportArticleViewHolder extends RecyclerView.ViewHolder {

    private NuItemHelpArticleBinding binding;

    public SupportArticleViewHolder(NuItemHelpArticleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Runs on every bind, so a recycled row's listener is replaced and reports the article the row
     * now shows.
     */
    public void bind(final ZendeskArticle article,
                     final SupportArticleCallbacks callbacks) {
        binding.categoryTitle.setText(article.title);
        binding.layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callbacks.onArticleClick(article);
            }
        });
    }
}
