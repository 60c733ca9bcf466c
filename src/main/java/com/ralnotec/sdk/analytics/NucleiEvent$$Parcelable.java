/*
 * Wraps a NucleiEvent so it can be written to and read from an Android Parcel in the Parceler
 * style. write and read share an IdentityCollection, so an instance seen twice in one pass is
 * stored once as an integer reference. writeToParcel and CREATOR each start a fresh collection, so
 * this sharing only spans a single write or read.
 */
package com.ralnotec.sdk.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NucleiEvent$$Parcelable implements Parcelable, ParcelWrapper<NucleiEvent> {
    private NucleiEvent nucleiEvent$$0;

    public NucleiEvent$$Parcelable(NucleiEvent nucleiEvent$$2) {
        this.nucleiEvent$$0 = nucleiEvent$$2;
    }

    public static void write(NucleiEvent nucleiEvent, Parcel parcel, int flags,
            IdentityCollection identityCollection) {
        // -1 means this instance has not been written in the current pass.
        int identity = identityCollection.getKey(nucleiEvent);
        if (identity != -1) {
            // already written, only the reference is stored
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(nucleiEvent));
            // read consumes the strings in the same order, customKey then inclusiveKey, so the two
            // must change together.
            parcel.writeString(nucleiEvent.customKey);
            parcel.writeString(nucleiEvent.inclusiveKey);
        }
    }

    @Override
    public NucleiEvent getParcel() {
        return this.nucleiEvent$$0;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(this.nucleiEvent$$0, parcel, i, new IdentityCollection());
    }

    public static NucleiEvent read(Parcel parcel, IdentityCollection identityCollection) {
        int readInt = parcel.readInt();
        if (!identityCollection.containsKey(readInt)) {
            // An unseen id means the fields follow in the parcel; the new object is stored under
            // readInt so later references to that id return this instance.
            int reservation = identityCollection.reserve();
            NucleiEvent nucleiEvent = new NucleiEvent();
            identityCollection.put(reservation, nucleiEvent);
            nucleiEvent.customKey = parcel.readString();
            nucleiEvent.inclusiveKey = parcel.readString();
            identityCollection.put(readInt, nucleiEvent);
            return nucleiEvent;
        } else if (!identityCollection.isReserved(readInt)) {
            // A known id carries no fields, and the instance already built is shared.
            return (NucleiEvent) identityCollection.get(readInt);
        } else {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
    }

    public static final Parcelable.Creator<NucleiEvent$$Parcelable> CREATOR = new Parcelable.Creator<NucleiEvent$$Parcelable>() {
        @Override
        public NucleiEvent$$Parcelable createFromParcel(Parcel parcel) {
            return new NucleiEvent$$Parcelable(NucleiEvent$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public NucleiEvent$$Parcelable[] newArray(int i) {
            return new NucleiEvent$$Parcelable[i];
        }
    };
}
