/*
 * Parcels a MobileDataCardValidation. Its NumberValidation goes through that wrapper's static
 * write and read, and its list of AmountValidation is stored as a count followed by each element,
 * written by the AmountValidation wrapper. All nested calls share one IdentityCollection, so
 * repeated references, even within the list, come back as the same instance. Reading follows the
 * write order exactly.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class MobileDataCardValidation$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralnotec.recharge.model.MobileDataCardValidation>
{

    private com.ralnotec.recharge.model.MobileDataCardValidation mobileDataCardValidation;

    public MobileDataCardValidation$$Parcelable(com.ralnotec.recharge.model.MobileDataCardValidation inputMobileDataCardValidation) {
        mobileDataCardValidation = inputMobileDataCardValidation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(mobileDataCardValidation, parcel, flags, new IdentityCollection());
    }

    public static void write(com.ralnotec.recharge.model.MobileDataCardValidation input, Parcel parcel, int flags, IdentityCollection identityMap) {
        // An instance already in the collection is written as its key only; read returns the
        // stored object for it.
        int identity = identityMap.getKey(input);
        if (identity != -1) {
            parcel .writeInt(identity);
            return;
        }
        int newIdentity = identityMap.put(input);
        parcel .writeInt(newIdentity);
        // The nested write uses this collection, so numbering continues across the whole object
        // graph.
        NumberValidation$$Parcelable.write(input.numberValidation, parcel, flags, identityMap);
        // A null list is written as -1. A list of, say, three items writes 3 and then three nested
        // records.
        if (input.amountValidation == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(input.amountValidation.size());
            // Each element goes through the wrapper, so an AmountValidation that appears twice
            // costs only its key the second time.
            for (com.ralnotec.recharge.model.AmountValidation amountValidation: input.amountValidation) {
                AmountValidation$$Parcelable.write(amountValidation, parcel, flags, identityMap);
            }
        }
    }

    @Override
    public com.ralnotec.recharge.model.MobileDataCardValidation getParcel() {
        return mobileDataCardValidation;
    }

    public static com.ralnotec.recharge.model.MobileDataCardValidation read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.ralnotec.recharge.model.MobileDataCardValidation) identityMap.get(identity));
        }
        // Reserve and register before reading nested values, so a back-reference to this object is
        // detected as a loop.
        int reservedId = identityMap.reserve();
        com.ralnotec.recharge.model.MobileDataCardValidation mobileDataCardValidation = new com.ralnotec.recharge.model.MobileDataCardValidation();
        identityMap.put(reservedId, mobileDataCardValidation);
        mobileDataCardValidation .numberValidation = NumberValidation$$Parcelable.read(parcel, identityMap);
        ArrayList<com.ralnotec.recharge.model.AmountValidation> list;
        int size = parcel .readInt();
        // A negative count restores null; 0 gives an empty ArrayList.
        if (size < 0) {
            list = null;
        } else {
            // The list is created with capacity equal to the stored count, and elements are
            // appended in the order they were written.
            list = new java.util.ArrayList<com.ralnotec.recharge.model.AmountValidation>(size);
            for (int i = 0; i < size; i ++) {
                com.ralnotec.recharge.model.AmountValidation amountValidation;
                amountValidation = AmountValidation$$Parcelable.read(parcel, identityMap);
                list .add(amountValidation);
            }
        }
        mobileDataCardValidation .amountValidation = list;
        // The final registration under the parcel key lets later references resolve to this
        // instance.
        identityMap.put(identity, mobileDataCardValidation);
        return mobileDataCardValidation;
    }

    public final static Creator<MobileDataCardValidation$$Parcelable> CREATOR = new Creator<MobileDataCardValidation$$Parcelable>() {


        @Override
        public MobileDataCardValidation$$Parcelable[] newArray(int size) {
            return new MobileDataCardValidation$$Parcelable[size] ;
        }

        @Override
        public MobileDataCardValidation$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Each top-level read starts a new collection.
            return new MobileDataCardValidation$$Parcelable(read(parcel, new IdentityCollection()));
        }

    }
    ;

}
