/*
 * Realm-stored country record filled by Gson from the id, name, iso_code and version_counter keys,
 * and exposed only through read accessors with no setters.
 */
package com.priberex.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Country2 extends RealmObject {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("iso_code")
    private String isoCode;
    /**
     * Boxed Long, so it stays null when the JSON omits version_counter.
     */
    @Expose
    @SerializedName("version_counter")
    private Long versionCounter;

    public Long versionCounter() {
        return versionCounter;
    }

    public Integer id() {
        return id;
    }

    public String name() {
        return name;
    }

    public String isoCode() {
        return isoCode;
    }

}
