package com.peltara.acquisition.presence.db;

import com.peltara.acquisition.smoothing.PackageRecord;

import java.util.List;

/**
 * Interface for SQLite package table
 */
public interface PackageDao {
    /**
     * Inserts package record, replacing on conflict. Returns row id of inserted record.
     */
    long insert(PackageRecord apk);

    /**
     * Gets all package table records.
     */
    List<PackageRecord> getAll();

    /**
     * Deletes all package table records.
     */
    void deleteAll();
}
