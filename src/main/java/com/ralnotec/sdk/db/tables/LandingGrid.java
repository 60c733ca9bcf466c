package com.ralnotec.sdk.db.tables;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** The landing grid response as last received (GetGridListResponse bytes). */
@Entity(tableName = "landinggrid")
public class LandingGrid {
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "grid_data")
    public byte[] gridData;
}
