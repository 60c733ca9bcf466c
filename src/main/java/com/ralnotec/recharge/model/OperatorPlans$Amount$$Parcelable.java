/*
 * Lets an OperatorPlans.Amount go through an Android Parcel as an identity key followed by two
 * doubles, with user currency first. PlanList records call read and write with their shared
 * IdentityCollection, while CREATOR or writeToParcel use a new one for an Amount on its own.
 */
package com.ralnotec.recharge.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OperatorPlans$Amount$$Parcelable implements Parcelable, ParcelWrapper<com.ralnotec.recharge.model.OperatorPlans.Amount> {

    private com.ralnotec.recharge.model.OperatorPlans.Amount amount$$0;

    public OperatorPlans$Amount$$Parcelable(com.ralnotec.recharge.model.OperatorPlans.Amount amount$$2) {
        amount$$0 = amount$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
        write(amount$$0, parcel$$1, flags, new org.parceler.IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.ralnotec.recharge.model.OperatorPlans.Amount getParcel() {
        return amount$$0;
    }

    public static final android.os.Parcelable.Creator<com.ralnotec.recharge.model.OperatorPlans$Amount$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.ralnotec.recharge.model.OperatorPlans$Amount$$Parcelable>() {
                @Override
        public com.ralnotec.recharge.model.OperatorPlans$Amount$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new com.ralnotec.recharge.model.OperatorPlans$Amount$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
        }

                @Override
        public com.ralnotec.recharge.model.OperatorPlans$Amount$$Parcelable[] newArray(int size) {
            return new com.ralnotec.recharge.model.OperatorPlans$Amount$$Parcelable[size];
        }
            };

    /**
     * A key already in the collection returns the earlier Amount. So two PlanList entries that
     * shared one Amount object when written share one again after reading.
     */
    public static com.ralnotec.recharge.model.OperatorPlans.Amount read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection parcelContext$$3) {
        int int$$0 = parcel$$3.readInt();
        // an already known identity is reused; one still being built means a loop
        if (parcelContext$$3.containsKey(int$$0)) {
            if (parcelContext$$3.isReserved(int$$0)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.ralnotec.recharge.model.OperatorPlans.Amount) parcelContext$$3.get(int$$0);
        } else {
            // Reserves an id and registers the empty Amount before filling it, then stores it
            // under the key from the parcel.
            int id$$0 = parcelContext$$3.reserve();
            com.ralnotec.recharge.model.OperatorPlans.Amount amount$$1 = new com.ralnotec.recharge.model.OperatorPlans.Amount();
            parcelContext$$3.put(id$$0, amount$$1);
            // Doubles come back exactly as written, so a value such as 199.0 returns unchanged.
            // The order must match write.
            amount$$1.userCurrency = parcel$$3.readDouble();
            amount$$1.operatorCurrency = parcel$$3.readDouble();
            parcelContext$$3.put(int$$0, amount$$1);
            return amount$$1;
        }
    }

    public static void write(com.ralnotec.recharge.model.OperatorPlans.Amount amount$$4, android.os.Parcel parcel$$4, int flags$$2, org.parceler.IdentityCollection parcelContext$$4) {
        // getKey yields -1 when this Amount has not yet been written into this parcel; otherwise
        // only its key goes out.
        int int$$1 = parcelContext$$4.getKey(amount$$4);
        if (int$$1 != -1) {
            parcel$$4.writeInt(int$$1);
        } else {
            // Example: a new Amount writes its new key, then userCurrency, then operatorCurrency,
            // three values in all.
            parcel$$4.writeInt(parcelContext$$4.put(amount$$4));
            parcel$$4.writeDouble(amount$$4.userCurrency);
            parcel$$4.writeDouble(amount$$4.operatorCurrency);
        }
    }
}
