/*
 * Wraps a HelpTransaction so it can pass through an Android Parcel, using Parceler's
 * IdentityCollection so each instance is written only once per pass. write puts an identity int
 * first and then the six strings in a fixed order. read takes that identity and either returns an
 * instance already rebuilt in the same pass or builds a new one, filling it in the same order.
 * CREATOR and writeToParcel each start a fresh IdentityCollection, so identities are shared only
 * within one top-level write or read.
 */
package com.ralnotec.sdk.helpsupport.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HelpTransaction$$Parcelable
        implements Parcelable, ParcelWrapper<HelpTransaction> {
    private HelpTransaction helpTransaction$$0;
    public static final Parcelable.Creator<HelpTransaction$$Parcelable> CREATOR = new Parcelable.Creator<HelpTransaction$$Parcelable>() {
        public HelpTransaction$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new HelpTransaction$$Parcelable(HelpTransaction$$Parcelable.read(parcel$$4, new IdentityCollection()));
        }

        public HelpTransaction$$Parcelable[] newArray(int size) {
            return new HelpTransaction$$Parcelable[size];
        }
    };

    public HelpTransaction$$Parcelable(HelpTransaction helpTransaction$$2) {
        helpTransaction$$0 = helpTransaction$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(helpTransaction$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(HelpTransaction helpTransaction$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // A key of -1 means this instance has not been written in the current pass; any other
        // value is written alone as a back-reference to the earlier copy.
        int identity$$0 = identityMap$$0.getKey(helpTransaction$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(helpTransaction$$1));
            // The six fields must stay in the same order as the reads in read, since the Parcel
            // stores no field names.
            parcel$$1.writeString(helpTransaction$$1.date);
            parcel$$1.writeString(helpTransaction$$1.amount);
            parcel$$1.writeString(helpTransaction$$1.orderId);
            parcel$$1.writeString(helpTransaction$$1.tittle);
            parcel$$1.writeString(helpTransaction$$1.logoUrl);
            parcel$$1.writeString(helpTransaction$$1.status);
        }
    }

    @Override
    public HelpTransaction getParcel() {
        return helpTransaction$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static HelpTransaction read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // A reserved identity belongs to an object that is still being read, so reaching it
            // again means a cycle.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HelpTransaction) identityMap$$1.get(identity$$1);
        }
        // The slot is reserved and filled before the fields are read, and the finished object is
        // stored again under the identity that write emitted.
        int reservation$$0 = identityMap$$1.reserve();
        HelpTransaction helpTransaction$$2 = new HelpTransaction();
        identityMap$$1.put(reservation$$0, helpTransaction$$2);
        helpTransaction$$2.date = parcel$$2.readString();
        helpTransaction$$2.amount = parcel$$2.readString();
        helpTransaction$$2.orderId = parcel$$2.readString();
        helpTransaction$$2.tittle = parcel$$2.readString();
        helpTransaction$$2.logoUrl = parcel$$2.readString();
        helpTransaction$$2.status = parcel$$2.readString();
        identityMap$$1.put(identity$$1, helpTransaction$$2);
        return helpTransaction$$2;
    }
}
