/*
 * Lets a PlaceHolderDth travel in a Parcel as an identity number followed by its placeholder text.
 * writeToParcel and CREATOR both begin with an empty IdentityCollection, so within one call an
 * object seen again is written only as its number and read back as the same instance. The static
 * write and read must stay in step, field for field.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PlaceHolderDth$$Parcelable implements Parcelable, ParcelWrapper<PlaceHolderDth> {
    private PlaceHolderDth placeHolderDth$$0;

    public static final Creator<PlaceHolderDth$$Parcelable> CREATOR = new Creator() {
        @Override
        public PlaceHolderDth$$Parcelable createFromParcel(Parcel parcel) {
            return new PlaceHolderDth$$Parcelable(PlaceHolderDth$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public PlaceHolderDth$$Parcelable[] newArray(int size) {
            return new PlaceHolderDth$$Parcelable[size];
        }
    };

    public PlaceHolderDth$$Parcelable(PlaceHolderDth dth) {
        this.placeHolderDth$$0 = dth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.placeHolderDth$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(PlaceHolderDth dth, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result other than -1 means this instance was already written in this pass, so only its
        // number is emitted.
        int identity = identityMap.getKey(dth);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(dth));
            parcel.writeString(dth.placeHolderText);
        }
    }

    @Override
    public PlaceHolderDth getParcel() {
        return this.placeHolderDth$$0;
    }

    public static PlaceHolderDth read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (PlaceHolderDth)identityMap.get(identity);
            }
        } else {
            // Reserving before filling the fields lets read detect, through isReserved, a
            // reference to an object still being built and throw rather than loop.
            int reservation = identityMap.reserve();
            PlaceHolderDth dth = new PlaceHolderDth();
            identityMap.put(reservation, dth);
            dth.placeHolderText = parcel.readString();
            // Registering under the number from the stream lets later occurrences of that number
            // return this same object.
            identityMap.put(identity, dth);
            return dth;
        }
    }
}
