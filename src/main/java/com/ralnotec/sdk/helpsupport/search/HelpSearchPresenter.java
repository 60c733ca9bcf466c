/*
 * Loads the help articles of one section and the stored recent searches for a category, and passes
 * both to a HelpSearchView. loadFromServer creates a fresh b, starts the asynchronous help center
 * request for the constructor's sectionId and returns articleSubject.hide(). The request's
 * callback turns each Article into a ZendeskArticle and calls onNext with the list, or calls
 * onError with an error. Recent searches are read and written through CategoryRecentSearchAdapter,
 * and their subscriptions are handed to compositeDisposable, on which destroy calls d.
 */
package com.ralnotec.sdk.helpsupport.search;

import com.ralnotec.archbase.base.MvpLcePresenter;
import com.ralnotec.sdk.ZendeskHelperUtils;
import com.ralnotec.sdk.db.RecentSearch;
import com.ralnotec.sdk.db.daowrapper.CategoryRecentSearchAdapter;
import com.ralnotec.sdk.helpsupport.model.ZendeskArticle;
import com.ralnotec.sdk.utilities.CommonUtils;
import com.ralnotec.sdk.utilities.Logger;

import h.p.b.e;

import j.d.k0.b;
import j.d.n_2;

import java.util.ArrayList;
import java.util.List;

import zendesk.support.Article;
import zendesk.support.Support;

public class HelpSearchPresenter extends MvpLcePresenter<HelpSearchView, List<ZendeskArticle>> {
    /**
     * Replaced on every loadFromServer call. getArticles and its callbacks write to whichever
     * instance is current, so getArticles must not run before loadFromServer has set it.
     */
    private b<List<ZendeskArticle>> articleSubject;
    private Long sectionId;
    private CategoryRecentSearchAdapter recentSearchAdapter;

    public HelpSearchPresenter(Long sectionId) {
        this.sectionId = sectionId;
        recentSearchAdapter = new CategoryRecentSearchAdapter();
    }

    @Override
    public void destroy() {
        super.destroy();
        compositeDisposable.d();
    }

    /**
     * When the SDK is not initialised, the failure goes into articleSubject and no request is
     * made.
     */
    public void getArticles(final Long sectionId) {
        if(!ZendeskHelperUtils.isZenDeskInitialised()) {
            articleSubject.onError(new Throwable(("Zendesk in not initialised")));
            return;
        }
        Support.INSTANCE.provider().helpCenterProvider().getArticles(sectionId, new e<List<zendesk.support.Article>>() {
            @Override
            public void onSuccess(List<zendesk.support.Article> zendeskArticles) {
                handleArticles(zendeskArticles);
            }

            @Override
            public void onError(h.p.b.a error) {
                // The message of the new Throwable is the reason text from the SDK error.
                articleSubject.onError(new Throwable(error.getReason()));
            }
        });
    }

    @Override
    public n_2<List<ZendeskArticle>> loadFromServer() {
        articleSubject = b.d();
        getArticles(sectionId);
        return articleSubject.hide();
    }

    /**
     * Copies the id, HTML URL, section id, title and body of each Article, keeping the response
     * order. An empty response gives an empty list, which isNoContent reports as no content.
     */
    private void handleArticles(List<Article> articles) {
        List<ZendeskArticle> zendeskArticles = new ArrayList<>();
        for(Article article : articles) {
            zendeskArticles.add(new ZendeskArticle(
                    article.getId(),
                    article.getHtmlUrl(),
                    article.getSectionId(),
                    article.getTitle(),
                    article.getBody()));
        }
        articleSubject.onNext(zendeskArticles);
    }

    @Override
    public boolean isNoContent(List<ZendeskArticle> data) {
        return data.isEmpty();
    }

    /**
     * The category id is narrowed with intValue, so a value outside the int range wraps.
     * deliverRecentSearches and handleRecentSearchError are the two callbacks passed to h.
     */
    public void loadRecentSearchData (Long categoryId){
        compositeDisposable.c(recentSearchAdapter.getRecentSearch(categoryId.intValue())
                .k(j.d.j0.a.b())
                .g(io.reactivex.android.c.a.a())
                .h(HelpSearchPresenter.this::deliverRecentSearches, this::handleRecentSearchError));
    }

    public void addArticleToRecents(ZendeskArticle article, Long categoryForDiagnostics) {
        // The article is stored as the byte array from CommonUtils, together with its id as text,
        // under the category id narrowed to int.
        recentSearchAdapter.addRecentSearch(categoryForDiagnostics.intValue(), CommonUtils.convertDataObjectToByteArray(article), article.id.toString(), compositeDisposable);
    }

    private void deliverRecentSearches(final List<RecentSearch> recentSearchList) throws Exception {
        // When no view is attached, the loaded list is dropped.
        ifViewAttached(view -> renderRecentSearches(recentSearchList, view));
    }

    private static void renderRecentSearches(final List<RecentSearch> recentSearchList,
                                             final HelpSearchView view) {
        view.onRecentSearchesSuccess(recentSearchList);
    }

    private void handleRecentSearchError(final Throwable throwable) {
        Logger.logException(throwable);
    }
}
