/*
 * Flattens a DthData into an Android Parcel and rebuilds it. Parceler's IdentityCollection gives
 * each instance an integer key, so an instance is written once and later references are stored as
 * that key. writeToParcel and the CREATOR each start a fresh collection and call the static write
 * and read, which other wrappers can call with a shared collection. read must take values in
 * exactly the order write puts them. The nullable merchantProdMap is stored as a count, then each
 * key with a presence flag.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.MapsUtil;

public class DthData$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralnotec.recharge.model.DthData>
{

    /**
     * The wrapped model, set by the constructor or by createFromParcel and returned as is by
     * getParcel.
     */
    private com.ralnotec.recharge.model.DthData dthData;

    public DthData$$Parcelable(com.ralnotec.recharge.model.DthData inputDthData) {
        dthData = inputDthData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(dthData, parcel, flags, new IdentityCollection());
    }

    public static void write(com.ralnotec.recharge.model.DthData input, Parcel parcel, int flags, IdentityCollection identityMap) {
        // An object already in the collection (getKey not -1) is written only as its key. A second
        // reference to the same DthData costs one int, and read hands back the same instance.
        int identity = identityMap.getKey(input);
        if (identity != -1) {
            parcel .writeInt(identity);
            return;
        }
        // put registers the object before its fields are written and returns the key that read
        // will see first.
        int newIdentity = identityMap.put(input);
        parcel .writeInt(newIdentity);
        parcel .writeString(input.amount);
        parcel .writeInt(input.rechargeTpe);
        parcel .writeDouble(input.latitude);
        parcel .writeString(input.subscriberId);
        parcel .writeDouble(input.discount);
        parcel .writeDouble(input.tax);
        parcel .writeInt(input.subCategoryId);
        parcel .writeString(input.operatorName);
        parcel .writeString(input.operatorLogo);
        parcel .writeInt(input.categoryType);
        parcel .writeInt(input.rechargeMode);
        parcel .writeInt(input.countryCode);
        // A null map is written as size -1. Otherwise the count is followed by each key and a
        // presence flag, e.g. {"a"=5, "b"=null} becomes 2, "a", 1, 5, "b", -1.
        if (input.merchantProdMap == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(input.merchantProdMap.size());
            for (java.util.Map.Entry<java.lang.String, java.lang.Integer> entry: input.merchantProdMap.entrySet()) {
                parcel .writeString(entry .getKey());
                if (entry .getValue() == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    parcel .writeInt(entry .getValue());
                }
            }
        }
        parcel .writeString(input.name);
        parcel .writeInt(input.circleId);
        parcel .writeInt(input.operatorId);
        parcel .writeString(input.currencyCode);
        parcel .writeDouble(input.longitude);
    }

    @Override
    public com.ralnotec.recharge.model.DthData getParcel() {
        return dthData;
    }

    public static com.ralnotec.recharge.model.DthData read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A known key means this object was already rebuilt from this parcel. A key that is only
        // reserved means its own read is still running, which cannot be resolved, so it throws.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.ralnotec.recharge.model.DthData) identityMap.get(identity));
        }
        // Reserving and registering the empty instance before reading fields lets nested reads
        // detect a loop back to this object.
        int reservedId = identityMap.reserve();
        com.ralnotec.recharge.model.DthData dthData = new com.ralnotec.recharge.model.DthData();
        identityMap.put(reservedId, dthData);
        dthData .amount = parcel .readString();
        dthData .rechargeTpe = parcel .readInt();
        dthData .latitude = parcel .readDouble();
        dthData .subscriberId = parcel .readString();
        dthData .discount = parcel .readDouble();
        dthData .tax = parcel .readDouble();
        dthData .subCategoryId = parcel .readInt();
        dthData .operatorName = parcel .readString();
        dthData .operatorLogo = parcel .readString();
        dthData .categoryType = parcel .readInt();
        dthData .rechargeMode = parcel .readInt();
        dthData .countryCode = parcel .readInt();
        HashMap<String, Integer> map;
        int size = parcel .readInt();
        // Any negative count, not just -1, yields a null map, matching the -1 the writer uses for
        // null; 0 gives an empty map.
        if (size < 0) {
            map = null;
        } else {
            map = new java.util.HashMap<java.lang.String, java.lang.Integer>(MapsUtil.initialHashMapCapacity(size));
            for (int i = 0; i < size; i ++) {
                String key;
                Integer value;
                key = parcel .readString();
                // A negative flag restores a null value; any other flag is followed by the int
                // value.
                int present = parcel .readInt();
                if (present < 0) {
                    value = null;
                } else {
                    value = parcel .readInt();
                }
                map .put(key, value);
            }
        }
        dthData .merchantProdMap = map;
        dthData .name = parcel .readString();
        dthData .circleId = parcel .readInt();
        dthData .operatorId = parcel .readInt();
        dthData .currencyCode = parcel .readString();
        dthData .longitude = parcel .readDouble();
        // Registering under the key read from the parcel lets later back-references in the same
        // parcel resolve to this instance.
        identityMap.put(identity, dthData);
        return dthData;
    }

    public final static Creator<DthData$$Parcelable> CREATOR = new Creator<DthData$$Parcelable>() {


        @Override
        public DthData$$Parcelable[] newArray(int size) {
            return new DthData$$Parcelable[size] ;
        }

        @Override
        public DthData$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Each top-level parcel gets its own IdentityCollection, so keys never carry over
            // between parcels.
            return new DthData$$Parcelable(read(parcel, new IdentityCollection()));
        }

    }
    ;

}
