/*
 * Moves a CouponItemData through an Android Parcel in the same identity-tracked format as the
 * other wrappers: an identity key, then ten coupon fields and the inherited itemType. write and
 * read must keep one field order, because the Parcel stores values back to back with no names.
 * Swapping two string lines in only one of the methods would silently put each value into the
 * other field. CouponSelectionData$$Parcelable calls the static write and read directly, passing
 * its own shared IdentityCollection.
 */
package com.ralnotec.sdk.coupons.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CouponItemData$$Parcelable implements Parcelable, ParcelWrapper<CouponItemData> {
    private CouponItemData couponItemData;

    public CouponItemData$$Parcelable(CouponItemData couponItemData) {
        this.couponItemData = couponItemData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(this.couponItemData, parcel, i, new IdentityCollection());
    }

    /**
     * On first sight of the object, write its new key and then every field. On a repeat sight
     * within the same identityMap, write only the earlier key, so two references to one coupon
     * cost one copy. Null strings pass through, since Parcel.writeString accepts null and
     * readString returns it.
     */
    public static void write(CouponItemData couponItemData, Parcel parcel, int i, IdentityCollection identityMap) {
        int identity = identityMap.getKey(couponItemData);
        if (identity == -1) {
            parcel.writeInt(identityMap.put(couponItemData));
            parcel.writeString(couponItemData.termsNCond);
            parcel.writeString(couponItemData.couponType);
            parcel.writeString(couponItemData.name);
            // The boolean goes out as an int, 1 for true and 0 for false, matching the == 1 check
            // in read.
            parcel.writeInt(couponItemData.isSelected ? 1 : 0);
            parcel.writeString(couponItemData.description);
            parcel.writeString(couponItemData.bountyText);
            parcel.writeString(couponItemData.conditions);
            parcel.writeString(couponItemData.couponCode);
            parcel.writeInt(couponItemData.maxCount);
            parcel.writeInt(couponItemData.usedCount);
            parcel.writeInt(couponItemData.itemType);
            return;
        }
        parcel.writeInt(identity);
    }

    @Override
    public CouponItemData getParcel() {
        return this.couponItemData;
    }

    /**
     * Reads values back in exactly the order write used. A known, finished key returns the shared
     * instance, while a key that is still reserved throws.
     */
    public static CouponItemData read(Parcel parcel, IdentityCollection identityMap) {
        int readInt = parcel.readInt();
        if (identityMap.containsKey(readInt)) {
            if (!identityMap.isReserved(readInt)) {
                return (CouponItemData) identityMap.get(readInt);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        int reservation = identityMap.reserve();
        // The no-argument constructor sets itemType to 2, but the value read from the parcel below
        // replaces it, so whatever itemType was written wins.
        CouponItemData couponItemData = new CouponItemData();
        identityMap.put(reservation, couponItemData);
        couponItemData.termsNCond = parcel.readString();
        couponItemData.couponType = parcel.readString();
        couponItemData.name = parcel.readString();
        couponItemData.isSelected = parcel.readInt() == 1;
        couponItemData.description = parcel.readString();
        couponItemData.bountyText = parcel.readString();
        couponItemData.conditions = parcel.readString();
        couponItemData.couponCode = parcel.readString();
        couponItemData.maxCount = parcel.readInt();
        couponItemData.usedCount = parcel.readInt();
        couponItemData.itemType = parcel.readInt();
        identityMap.put(readInt, couponItemData);
        return couponItemData;
    }

    public static final Parcelable.Creator<CouponItemData$$Parcelable> CREATOR = new Parcelable.Creator<CouponItemData$$Parcelable>() {
        public CouponItemData$$Parcelable createFromParcel(Parcel parcel) {
            return new CouponItemData$$Parcelable(CouponItemData$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public CouponItemData$$Parcelable[] newArray(int i) {
            return new CouponItemData$$Parcelable[i];
        }
    };
}
