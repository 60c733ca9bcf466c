/*
 * LCE view for lists of ZendeskArticle, with one extra callback that receives recent searches from
 * HelpSearchPresenter.
 */
package com.ralnotec.sdk.helpsupport.search;

import com.ralnotec.archbase.base.MvpLceIdView;
import com.ralnotec.sdk.db.RecentSearch;
import com.ralnotec.sdk.helpsupport.model.ZendeskArticle;

import java.util.List;

public interface HelpSearchView extends MvpLceIdView<List<ZendeskArticle>> {
    void onRecentSearchesSuccess(List<RecentSearch> recentSearches);
}
