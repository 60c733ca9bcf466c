/*
 * Wraps a BaseCouponItemData in an Android Parcelable so it can travel through a Parcel in
 * Parceler's identity-tracked format. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and pass it to the static write and read. Other wrappers can call write and
 * read with a shared collection, so an instance that is referenced twice is written once and
 * rebuilt once. The only field carried, after the identity key, is itemType.
 */
package com.ralnotec.sdk.coupons.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BaseCouponItemData$$Parcelable implements Parcelable, ParcelWrapper<BaseCouponItemData> {
    private BaseCouponItemData baseCouponItemData;

    public BaseCouponItemData$$Parcelable(BaseCouponItemData baseCouponItemData) {
        this.baseCouponItemData = baseCouponItemData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(this.baseCouponItemData, parcel, i, new IdentityCollection());
    }

    /**
     * The first time identityMap sees this object, its new key and itemType are written. A later
     * sighting writes only the earlier key, which lets read hand back the same instance.
     */
    public static void write(BaseCouponItemData baseCouponItemData, Parcel parcel, int i, IdentityCollection identityMap) {
        int identity = identityMap.getKey(baseCouponItemData);
        if (identity == -1) {
            parcel.writeInt(identityMap.put(baseCouponItemData));
            parcel.writeInt(baseCouponItemData.itemType);
            return;
        }
        parcel.writeInt(identity);
    }

    @Override
    public BaseCouponItemData getParcel() {
        return this.baseCouponItemData;
    }

    /**
     * Mirrors write: reads the key, returns the already rebuilt instance for a known key, and
     * throws if that key is only reserved. Otherwise it reserves a slot, creates the object, reads
     * itemType and registers the object under the read key.
     */
    public static BaseCouponItemData read(Parcel parcel, IdentityCollection identityMap) {
        int readInt = parcel.readInt();
        if (identityMap.containsKey(readInt)) {
            if (!identityMap.isReserved(readInt)) {
                return (BaseCouponItemData) identityMap.get(readInt);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        int reservation = identityMap.reserve();
        BaseCouponItemData baseCouponItemData = new BaseCouponItemData();
        identityMap.put(reservation, baseCouponItemData);
        baseCouponItemData.itemType = parcel.readInt();
        identityMap.put(readInt, baseCouponItemData);
        return baseCouponItemData;
    }

    public static final Creator<BaseCouponItemData$$Parcelable> CREATOR = new Creator<BaseCouponItemData$$Parcelable>() {
        public BaseCouponItemData$$Parcelable createFromParcel(Parcel parcel) {
            return new BaseCouponItemData$$Parcelable(BaseCouponItemData$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public BaseCouponItemData$$Parcelable[] newArray(int i) {
            return new BaseCouponItemData$$Parcelable[i];
        }
    };
}
