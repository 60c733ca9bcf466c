/*
 * Realm-stored list of key/value entries with an optional prefix; findValue searches the entries
 * by key and applyPrefix relabels them.
 */
package com.priberex.sdk.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ExtraData extends RealmObject {

    private String prefix;
    private RealmList<ExtraDataEntry> entries;

    /**
     * Linear scan returning the value of the first entry whose key matches; returns null when
     * entries is null or no key matches, and a null key throws as soon as one entry is checked.
     */
    public String findValue(String key) {
        if (entries() == null) {
            return null;
        }
        for (ExtraDataEntry entry : entries()) {
            if (key.equals(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Does nothing when entries is null, and the prefix is not stored in that case either;
     * otherwise prefix "x_" with key "id" sets that entry's label to "x_id".
     */
    public void applyPrefix(final String prefix) {
        if (entries() != null) {
            setPrefix(prefix);
            for (ExtraDataEntry entry : entries()) {
                entry.updateLabel(prefix + entry.getKey());
            }
        }
    }

    public ExtraData() {
    }

    public ExtraData(final RealmList<ExtraDataEntry> entries) {
        setEntries(entries);
    }

    public RealmList<ExtraDataEntry> entries() {
        return entries;
    }

    public void setEntries(RealmList<ExtraDataEntry> entries) {
        this.entries = entries;
    }

    public String prefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}
