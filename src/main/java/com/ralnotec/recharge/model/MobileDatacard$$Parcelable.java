/*
 * Parcels a MobileDatacard as its countryCode followed by its nested MobileDataCardValidation. The
 * MobileDataCardValidation wrapper writes and reads that record with the same IdentityCollection.
 * writeToParcel and the CREATOR each start a new collection, so identity keys only link objects
 * inside a single parcel. The stream has no field markers, so the int must be written and read
 * before the nested record.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class MobileDatacard$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralnotec.recharge.model.MobileDatacard>
{

    private com.ralnotec.recharge.model.MobileDatacard mobileDatacard;

    public MobileDatacard$$Parcelable(com.ralnotec.recharge.model.MobileDatacard inputMobileDatacard) {
        mobileDatacard = inputMobileDatacard;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(mobileDatacard, parcel, flags, new IdentityCollection());
    }

    public static void write(com.ralnotec.recharge.model.MobileDatacard input, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A repeated instance is written as its key and nothing more.
        int identity = identityMap.getKey(input);
        if (identity != -1) {
            parcel .writeInt(identity);
            return;
        }
        // put registers the object and returns the key that read will see first.
        int newIdentity = identityMap.put(input);
        parcel .writeInt(newIdentity);
        parcel .writeInt(input.countryCode);
        // Passing identityMap on keeps the nested validation, its NumberValidation and its
        // AmountValidation items in one numbering.
        MobileDataCardValidation$$Parcelable.write(input.mobileDataCardValidation, parcel, flags, identityMap);
    }

    @Override
    public com.ralnotec.recharge.model.MobileDatacard getParcel() {
        return mobileDatacard;
    }

    public static com.ralnotec.recharge.model.MobileDatacard read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.ralnotec.recharge.model.MobileDatacard) identityMap.get(identity));
        }
        // The empty instance is reserved and stored before its fields, so a nested read that
        // points back here throws instead of recursing.
        int reservedId = identityMap.reserve();
        com.ralnotec.recharge.model.MobileDatacard mobileDatacard = new com.ralnotec.recharge.model.MobileDatacard();
        identityMap.put(reservedId, mobileDatacard);
        mobileDatacard .countryCode = parcel .readInt();
        mobileDatacard .mobileDataCardValidation = MobileDataCardValidation$$Parcelable.read(parcel, identityMap);
        // Stores the built object under the parcel key for later references.
        identityMap.put(identity, mobileDatacard);
        return mobileDatacard;
    }

    public final static Creator<MobileDatacard$$Parcelable> CREATOR = new Creator<MobileDatacard$$Parcelable>() {


        @Override
        public MobileDatacard$$Parcelable[] newArray(int size) {
            return new MobileDatacard$$Parcelable[size] ;
        }

        @Override
        public MobileDatacard$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new MobileDatacard$$Parcelable(read(parcel, new IdentityCollection()));
        }

    }
    ;

}
