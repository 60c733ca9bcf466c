package com.ralnotec.sdk.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One recent search of a category: its key and the searched object as bytes. */
@Entity(tableName = "recentsearch")
public class RecentSearch {
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "category_id")
    public int categoryId;

    @ColumnInfo(name = "category_data")
    public byte[] categoryData;

    @ColumnInfo(name = "key")
    public String key;

    @ColumnInfo(name = "timestamp")
    public long timestamp;
}
