/*
 * Realm-stored card record holding an id, label, detail, summary, reference and active flag,
 * exposed through read accessors only; the boxed types let any field be null.
 */
package com.priberex.sdk.model;

import io.realm.RealmObject;

public class InfoCard extends RealmObject {

    private Integer id;
    private String label;
    private String detail;
    private String summary;
    private String reference;
    private Boolean active;

    public String summary() {
        return summary;
    }

    public String detail() {
        return detail;
    }

    public Integer id() {
        return id;
    }

    public String reference() {
        return reference;
    }

    public Boolean active() {
        return active;
    }

    public String label() {
        return label;
    }
}
