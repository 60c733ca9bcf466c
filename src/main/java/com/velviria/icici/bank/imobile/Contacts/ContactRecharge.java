/*
 * Plain holder for a contact's number and name: package-visible fields with getters and setters
 * and no validation, both null until set.
 */
package com.velviria.icici.bank.imobile.Contacts;

public class ContactRecharge {
    String contact_no;
    String contact_name;

    public String getContact_name() {
        return contact_name;
    }

    public String getContact_no() {
        return contact_no;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public void setContact_no(String contact_no) {
        this.contact_no = contact_no;
    }
}
