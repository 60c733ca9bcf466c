package com.cyralia.b;

import java.util.Map;

/**
 * A registered payee of the login response.
 */
public class Payee extends Record {

    public Payee(Map<String, String> fields) {
        super(fields);
    }

    public String getName() {
        return get("name");
    }

    public String getListId() {
        return get("listId");
    }

    public String getRemark() {
        return get("remark");
    }

    public String getRecipientAccount() {
        return get("recipientAccount");
    }

    /** N when the payee is no IMPS payee. */
    public String getTypeCodeA() {
        return get("typeCodeA");
    }

    /** N when the payee is no other-bank payee. */
    public String getTypeCodeB() {
        return get("typeCodeB");
    }
}
