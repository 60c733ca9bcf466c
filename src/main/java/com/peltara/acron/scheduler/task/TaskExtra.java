/*
 * Holds a task's extras as string pairs in insertion order. Typed putters store the String.valueOf
 * form, and typed getters parse it back, falling back to the caller's default when the key is
 * absent. The Parcelable side writes the count and then each key and value, and CREATOR reads them
 * back in that same order.
 */
package com.peltara.acron.scheduler.task;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The extras a task carries to its executor. Every value is kept in its string form, the form
 * {@link TaskExtraJson} stores and reads back.
 */
public class TaskExtra implements Parcelable {

    /**
     * LinkedHashMap keeps put order, so keySet and the parcel list keys in the order they were
     * first put; putting a key again replaces its value in place.
     */
    private final Map<String, String> values = new LinkedHashMap<>();

    public TaskExtra() {
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, String.valueOf(value));
    }

    public void putInt(String key, int value) {
        values.put(key, String.valueOf(value));
    }

    public String getString(String key) {
        return values.get(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = values.get(key);
        // Only a case-insensitive "true" gives true: a stored "yes" gives false, not the default.
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public int getInt(String key, int defaultValue) {
        String value = values.get(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            // A value that is not an int, such as "12a" or "3000000000", gives the default.
            return defaultValue;
        }
    }

    public Set<String> keySet() {
        // A view backed by the map, not a copy.
        return values.keySet();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(values.size());
        for (Map.Entry<String, String> entry : values.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    public static final Creator<TaskExtra> CREATOR = new Creator<TaskExtra>() {
        @Override
        public TaskExtra createFromParcel(Parcel in) {
            TaskExtra extra = new TaskExtra();
            int size = in.readInt();
            for (int i = 0; i < size; i++) {
                extra.values.put(in.readString(), in.readString());
            }
            return extra;
        }

        @Override
        public TaskExtra[] newArray(int size) {
            return new TaskExtra[size];
        }
    };

    @Override
    public String toString() {
        return "TaskExtra" + values;
    }
}
