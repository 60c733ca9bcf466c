/*
 * Parcels a CouponSelectionData, which holds a coupon, a position and a copy-code flag, in the
 * identity-tracked format. The nested coupon is written and read by CouponItemData$$Parcelable
 * with the same IdentityCollection. As a result, a coupon shared with other wrapped objects in one
 * write is restored as one instance.
 */
package com.ralnotec.sdk.coupons.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CouponSelectionData$$Parcelable implements Parcelable, ParcelWrapper<CouponSelectionData> {
    private CouponSelectionData couponSelectionData;

    public CouponSelectionData$$Parcelable(CouponSelectionData couponSelectionData) {
        this.couponSelectionData = couponSelectionData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(this.couponSelectionData, parcel, i, new IdentityCollection());
    }

    public static void write(CouponSelectionData couponSelectionData, Parcel parcel, int i, IdentityCollection identityMap) {
        int identity = identityMap.getKey(couponSelectionData);
        if (identity == -1) {
            parcel.writeInt(identityMap.put(couponSelectionData));
            // The nested coupon goes first, then pos, then the flag as 1 or 0, and read depends on
            // this exact order.
            CouponItemData$$Parcelable.write(couponSelectionData.couponItemData, parcel, i, identityMap);
            parcel.writeInt(couponSelectionData.pos);
            parcel.writeInt(couponSelectionData.isCopyCode ? 1 : 0);
            return;
        }
        parcel.writeInt(identity);
    }

    @Override
    public CouponSelectionData getParcel() {
        return this.couponSelectionData;
    }

    public static CouponSelectionData read(Parcel parcel, IdentityCollection identityMap) {
        int readInt = parcel.readInt();
        if (identityMap.containsKey(readInt)) {
            if (!identityMap.isReserved(readInt)) {
                return (CouponSelectionData) identityMap.get(readInt);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        int reservation = identityMap.reserve();
        // Java evaluates constructor arguments left to right, so the coupon, pos and flag are
        // consumed in the order write put them. The object exists only after all three values are
        // read, which is why it is registered under the reservation and the read key only
        // afterward.
        CouponSelectionData couponSelectionData = new CouponSelectionData(CouponItemData$$Parcelable.read(parcel, identityMap), parcel.readInt(), parcel.readInt() == 1);
        identityMap.put(reservation, couponSelectionData);
        identityMap.put(readInt, couponSelectionData);
        return couponSelectionData;
    }

    public static final Parcelable.Creator<CouponSelectionData$$Parcelable> CREATOR = new Parcelable.Creator<CouponSelectionData$$Parcelable>() {
        public CouponSelectionData$$Parcelable createFromParcel(Parcel parcel) {
            return new CouponSelectionData$$Parcelable(CouponSelectionData$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public CouponSelectionData$$Parcelable[] newArray(int i) {
            return new CouponSelectionData$$Parcelable[i];
        }
    };
}
