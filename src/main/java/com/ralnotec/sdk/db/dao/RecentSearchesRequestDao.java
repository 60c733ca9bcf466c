/*
 * Room data-access interface for the RecentSearchRequestDatabase table: insert a row, read a
 * category's newest rows up to a limit, or delete all rows.
 */
package com.ralnotec.sdk.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.ralnotec.sdk.db.RecentSearchRequestDatabase;

import java.util.List;

@Dao
public interface RecentSearchesRequestDao {
    @Insert
    void insert(RecentSearchRequestDatabase request);

    @Query("SELECT * FROM RecentSearchRequestDatabase WHERE category_id = ? ORDER BY timestamp DESC LIMIT ?")
    List<RecentSearchRequestDatabase> getRecentSearches(int categoryId, int limit);

    @Query("DELETE FROM RecentSearchRequestDatabase")
    void deleteAll();
}
