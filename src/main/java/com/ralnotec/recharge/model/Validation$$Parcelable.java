/*
 * Converts a Validation and its three lists to and from a Parcel. After the identity, write emits
 * the dataCard list, then mobileDataCard, then dth. Each list is a size (-1 for null) followed by
 * its elements, written through MobileDatacard$$Parcelable or Dth$$Parcelable with one shared
 * IdentityCollection. read consumes the lists in that fixed order. Because both MobileDatacard
 * lists use the same map, an entry present in both is written in full once and read back as one
 * shared instance.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Validation$$Parcelable implements Parcelable, ParcelWrapper<Validation> {
    private Validation validation;

    public static final Creator<Validation$$Parcelable> CREATOR = new Creator<Validation$$Parcelable>() {
        @Override public Validation$$Parcelable createFromParcel(Parcel parcel) { return new Validation$$Parcelable(Validation$$Parcelable.read(parcel, new IdentityCollection())); }
        @Override public Validation$$Parcelable[] newArray(int size) { return new Validation$$Parcelable[size]; }
    };

    public Validation$$Parcelable(Validation validation) {
        this.validation = validation;
    }

    public static Validation read(Parcel parcel, IdentityCollection identityMap) {
        Validation validation;
        int identity = parcel.readInt();
        // An identity already seen refers to an instance that was read before
        if(identityMap.containsKey(identity)) {
            if(identityMap.isReserved(identity)) { throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."); } else {
                validation = (Validation) identityMap.get(identity);
            }
        } else {
            // The validation is registered under a reserved key before its lists are read; every
            // element read below uses this same map.
            int reservation = identityMap.reserve();
            validation = new Validation();
            identityMap.put(reservation, validation);
            // A negative size marks a null list
            ArrayList<MobileDatacard> dataCardList;
            int dataCardSize = parcel.readInt();
            if(dataCardSize < 0) {
                dataCardList = null;
            } else {
                // Example: a dataCardSize of 2 reads two MobileDatacard records. They must be
                // consumed before mobileSize is read, because the three lists sit back to back in
                // the parcel.
                dataCardList = new ArrayList<>(dataCardSize);
                int index = 0;
                while(index < dataCardSize) {
                    dataCardList.add(MobileDatacard$$Parcelable.read(parcel, identityMap));
                    index++;
                }
            }
            validation.dataCard = dataCardList;
            ArrayList<MobileDatacard> mobileList;
            // The second list holds the same element type, so its records are read with the same
            // reader and the same map.
            int mobileSize = parcel.readInt();
            if(mobileSize < 0) {
                mobileList = null;
            } else {
                mobileList = new ArrayList<>(mobileSize);
                int index = 0;
                while(index < mobileSize) {
                    mobileList.add(MobileDatacard$$Parcelable.read(parcel, identityMap));
                    index++;
                }
            }
            validation.mobileDataCard = mobileList;
            ArrayList<Dth> dthList;
            // The third list reads Dth records, and a negative size again yields null.
            int dthSize = parcel.readInt();
            if(dthSize < 0) {
                dthList = null;
            } else {
                dthList = new ArrayList<>(dthSize);
                int index = 0;
                while(index < dthSize) {
                    dthList.add(Dth$$Parcelable.read(parcel, identityMap));
                    index++;
                }
            }
            validation.dth = dthList;
            // Registered under the parcel's identity only after all three lists have been
            // assigned.
            identityMap.put(identity, validation);
        }
        return validation;
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel parcel, int flags) { write(validation, parcel, flags, new IdentityCollection()); }

    public static void write(Validation validation, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(validation);
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(validation);
            parcel.writeInt(identity);
            // A null list writes -1; an empty list writes 0 and reads back as an empty, non-null
            // list.
            List<MobileDatacard> dataCardList = validation.dataCard;
            if(dataCardList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(dataCardList.size());
                for (MobileDatacard datacard : validation.dataCard) {
                    MobileDatacard$$Parcelable.write(datacard, parcel, flags, identityMap);
                }
            }
            // Written second so the stream matches the order that read expects.
            List<MobileDatacard> mobileList = validation.mobileDataCard;
            if(mobileList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(mobileList.size());
                for (MobileDatacard datacard : validation.mobileDataCard) {
                    MobileDatacard$$Parcelable.write(datacard, parcel, flags, identityMap);
                }
            }
            // Written last, after both MobileDatacard lists, to match read.
            List<Dth> dthList = validation.dth;
            if(dthList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(dthList.size());
                for (Dth dth : validation.dth) {
                    Dth$$Parcelable.write(dth, parcel, flags, identityMap);
                }
            }
        }
    }

    @Override public Validation getParcel() { return validation; }
}
