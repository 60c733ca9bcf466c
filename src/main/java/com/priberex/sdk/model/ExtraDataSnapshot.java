/*
 * Realm-stored prefix and entry list with the same shape as ExtraData, but read-only, without
 * setters or lookup helpers.
 */
package com.priberex.sdk.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ExtraDataSnapshot extends RealmObject {

    private String prefix;
    private RealmList<ExtraDataEntry> entries;

    public ExtraDataSnapshot() {
    }

    public RealmList<ExtraDataEntry> entries() {
        return entries;
    }

    public String prefix() {
        return prefix;
    }

}
