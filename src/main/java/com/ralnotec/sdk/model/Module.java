/*
 * Holds a module's id, display name and category name. The only constructor sets id and display
 * name, leaving categoryName null until it is assigned.
 */
package com.ralnotec.sdk.model;

import com.google.gson.annotations.SerializedName;

public class Module {
    @SerializedName("id")
    public int id;
    @SerializedName("displayName")
    public String displayName;
    @SerializedName("categoryName")
    public String categoryName;

    public Module(int id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }
}
