/*
 * Implements RecentSearchRepository over the recentsearch table and fetches the DAO from the
 * application's database on every call. insertRecentSearch schedules, on the IO scheduler, a
 * delete of any row with the same category and key, followed by an insert stamped with the current
 * time. Repeating a key therefore replaces the earlier row. getRecentSearches builds a Flowable
 * that runs the query when subscribed and keeps only the stored byte arrays, newest first.
 */
package com.ralnotec.sdk.db.daowrapper;

import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.db.RecentSearch;
import com.ralnotec.sdk.db.RecentSearchRepository;
import com.ralnotec.sdk.db.dao.RecentSearchDao;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import j.d.j_2;

/** Recent searches of a category as bytes: a new search with the same key replaces the old one. */
public class RecentSearchRepositoryImpl implements RecentSearchRepository {

    /**
     * The DAO is looked up again on each call rather than cached in a field.
     */
    private RecentSearchDao dao() {
        return NucleiApplication.getInstance().getComponent().getNucleiDatabase().recentSearchDao();
    }

    @Override
    public void insertRecentSearch(int categoryId, String key, byte[] searchObject) {
        // scheduleDirect returns at once, so a read issued right after this call may run before
        // the write.
        Schedulers.io().scheduleDirect(() -> {
            RecentSearch search = new RecentSearch();
            search.categoryId = categoryId;
            search.key = key;
            search.categoryData = searchObject;
            search.timestamp = System.currentTimeMillis();
            // The delete comes first so the new row replaces an older one for the same key; the
            // delete and the insert each run in their own transaction.
            dao().delete(categoryId, key);
            dao().insert(search);
        });
    }

    @Override
    public j_2<List<byte[]>> getRecentSearches(int categoryId, int limitCount) {
        return j_2.w(Flowable.fromCallable(() -> {
            List<byte[]> out = new ArrayList<>();
            // Rows keep the query order, newest first, and a null payload is added as a null
            // entry.
            for (RecentSearch search : dao().getRecentSearches(categoryId, limitCount)) out.add(search.categoryData);
            return out;
        }));
    }
}
