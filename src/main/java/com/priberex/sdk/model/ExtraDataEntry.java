/*
 * Realm-stored key/value pair with a separate label; getKey, getValue and updateLabel are thin
 * wrappers over the plain accessors, and ExtraData.applyPrefix writes the label.
 */
package com.priberex.sdk.model;

import io.realm.RealmObject;

public class ExtraDataEntry extends RealmObject {
    private String label;
    private String key;
    private String value;

    public String getKey() {
        return key();
    }

    public String getValue() {
        return value();
    }

    public void updateLabel(String label) {
        setLabel(label);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String label() {
        return label;
    }

    public ExtraDataEntry() {
    }

    /**
     * Leaves label null until updateLabel or setLabel is called.
     */
    public ExtraDataEntry(String key, String value) {
        setKey(key);
        setValue(value);
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    public String key() {
        return key;
    }

}
