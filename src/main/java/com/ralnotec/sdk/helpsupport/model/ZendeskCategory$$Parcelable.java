/*
 * Copies a ZendeskCategory into and out of an Android Parcel using Parceler's identity scheme.
 * write emits an identity int and then name, id, iconUrl, partnerKeyMap and categoryId, and read
 * consumes them in exactly that order. An identity already seen in the same pass is written or
 * returned as a back-reference instead of the fields. Nullable boxed numbers use a marker int
 * before the value, and the map is stored as its size followed by key and value strings.
 */
package com.ralnotec.sdk.helpsupport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ZendeskCategory$$Parcelable
        implements Parcelable, ParcelWrapper<ZendeskCategory> {
    private ZendeskCategory zendeskCategory$$0;
    public static final Parcelable.Creator<ZendeskCategory$$Parcelable> CREATOR = new Parcelable.Creator<ZendeskCategory$$Parcelable>() {
        public ZendeskCategory$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new ZendeskCategory$$Parcelable(ZendeskCategory$$Parcelable.read(parcel$$5, new IdentityCollection()));
        }

        public ZendeskCategory$$Parcelable[] newArray(int size) {
            return new ZendeskCategory$$Parcelable[size];
        }
    };

    public ZendeskCategory$$Parcelable(ZendeskCategory zendeskCategory$$2) {
        zendeskCategory$$0 = zendeskCategory$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(zendeskCategory$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ZendeskCategory zendeskCategory$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(zendeskCategory$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(zendeskCategory$$1));
            parcel$$1.writeString(zendeskCategory$$1.name);
            if (zendeskCategory$$1.id == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeLong(zendeskCategory$$1.id.longValue());
            }
            parcel$$1.writeString(zendeskCategory$$1.iconUrl);
            // A null map is written as -1. Otherwise the size comes first, so a two-entry map
            // becomes 2 followed by key1, value1, key2, value2, in the map's iteration order.
            if (zendeskCategory$$1.partnerKeyMap == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(zendeskCategory$$1.partnerKeyMap.size());
                for (Map.Entry<String, String> entry$$0 : zendeskCategory$$1.partnerKeyMap.entrySet()) {
                    parcel$$1.writeString(entry$$0.getKey());
                    parcel$$1.writeString(entry$$0.getValue());
                }
            }
            // categoryId uses the same marker scheme as id but stores an int, not a long.
            if (zendeskCategory$$1.categoryId == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(zendeskCategory$$1.categoryId.intValue());
            }
        }
    }

    @Override
    public ZendeskCategory getParcel() {
        return zendeskCategory$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static ZendeskCategory read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        // A known identity is returned as the existing object; if it is still reserved, that
        // object is being built, which means a cycle.
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ZendeskCategory) identityMap$$1.get(identity$$1);
        }
        int reservation$$0 = identityMap$$1.reserve();
        ZendeskCategory zendeskCategory$$2 = new ZendeskCategory();
        identityMap$$1.put(reservation$$0, zendeskCategory$$2);
        zendeskCategory$$2.name = parcel$$2.readString();
        zendeskCategory$$2.id = parcel$$2.readInt() < 0 ? null : Long.valueOf(parcel$$2.readLong());
        zendeskCategory$$2.iconUrl = parcel$$2.readString();
        // This count is the map size from write, or -1 for a null map; a count of zero gives an
        // empty map, not null.
        int int$$0 = parcel$$2.readInt();
        HashMap<String, String> hashMap$$0;
        if (int$$0 < 0) {
            hashMap$$0 = null;
        } else {
            // MapsUtil.initialHashMapCapacity sizes the map from the entry count before the loop
            // fills it.
            hashMap$$0 = new HashMap<String, String>(MapsUtil.initialHashMapCapacity(int$$0));
            for (int i$$0 = 0; i$$0 < int$$0; i$$0++) {
                String key$$0;
                String value$$0;
                key$$0 = parcel$$2.readString();
                value$$0 = parcel$$2.readString();
                // A duplicate key in the parcel would overwrite the earlier value, but a HashMap
                // written by write holds no duplicate keys.
                hashMap$$0.put(key$$0, value$$0);
            }
        }
        zendeskCategory$$2.partnerKeyMap = hashMap$$0;
        zendeskCategory$$2.categoryId = parcel$$2.readInt() < 0 ? null : Integer.valueOf(parcel$$2.readInt());
        identityMap$$1.put(identity$$1, zendeskCategory$$2);
        return zendeskCategory$$2;
    }
}
