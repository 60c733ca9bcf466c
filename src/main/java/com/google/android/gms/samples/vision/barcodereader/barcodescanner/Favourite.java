/*
 * A Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so every instance rebuilt through CREATOR carries no data, and describeContents reports
 * no special objects such as file descriptors.
 */
package com.google.android.gms.samples.vision.barcodereader.barcodescanner;

import android.os.Parcel;
import android.os.Parcelable;

public class Favourite implements Parcelable {

    protected Favourite(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<Favourite> CREATOR = new Creator<Favourite>() {
        @Override
        public Favourite createFromParcel(Parcel in) {
            return new Favourite(in);
        }

        @Override
        public Favourite[] newArray(int size) {
            return new Favourite[size];
        }
    };
}
