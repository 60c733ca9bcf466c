/*
 * Carries an OperatorPlans through an Android Parcel as an identity key, the two currency strings,
 * and then the plan list. The list goes out as a count followed by one Plan record per entry
 * through OperatorPlans$Plan$$Parcelable. Each Plan in turn writes its PlanList entries and their
 * Amount values. All of them share the IdentityCollection that writeToParcel or CREATOR creates,
 * so an object met twice anywhere in that tree is written once. read must consume exactly what
 * write produced, in the same order.
 */
package com.ralnotec.recharge.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OperatorPlans$$Parcelable implements Parcelable, ParcelWrapper<com.ralnotec.recharge.model.OperatorPlans> {

    private com.ralnotec.recharge.model.OperatorPlans operatorPlans$$0;

    /**
     * Holds the model by reference; getParcel returns that same object.
     */
    public OperatorPlans$$Parcelable(com.ralnotec.recharge.model.OperatorPlans operatorPlans$$2) {
        operatorPlans$$0 = operatorPlans$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
        write(operatorPlans$$0, parcel$$1, flags, new org.parceler.IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.ralnotec.recharge.model.OperatorPlans getParcel() {
        return operatorPlans$$0;
    }

    public static final android.os.Parcelable.Creator<com.ralnotec.recharge.model.OperatorPlans$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.ralnotec.recharge.model.OperatorPlans$$Parcelable>() {
                @Override
        public com.ralnotec.recharge.model.OperatorPlans$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new com.ralnotec.recharge.model.OperatorPlans$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
        }

                @Override
        public com.ralnotec.recharge.model.OperatorPlans$$Parcelable[] newArray(int size) {
            return new com.ralnotec.recharge.model.OperatorPlans$$Parcelable[size];
        }
            };

    /**
     * Registers the new OperatorPlans under a reserved id before reading its fields, then files it
     * under the key from the parcel so later references find it.
     */
    public static com.ralnotec.recharge.model.OperatorPlans read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection parcelContext$$3) {
        int int$$0 = parcel$$3.readInt();
        // an already known identity is reused; one still being built means a loop
        if (parcelContext$$3.containsKey(int$$0)) {
            if (parcelContext$$3.isReserved(int$$0)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.ralnotec.recharge.model.OperatorPlans) parcelContext$$3.get(int$$0);
        } else {
            int id$$0 = parcelContext$$3.reserve();
            com.ralnotec.recharge.model.OperatorPlans operatorPlans$$1 = new com.ralnotec.recharge.model.OperatorPlans();
            parcelContext$$3.put(id$$0, operatorPlans$$1);
            // Read in the order write used: userCurrency before operatorCurrency.
            operatorPlans$$1.userCurrency = parcel$$3.readString();
            operatorPlans$$1.operatorCurrency = parcel$$3.readString();
            int int$$1 = parcel$$3.readInt();
            java.util.ArrayList<com.ralnotec.recharge.model.OperatorPlans.Plan> list$$2;
            // A negative count marks a null list, while 0 gives an empty list.
            if (int$$1 < 0) {
                list$$2 = null;
            } else {
                list$$2 = new java.util.ArrayList<com.ralnotec.recharge.model.OperatorPlans.Plan>(int$$1);
                // Example: a count of 2 reads two Plan records, and each carries its own nested
                // PlanList entries before the next Plan begins.
                for (int i = 0; i < int$$1; i++) {
                    list$$2.add(com.ralnotec.recharge.model.OperatorPlans$Plan$$Parcelable.read(parcel$$3, parcelContext$$3));
                }
            }
            operatorPlans$$1.operatorPlanList = list$$2;
            parcelContext$$3.put(int$$0, operatorPlans$$1);
            return operatorPlans$$1;
        }
    }

    public static void write(com.ralnotec.recharge.model.OperatorPlans operatorPlans$$4, android.os.Parcel parcel$$4, int flags$$2, org.parceler.IdentityCollection parcelContext$$4) {
        // -1 means this object is not yet in this parcel's identity table.
        int int$$1 = parcelContext$$4.getKey(operatorPlans$$4);
        if (int$$1 != -1) {
            parcel$$4.writeInt(int$$1);
        } else {
            // put returns the new key, which is written ahead of the fields so read can tell a
            // first record from a repeat.
            parcel$$4.writeInt(parcelContext$$4.put(operatorPlans$$4));
            parcel$$4.writeString(operatorPlans$$4.userCurrency);
            parcel$$4.writeString(operatorPlans$$4.operatorCurrency);
            // A null list writes -1. Example: three plans write 3 and then three Plan records.
            if (operatorPlans$$4.operatorPlanList == null) {
                parcel$$4.writeInt(-1);
            } else {
                parcel$$4.writeInt(operatorPlans$$4.operatorPlanList.size());
                for (com.ralnotec.recharge.model.OperatorPlans.Plan plan$$3 : operatorPlans$$4.operatorPlanList) {
                    com.ralnotec.recharge.model.OperatorPlans$Plan$$Parcelable.write(plan$$3, parcel$$4, flags$$2, parcelContext$$4);
                }
            }
        }
    }
}
