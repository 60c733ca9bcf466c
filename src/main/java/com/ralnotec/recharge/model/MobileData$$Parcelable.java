/*
 * Writes a MobileData into a Parcel and rebuilds it with the same identity scheme as the other
 * wrappers: an instance already in the IdentityCollection is stored only as its integer key.
 * writeToParcel and the CREATOR start a new collection, while the static write and read can join a
 * shared one. Booleans are stored as the ints 1 and 0. The nullable merchantProdMap is stored as a
 * count followed by each key, a presence flag and the value. read has to take values in exactly
 * the order write puts them.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.MapsUtil;

public class MobileData$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralnotec.recharge.model.MobileData>
{

    /**
     * The wrapped model, returned by getParcel.
     */
    private com.ralnotec.recharge.model.MobileData mobileData;

    public MobileData$$Parcelable(com.ralnotec.recharge.model.MobileData inputMobileData) {
        mobileData = inputMobileData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(mobileData, parcel, flags, new IdentityCollection());
    }

    public static void write(com.ralnotec.recharge.model.MobileData input, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(input);
        // getKey gives -1 for an object not yet in the collection. Anything else means it was
        // written earlier, so only its key is emitted.
        if (identity != -1) {
            parcel .writeInt(identity);
            return;
        }
        // Adding the object before its fields gives it the key written next, which read uses to
        // register it.
        int newIdentity = identityMap.put(input);
        parcel .writeInt(newIdentity);
        parcel .writeString(input.amount);
        parcel .writeDouble(input.latitude);
        parcel .writeString(input.mobile);
        // Booleans are encoded as 1 for true and 0 for false; read treats only 1 as true.
        parcel .writeInt((input.isAllValidationDone)?1:0);
        parcel .writeDouble(input.discount);
        parcel .writeDouble(input.tax);
        parcel .writeInt(input.subCategoryId);
        parcel .writeString(input.operatorName);
        parcel .writeInt(input.categoryType);
        parcel .writeInt((input.isError)?1:0);
        parcel .writeInt(input.countryCode);
        // Size -1 stands for a null map, so an empty map (size 0) and a null one stay distinct
        // after a round trip.
        if (input.merchantProdMap == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(input.merchantProdMap.size());
            // HashMap iteration order is not fixed, but read rebuilds a HashMap, so entry order
            // does not matter.
            for (java.util.Map.Entry<java.lang.String, java.lang.Integer> entry: input.merchantProdMap.entrySet()) {
                parcel .writeString(entry .getKey());
                // Each value carries a flag: -1 and nothing more for null, or 1 then the int. For
                // example, "x"=7 becomes "x", 1, 7.
                if (entry .getValue() == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    parcel .writeInt(entry .getValue());
                }
            }
        }
        parcel .writeString(input.name);
        parcel .writeInt(input.radioBtnSelected);
        parcel .writeInt(input.circleId);
        parcel .writeString(input.operatorUrl);
        parcel .writeInt(input.operatorId);
        parcel .writeString(input.circleName);
        parcel .writeString(input.currencyCode);
        parcel .writeInt(input.rechargeType);
        parcel .writeDouble(input.longitude);
    }

    @Override
    public com.ralnotec.recharge.model.MobileData getParcel() {
        return mobileData;
    }

    public static com.ralnotec.recharge.model.MobileData read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A known key returns the instance already rebuilt from this parcel. A key that is
        // reserved but not yet filled means a cycle back into an object still being read, which
        // raises ParcelerRuntimeException.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.ralnotec.recharge.model.MobileData) identityMap.get(identity));
        }
        // The instance is reserved and registered before any field is read, so nested
        // back-references can be detected.
        int reservedId = identityMap.reserve();
        com.ralnotec.recharge.model.MobileData mobileData = new com.ralnotec.recharge.model.MobileData();
        identityMap.put(reservedId, mobileData);
        mobileData .amount = parcel .readString();
        mobileData .latitude = parcel .readDouble();
        mobileData .mobile = parcel .readString();
        // Any value other than 1 reads as false.
        mobileData .isAllValidationDone = parcel .readInt() == 1;
        mobileData .discount = parcel .readDouble();
        mobileData .tax = parcel .readDouble();
        mobileData .subCategoryId = parcel .readInt();
        mobileData .operatorName = parcel .readString();
        mobileData .categoryType = parcel .readInt();
        mobileData .isError = parcel .readInt() == 1;
        mobileData .countryCode = parcel .readInt();
        HashMap<String, Integer> map;
        int size = parcel .readInt();
        if (size < 0) {
            map = null;
        } else {
            // MapsUtil sizes the map from the entry count written before it.
            map = new java.util.HashMap<java.lang.String, java.lang.Integer>(MapsUtil.initialHashMapCapacity(size));
            for (int i = 0; i < size; i ++) {
                String key;
                Integer value;
                key = parcel .readString();
                int present = parcel .readInt();
                if (present < 0) {
                    value = null;
                } else {
                    value = parcel .readInt();
                }
                map .put(key, value);
            }
        }
        mobileData .merchantProdMap = map;
        mobileData .name = parcel .readString();
        mobileData .radioBtnSelected = parcel .readInt();
        mobileData .circleId = parcel .readInt();
        mobileData .operatorUrl = parcel .readString();
        mobileData .operatorId = parcel .readInt();
        mobileData .circleName = parcel .readString();
        mobileData .currencyCode = parcel .readString();
        mobileData .rechargeType = parcel .readInt();
        mobileData .longitude = parcel .readDouble();
        // Registering under the key from the stream lets later references in this parcel reuse
        // this object.
        identityMap.put(identity, mobileData);
        return mobileData;
    }

    public final static Creator<MobileData$$Parcelable> CREATOR = new Creator<MobileData$$Parcelable>() {


        @Override
        public MobileData$$Parcelable[] newArray(int size) {
            return new MobileData$$Parcelable[size] ;
        }

        @Override
        public MobileData$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new MobileData$$Parcelable(read(parcel, new IdentityCollection()));
        }

    }
    ;

}
