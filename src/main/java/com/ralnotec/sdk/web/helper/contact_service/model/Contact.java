/*
 * Models a device contact with its names, account, avatar bytes and lists of emails, phones and
 * addresses. toMap turns it into nested maps and lists for the web SDK, where each email and phone
 * becomes a map through Item.toMap and each address through PostalAddress.toMap. Contacts compare
 * by display name.
 */
package com.ralnotec.sdk.web.helper.contact_service.model;

import java.util.ArrayList;
import java.util.HashMap;

/** A device contact as the web SDK receives it (toMap). */
public class Contact implements Comparable<Contact> {
    public final String identifier;
    public String displayName;
    public String givenName;
    public String middleName;
    public String familyName;
    public String prefix;
    public String suffix;
    public String company;
    public String jobTitle;
    public String note;
    public String birthday;
    public String androidAccountType;
    public String androidAccountName;
    /**
     * Starts as an empty array, so a contact without a photo puts empty bytes in the map rather
     * than null.
     */
    public byte[] avatar = new byte[0];
    /**
     * The lists are final and start empty; callers add to them, and toMap then always writes a
     * list, empty if nothing was added.
     */
    public final ArrayList<Item> emails = new ArrayList<>();
    public final ArrayList<Item> phones = new ArrayList<>();
    public final ArrayList<PostalAddress> postalAddresses = new ArrayList<>();

    public Contact(String identifier) {
        this.identifier = identifier;
    }

    /** Contacts sort by display name, ignoring case; one without a name comes first. */
    @Override
    public int compareTo(Contact other) {
        String name = displayName == null ? "" : displayName;
        // compareToIgnoreCase makes "alice" sort before "Bob"; a null name counts as "" and so
        // sorts before any named contact.
        return name.compareToIgnoreCase(other.displayName == null ? "" : other.displayName);
    }

    public HashMap<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("identifier", identifier);
        map.put("displayName", displayName);
        map.put("givenName", givenName);
        map.put("middleName", middleName);
        map.put("familyName", familyName);
        map.put("prefix", prefix);
        map.put("suffix", suffix);
        map.put("company", company);
        map.put("jobTitle", jobTitle);
        map.put("note", note);
        map.put("birthday", birthday);
        map.put("androidAccountType", androidAccountType);
        map.put("androidAccountName", androidAccountName);
        map.put("avatar", avatar);
        ArrayList<HashMap<String, Object>> emailMaps = new ArrayList<>();
        for (Item email : emails) emailMaps.add(email.toMap());
        map.put("emails", emailMaps);
        ArrayList<HashMap<String, Object>> phoneMaps = new ArrayList<>();
        for (Item phone : phones) phoneMaps.add(phone.toMap());
        map.put("phones", phoneMaps);
        ArrayList<HashMap<String, Object>> addressMaps = new ArrayList<>();
        for (PostalAddress address : postalAddresses) addressMaps.add(address.toMap());
        map.put("postalAddresses", addressMaps);
        return map;
    }
}
