/*
 * Wraps an OperatorStatus so Android can pass it in a Parcel, using Parceler's IdentityCollection
 * to write each instance once. writeToParcel and CREATOR each start a fresh collection and hand
 * off to the static write and read. Other wrappers can call those static methods with a shared
 * collection, so repeated references stay shared. read must consume values in the exact order
 * write emits them: identity, message, live, allowType.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OperatorStatus$$Parcelable implements Parcelable, ParcelWrapper<OperatorStatus> {
    private OperatorStatus operatorStatus$$0;

    public static final Creator<OperatorStatus$$Parcelable> CREATOR = new Creator() {
        @Override
        public OperatorStatus$$Parcelable createFromParcel(Parcel parcel) {
            return new OperatorStatus$$Parcelable(OperatorStatus$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public OperatorStatus$$Parcelable[] newArray(int size) {
            return new OperatorStatus$$Parcelable[size];
        }
    };

    public OperatorStatus$$Parcelable(OperatorStatus status) {
        this.operatorStatus$$0 = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.operatorStatus$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(OperatorStatus status, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet written in this pass; an instance already
        // written goes out as its identity number alone.
        int identity = identityMap.getKey(status);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(status));
            parcel.writeString(status.message);
            // The boolean is written as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(status.live ? 1 : 0);
            parcel.writeInt(status.allowType);
        }
    }

    @Override
    public OperatorStatus getParcel() {
        return this.operatorStatus$$0;
    }

    public static OperatorStatus read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (OperatorStatus)identityMap.get(identity);
            }
        } else {
            // A new identity reserves a slot before any field is read. A reference back to this
            // object while it is being built would then hit the isReserved check above and throw
            // instead of recursing.
            int reservation = identityMap.reserve();
            OperatorStatus status = new OperatorStatus();
            identityMap.put(reservation, status);
            status.message = parcel.readString();
            status.live = parcel.readInt() == 1;
            status.allowType = parcel.readInt();
            identityMap.put(identity, status);
            return status;
        }
    }
}
