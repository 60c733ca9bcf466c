/*
 * Holds one instant as a Date, built from epoch millis, from the current time, from a Parcel, or
 * from an ISO 8601 string parsed by DateParser. It formats the instant back through DateParser.
 * Only the millisecond value crosses a Parcel, and CREATOR rebuilds instances from it.
 */
package com.peltara.androidcommons.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.util.Date;

/**
 * A Date utility class that converts from ISO8601 String representations of time to
 * {@link Date} objects and vice versa.
 */
public class Iso8601Date implements Parcelable {

    private final Date date;

    public Iso8601Date(long time) {
        this.date = new Date(time);
    }

    public Iso8601Date(String date) throws ParseException {
        // Null input is reported as a ParseException at offset 0, so callers handle it like any
        // unparseable string.
        if (date == null) {
            throw new ParseException("Null date string provided", 0);
        }
        this.date = DateParser.parse(date);
    }

    public Iso8601Date(Parcel source) {
        this.date = new Date(source.readLong());
    }

    public Iso8601Date() {
        this.date = new Date();
    }

    public Date getDate() {
        // A copy is returned, so callers cannot change this object's date through it.
        return (Date) date.clone();
    }

    public String toIso8601String() {
        return DateParser.format(date);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return toIso8601String();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(date.getTime());
    }

    public static final Parcelable.Creator<Iso8601Date> CREATOR = new Parcelable.Creator<Iso8601Date>() {
        public Iso8601Date createFromParcel(Parcel source) {
            return new Iso8601Date(source);
        }

        public Iso8601Date[] newArray(int size) {
            return new Iso8601Date[size];
        }
    };
}
