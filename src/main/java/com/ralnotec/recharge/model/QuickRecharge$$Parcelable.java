/*
 * Moves a QuickRecharge through an Android Parcel. writeToParcel and CREATOR each open a new
 * IdentityCollection and hand off to the static write and read, which QuickRechargeResponse's
 * wrapper also calls for each list element with its own shared collection. Each instance is
 * written as an identity number and, the first time only, its fifteen fields. read must take
 * values in the same order and with the same types that write uses, so adding a field means adding
 * it at matching positions in both.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class QuickRecharge$$Parcelable implements Parcelable, ParcelWrapper<QuickRecharge> {
    private QuickRecharge quickRecharge$$0;

    public static final Creator<QuickRecharge$$Parcelable> CREATOR = new Creator() {
        @Override
        public QuickRecharge$$Parcelable createFromParcel(Parcel parcel) {
            return new QuickRecharge$$Parcelable(QuickRecharge$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public QuickRecharge$$Parcelable[] newArray(int size) {
            return new QuickRecharge$$Parcelable[size];
        }
    };

    public QuickRecharge$$Parcelable(QuickRecharge recharge) {
        this.quickRecharge$$0 = recharge;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.quickRecharge$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(QuickRecharge recharge, Parcel parcel, int flags, IdentityCollection identityMap) {
        // With a shared collection, the second time one QuickRecharge is met (say, the same object
        // twice in a list), getKey finds it and only its number is written.
        int identity = identityMap.getKey(recharge);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(recharge));
            // The field order here, amount then orderId through circleName, is the wire layout. It
            // differs from the declaration order in QuickRecharge and must be mirrored by read
            // line for line.
            parcel.writeDouble(recharge.amount);
            parcel.writeString(recharge.orderId);
            parcel.writeInt(recharge.orderStatus);
            parcel.writeString(recharge.currencySymbol);
            parcel.writeString(recharge.operatorName);
            parcel.writeString(recharge.flagUrl);
            parcel.writeInt(recharge.categoryType);
            parcel.writeString(recharge.number);
            parcel.writeInt(recharge.rechargeMode);
            parcel.writeInt(recharge.countryCode);
            parcel.writeInt(recharge.circleId);
            parcel.writeString(recharge.tag);
            parcel.writeString(recharge.operatorUrl);
            parcel.writeInt(recharge.operatorId);
            parcel.writeString(recharge.circleName);
        }

    }

    @Override
    public QuickRecharge getParcel() {
        return this.quickRecharge$$0;
    }

    public static QuickRecharge read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known number that is still reserved means the object refers back to one still being
        // read, so deserialization stops with an exception; otherwise the earlier instance is
        // reused.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (QuickRecharge)identityMap.get(identity);
            }
        } else {
            // The empty object is registered under a reserved slot before its fields are read,
            // then under the stream number once it is complete.
            int reservation = identityMap.reserve();
            QuickRecharge recharge = new QuickRecharge();
            identityMap.put(reservation, recharge);
            recharge.amount = parcel.readDouble();
            recharge.orderId = parcel.readString();
            recharge.orderStatus = parcel.readInt();
            recharge.currencySymbol = parcel.readString();
            recharge.operatorName = parcel.readString();
            recharge.flagUrl = parcel.readString();
            recharge.categoryType = parcel.readInt();
            recharge.number = parcel.readString();
            recharge.rechargeMode = parcel.readInt();
            recharge.countryCode = parcel.readInt();
            recharge.circleId = parcel.readInt();
            recharge.tag = parcel.readString();
            recharge.operatorUrl = parcel.readString();
            recharge.operatorId = parcel.readInt();
            recharge.circleName = parcel.readString();
            identityMap.put(identity, recharge);
            return recharge;
        }
    }
}
