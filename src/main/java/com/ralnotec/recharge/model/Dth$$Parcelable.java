/*
 * Moves a Dth, made of its countryCode and its list of DthValidation objects, through a Parcel.
 * For a new object, write sends an identity number, then the countryCode and the list length. It
 * then hands each element to DthValidation$$Parcelable.write with the same IdentityCollection.
 * read takes the same steps in the same order through DthValidation$$Parcelable.read. CREATOR and
 * writeToParcel each begin with a fresh IdentityCollection.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Dth$$Parcelable implements Parcelable, ParcelWrapper<com.ralnotec.recharge.model.Dth> {

    private com.ralnotec.recharge.model.Dth dth$$0;

    public static final Parcelable.Creator<Dth$$Parcelable> CREATOR = new Parcelable.Creator<Dth$$Parcelable>() {
        public Dth$$Parcelable createFromParcel(Parcel parcel) {
            return new Dth$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Dth$$Parcelable[] newArray(int size) {
            return new Dth$$Parcelable[size];
        }
    };

    public Dth$$Parcelable(com.ralnotec.recharge.model.Dth dth$$2) {
        this.dth$$0 = dth$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(dth$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.ralnotec.recharge.model.Dth dth$$1, Parcel parcel, int i, IdentityCollection identityCollection$$2) {
        // Any key other than -1 means this Dth was already written in the pass, so only the key is
        // sent.
        int identity = identityCollection$$2.getKey(dth$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection$$2.put(dth$$1));
            parcel.writeInt(dth$$1.countryCode);
            List<com.ralnotec.recharge.model.DthValidation> list$$1 = dth$$1.dthValidation;
            // A null list is written as -1 and read back as null; an empty list writes 0 and comes
            // back as an empty ArrayList.
            if (list$$1 == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(list$$1.size());
                for (com.ralnotec.recharge.model.DthValidation dthValidation$$2 : dth$$1.dthValidation) {
                    // Sharing the collection lets a validation object that occurs twice be written
                    // once and referenced after.
                    DthValidation$$Parcelable.write(dthValidation$$2, parcel, i, identityCollection$$2);
                }
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public com.ralnotec.recharge.model.Dth getParcel() {
        return this.dth$$0;
    }

    public static com.ralnotec.recharge.model.Dth read(Parcel parcel, IdentityCollection identityCollection$$0) {
        ArrayList<com.ralnotec.recharge.model.DthValidation> list$$0;
        int identity = parcel.readInt();
        // A known identity returns the Dth built earlier; a reserved one means it is still being
        // read, and an exception stops the read.
        if (identityCollection$$0.containsKey(identity)) {
            if (identityCollection$$0.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.ralnotec.recharge.model.Dth) identityCollection$$0.get(identity);
        }
        com.ralnotec.recharge.model.Dth dth$$2 = new com.ralnotec.recharge.model.Dth();
        int identity2 = identityCollection$$0.reserve();
        // The new Dth is registered under a reserved key before its fields are read, and under the
        // parcel's identity only at the end.
        identityCollection$$0.put(identity2, dth$$2);
        dth$$2.countryCode = parcel.readInt();
        // A length of 3, for example, reads three validation entries; any negative length gives a
        // null list.
        int readInt = parcel.readInt();
        if (readInt < 0) {
            list$$0 = null;
        } else {
            ArrayList<com.ralnotec.recharge.model.DthValidation> arrayList2 = new ArrayList<>(readInt);
            int i = 0;
            while (i < readInt) {
                arrayList2.add(DthValidation$$Parcelable.read(parcel, identityCollection$$0));
                i++;
            }
            list$$0 = arrayList2;
        }
        dth$$2.dthValidation = list$$0;
        identityCollection$$0.put(identity, dth$$2);
        return dth$$2;
    }
}
