/*
 * Pairs an AppIntel with a date of its own, separate from the record's own date; the date is
 * copied on the way in and on the way out. The second constructor builds the record from JSON,
 * throwing if it fails to load, and then sets the package name from the file path argument and
 * sets the GUID. Equality and hashing cover both the date and the wrapped record.
 */
package com.peltara.appssecurity.security;

import com.peltara.androidcommons.AndroidCommonsException;

import java.util.Date;

import org.json.JSONObject;

public class DatedAppIntel {

    private final AppIntel appIntel;
    private final Date date;

    public DatedAppIntel(AppIntel appIntel, Date date) {
        this.appIntel = appIntel;
        this.date = (date == null ? null : new Date(date.getTime()));
    }

    public DatedAppIntel(String packageName, String packageUri, JSONObject intel, long detection, Date detectionTs, Date intelDate,
                         String filePath, String guid) throws AndroidCommonsException {
        // detection becomes the record's resource id and detectionTs its own date, while intelDate
        // is the one kept here.
        appIntel = new AppIntel(packageName, packageUri, intel, detection, detectionTs);
        appIntel.setPackageName(filePath);
        appIntel.setGuid(guid);
        date = (intelDate == null ? null : new Date(intelDate.getTime()));
    }

    public Date getDate() {
        return date == null ? null : new Date(date.getTime());
    }

    public AppIntel getAppIntel() {
        return appIntel;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof DatedAppIntel)) {
            return false;
        }

        DatedAppIntel di = (DatedAppIntel) obj;

        boolean equal = (date == null ? di.date == null : date.equals(di.date));
        equal = equal && appIntel.equals(di.appIntel);
        return equal;
    }

    @Override
    public int hashCode() {
        int result = appIntel.hashCode();

        result = 31 * result + (date == null ? 0 : date.hashCode());

        return result;
    }
}
