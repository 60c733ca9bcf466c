/*
 * Room data-access interface for the countrylist table, with operations to insert one row, read
 * every row, or delete them all.
 */
package com.ralnotec.sdk.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.ralnotec.sdk.db.tables.CountryListDataEntity;

import java.util.List;

@Dao
public interface CountryListDao {
    @Insert
    void insert(CountryListDataEntity entity);

    @Query("SELECT * FROM countrylist")
    List<CountryListDataEntity> getAll();

    @Query("DELETE FROM countrylist")
    void deleteAll();
}
