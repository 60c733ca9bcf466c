/*
 * Room data-access interface for the landinggrid table, with operations to insert one row, read
 * every row, or delete them all.
 */
package com.ralnotec.sdk.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.ralnotec.sdk.db.tables.LandingGrid;

import java.util.List;

@Dao
public interface LandingGridDao {
    @Insert
    void insert(LandingGrid landingGrid);

    @Query("SELECT * FROM landinggrid")
    List<LandingGrid> getAll();

    @Query("DELETE FROM landinggrid")
    void deleteAll();
}
