/*
 * Holds the last article list so that it can be applied to a HelpSearchView again and survive
 * instance-state saving. The list goes into the Bundle under "arg_articles", wrapped with
 * Parceler, and is unwrapped from the same key on restore. apply passes the stored list to
 * setContent without changing it. articles stays null until setArticles is called or a restore has
 * run.
 */
package com.ralnotec.sdk.helpsupport.search;

import android.os.Bundle;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;
import com.ralnotec.sdk.helpsupport.model.ZendeskArticle;

import java.util.List;

import org.parceler.Parcels;

public class HelpSearchViewState implements RestorableViewState<HelpSearchView> {

    private List<ZendeskArticle> articles;

    public List<ZendeskArticle> getArticles() {
        return articles;
    }

    @Override
    public void apply(HelpSearchView view, boolean retained) {
        view.setContent(articles);
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        bundle.putParcelable("arg_articles", Parcels.wrap(articles));
    }

    @Override
    public RestorableViewState<HelpSearchView> restoreInstanceState(Bundle bundle) {
        articles = (List<ZendeskArticle>) Parcels.unwrap(bundle.getParcelable("arg_articles"));
        return null;
    }

    public void setArticles(List<ZendeskArticle> articles) {
        this.articles = articles;
    }

}
