/*
 * Room data-access interface for recentsearch rows: insert one row, read a category's newest rows
 * up to a limit, delete the rows of a category that match a key, or delete every row.
 */
package com.ralnotec.sdk.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.ralnotec.sdk.db.RecentSearch;

import java.util.List;

@Dao
public interface RecentSearchDao {
    @Insert
    void insert(RecentSearch recentSearch);

    @Query("SELECT * FROM recentsearch WHERE category_id = ? ORDER BY timestamp DESC LIMIT ?")
    List<RecentSearch> getRecentSearches(int categoryId, int limit);

    @Query("DELETE FROM recentsearch WHERE category_id = ? AND `key` = ?")
    void delete(int categoryId, String key);

    @Query("DELETE FROM recentsearch")
    void deleteAll();
}
