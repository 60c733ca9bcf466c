package com.ralnotec.sdk.db.daowrapper;

import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.db.RecentSearch;
import com.ralnotec.sdk.db.dao.RecentSearchDao;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import j.d.w;

/** The help screens' recent searches (articles as bytes) of a category: the newest five. */
public class CategoryRecentSearchAdapter {
    private static final int LIMIT = 5;

    private RecentSearchDao dao() {
        return NucleiApplication.getInstance().getComponent().getNucleiDatabase().recentSearchDao();
    }

    public w<List<RecentSearch>> getRecentSearch(int categoryId) {
        return w.fromCallable(() -> dao().getRecentSearches(categoryId, LIMIT));
    }

    /** Stores the search off the calling thread; the work is held by the caller's disposables. */
    public void addRecentSearch(int categoryId, byte[] data, String key, io.reactivex.internal.disposables.DisposableContainer disposables) {
        disposables.add(Completable.fromAction(() -> {
            RecentSearch search = new RecentSearch();
            search.categoryId = categoryId;
            search.categoryData = data;
            search.key = key;
            search.timestamp = System.currentTimeMillis();
            dao().delete(categoryId, key);
            dao().insert(search);
        }).subscribeOn(Schedulers.io()).subscribe());
    }
}
