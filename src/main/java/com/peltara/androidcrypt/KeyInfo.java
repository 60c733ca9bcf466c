/*
 * Immutable record of a key's alias, organisation unit and common name. It can be built directly
 * or from a JSON string with the keys "alias", "ou" and "cn".
 */
package com.peltara.androidcrypt;

import org.json.JSONException;
import org.json.JSONObject;

public class KeyInfo {
    private final String alias;
    private final String organizationUnit;
    private final String commonName;

    public KeyInfo(String data) throws JSONException {
        super();
        // getString throws JSONException when any of the three keys is absent, so a partial record
        // is never built.
        JSONObject jsonObject = new JSONObject(data);
        this.alias = jsonObject.getString("alias");
        this.organizationUnit = jsonObject.getString("ou");
        this.commonName = jsonObject.getString("cn");
    }

    public KeyInfo(String alias, String organizationUnit, String commonName) {
        super();
        this.alias = alias;
        this.organizationUnit = organizationUnit;
        this.commonName = commonName;
    }

    public String getAlias() {
        return alias;
    }

    public String getCommonName() {
        return commonName;
    }

    public String getOrganizationUnit() {
        return organizationUnit;
    }

    public String toString() {
        // SharedPreferencesStorage stores this string and compares it exactly, so changing the
        // format breaks the consistency check on existing files. Values are inserted without
        // escaping, and the labels match the keys that the JSON constructor reads.
        return "{" + "alias: \"" + alias + "\", ou: \"" + organizationUnit + "\" , cn: \"" + commonName + "\"}";
    }
}
