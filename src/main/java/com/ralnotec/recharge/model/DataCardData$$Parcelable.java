/*
 * Serialises a DataCardData, including its String-to-Integer map, into a Parcel and rebuilds it.
 * write first sends an identity number; for an object already written with the same
 * IdentityCollection it stops there. Otherwise it writes every field in a fixed order that read
 * consumes field for field. read returns the earlier instance for a known identity and otherwise
 * builds a new DataCardData, so any field added or moved must change in both methods at the same
 * position. CREATOR and writeToParcel each start with an empty IdentityCollection.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DataCardData$$Parcelable implements Parcelable, ParcelWrapper<com.ralnotec.recharge.model.DataCardData> {

    private com.ralnotec.recharge.model.DataCardData dataCardData$$0;

    public static final Parcelable.Creator<DataCardData$$Parcelable> CREATOR = new Parcelable.Creator<DataCardData$$Parcelable>() {
        public DataCardData$$Parcelable createFromParcel(Parcel parcel) {
            return new DataCardData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public DataCardData$$Parcelable[] newArray(int size) {
            return new DataCardData$$Parcelable[size];
        }
    };

    public DataCardData$$Parcelable(com.ralnotec.recharge.model.DataCardData dataCardData$$2) {
        this.dataCardData$$0 = dataCardData$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(dataCardData$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.ralnotec.recharge.model.DataCardData dataCardData$$1, Parcel parcel, int i, IdentityCollection identityCollection$$2) {
        // getKey returns -1 for an object not seen in this pass; any other key is written alone as
        // a back-reference.
        int identity = identityCollection$$2.getKey(dataCardData$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCollection$$2.put(dataCardData$$1));
        parcel.writeString(dataCardData$$1.amount);
        parcel.writeDouble(dataCardData$$1.latitude);
        // Booleans travel as ints: true is 1, false is 0, and read treats only 1 as true.
        parcel.writeInt(dataCardData$$1.isAllValidationDone ? 1 : 0);
        parcel.writeString(dataCardData$$1.subscriberId);
        parcel.writeDouble(dataCardData$$1.discount);
        parcel.writeDouble(dataCardData$$1.tax);
        parcel.writeInt(dataCardData$$1.subCategoryId);
        parcel.writeString(dataCardData$$1.operatorName);
        parcel.writeInt(dataCardData$$1.rechargeMode);
        parcel.writeInt(dataCardData$$1.countryCode);
        // A null map is written as -1 and read back as null; an empty map writes 0 and reads back
        // as an empty HashMap.
        if (dataCardData$$1.merchantProdMap == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(dataCardData$$1.merchantProdMap.size());
            // Each entry writes its key, then 1 and the value, or -1 for a null value. For a map
            // of a to 5 and b to null, the data after the size 2 is a, 1, 5, b, -1 in iteration
            // order; read does not depend on that order because each value follows its own key.
            for (Map.Entry<String, Integer> map$$1 : dataCardData$$1.merchantProdMap.entrySet()) {
                parcel.writeString(map$$1.getKey());
                if (map$$1.getValue() == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeInt(map$$1.getValue());
                }
            }
        }
        parcel.writeString(dataCardData$$1.name);
        parcel.writeString(dataCardData$$1.operatorUrl);
        parcel.writeInt(dataCardData$$1.circleId);
        parcel.writeInt(dataCardData$$1.rechargeType);
        parcel.writeInt(dataCardData$$1.operatorId);
        parcel.writeString(dataCardData$$1.circleName);
        parcel.writeString(dataCardData$$1.currencyCode);
        parcel.writeInt(dataCardData$$1.categoryId);
        parcel.writeDouble(dataCardData$$1.longitude);
    }

    public int describeContents() {
        return 0;
    }

    public com.ralnotec.recharge.model.DataCardData getParcel() {
        return this.dataCardData$$0;
    }

    public static com.ralnotec.recharge.model.DataCardData read(Parcel parcel, IdentityCollection identityCollection$$0) {
        int identity = parcel.readInt();
        if (identityCollection$$0.containsKey(identity)) {
            // A reserved identity means this object is still being rebuilt, so reading fails with
            // ParcelerRuntimeException.
            if (identityCollection$$0.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.ralnotec.recharge.model.DataCardData) identityCollection$$0.get(identity);
        }
        com.ralnotec.recharge.model.DataCardData dataCardData$$1 = new com.ralnotec.recharge.model.DataCardData();
        int identity2 = identityCollection$$0.reserve();
        // The new object gets a reserved key before any field is read; the parcel's identity is
        // bound only at the end.
        identityCollection$$0.put(identity2, dataCardData$$1);
        dataCardData$$1.amount = parcel.readString();
        dataCardData$$1.latitude = parcel.readDouble();
        dataCardData$$1.isAllValidationDone = parcel.readInt() == 1;
        dataCardData$$1.subscriberId = parcel.readString();
        dataCardData$$1.discount = parcel.readDouble();
        dataCardData$$1.tax = parcel.readDouble();
        dataCardData$$1.subCategoryId = parcel.readInt();
        dataCardData$$1.operatorName = parcel.readString();
        dataCardData$$1.rechargeMode = parcel.readInt();
        // Starting from new DataCardData(), the initial countryCode 91 and, later, currencyCode
        // "inr" are replaced by whatever was written, including null for currencyCode.
        dataCardData$$1.countryCode = parcel.readInt();
        int size$$0 = parcel.readInt();
        HashMap<String, Integer> map = null;
        if (size$$0 >= 0) {
            // The initial capacity is derived from the entry count just read.
            map = new HashMap<>(MapsUtil.initialHashMapCapacity(size$$0));
            for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
                String string$$0 = parcel.readString();
                // a negative flag marks a null value
                Integer int$$1 = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
                map.put(string$$0, int$$1);
            }
        }
        dataCardData$$1.merchantProdMap = map;
        dataCardData$$1.name = parcel.readString();
        dataCardData$$1.operatorUrl = parcel.readString();
        dataCardData$$1.circleId = parcel.readInt();
        dataCardData$$1.rechargeType = parcel.readInt();
        dataCardData$$1.operatorId = parcel.readInt();
        dataCardData$$1.circleName = parcel.readString();
        dataCardData$$1.currencyCode = parcel.readString();
        dataCardData$$1.categoryId = parcel.readInt();
        dataCardData$$1.longitude = parcel.readDouble();
        // Later back-references to this identity now resolve to the finished object.
        identityCollection$$0.put(identity, dataCardData$$1);
        return dataCardData$$1;
    }
}
