package com.peltara.identityprotectionhostedcore.internal.breach.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A breach the user was told about: whether it was viewed, and the breach version and detail
 * time it was seen at (table BreachGuidDetails, schema version 3).
 */
@Entity(tableName = "BreachGuidDetails")
data class BreachDetailsRow(
    @PrimaryKey @ColumnInfo(name = "breach_guid") val breachGuid: String,
    @ColumnInfo(name = "is_viewed") val isViewed: Boolean,
    @ColumnInfo(name = "breach_version", defaultValue = "0") val breachVersion: Int,
    @ColumnInfo(name = "breach_detail_timestamp", defaultValue = "") val breachDetailTimestamp: String
)
