/*
 * Moves an OperatorPlans.Plan through an Android Parcel as an identity key, its type string and a
 * counted list of PlanList records. The list entries go through OperatorPlans$PlanList$$Parcelable
 * with the same IdentityCollection. This tracks identity across the whole OperatorPlans tree
 * written in one parcel. Fields must be read in exactly the order they were written.
 */
package com.ralnotec.recharge.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OperatorPlans$Plan$$Parcelable implements Parcelable, ParcelWrapper<com.ralnotec.recharge.model.OperatorPlans.Plan> {

    private com.ralnotec.recharge.model.OperatorPlans.Plan plan$$0;

    public OperatorPlans$Plan$$Parcelable(com.ralnotec.recharge.model.OperatorPlans.Plan plan$$2) {
        plan$$0 = plan$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
        write(plan$$0, parcel$$1, flags, new org.parceler.IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.ralnotec.recharge.model.OperatorPlans.Plan getParcel() {
        return plan$$0;
    }

    public static final android.os.Parcelable.Creator<com.ralnotec.recharge.model.OperatorPlans$Plan$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.ralnotec.recharge.model.OperatorPlans$Plan$$Parcelable>() {
                @Override
        public com.ralnotec.recharge.model.OperatorPlans$Plan$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new com.ralnotec.recharge.model.OperatorPlans$Plan$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
        }

                @Override
        public com.ralnotec.recharge.model.OperatorPlans$Plan$$Parcelable[] newArray(int size) {
            return new com.ralnotec.recharge.model.OperatorPlans$Plan$$Parcelable[size];
        }
            };

    /**
     * Called once per list entry by OperatorPlans$$Parcelable.read, and by CREATOR with its own
     * collection. A repeated key returns the earlier Plan.
     */
    public static com.ralnotec.recharge.model.OperatorPlans.Plan read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection parcelContext$$3) {
        int int$$0 = parcel$$3.readInt();
        // an already known identity is reused; one still being built means a loop
        if (parcelContext$$3.containsKey(int$$0)) {
            if (parcelContext$$3.isReserved(int$$0)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.ralnotec.recharge.model.OperatorPlans.Plan) parcelContext$$3.get(int$$0);
        } else {
            // The new Plan is registered under a reserved id before its list is read, and under
            // the key from the parcel once it is complete.
            int id$$0 = parcelContext$$3.reserve();
            com.ralnotec.recharge.model.OperatorPlans.Plan plan$$1 = new com.ralnotec.recharge.model.OperatorPlans.Plan();
            parcelContext$$3.put(id$$0, plan$$1);
            plan$$1.type = parcel$$3.readString();
            int int$$1 = parcel$$3.readInt();
            java.util.ArrayList<com.ralnotec.recharge.model.OperatorPlans.PlanList> list$$2;
            // A negative count restores a null list, which keeps it apart from an empty list
            // written as 0.
            if (int$$1 < 0) {
                list$$2 = null;
            } else {
                list$$2 = new java.util.ArrayList<com.ralnotec.recharge.model.OperatorPlans.PlanList>(int$$1);
                // Each PlanList read consumes its Amount, its map and its remaining fields before
                // the next entry starts.
                for (int i = 0; i < int$$1; i++) {
                    list$$2.add(com.ralnotec.recharge.model.OperatorPlans$PlanList$$Parcelable.read(parcel$$3, parcelContext$$3));
                }
            }
            plan$$1.planLists = list$$2;
            parcelContext$$3.put(int$$0, plan$$1);
            return plan$$1;
        }
    }

    public static void write(com.ralnotec.recharge.model.OperatorPlans.Plan plan$$4, android.os.Parcel parcel$$4, int flags$$2, org.parceler.IdentityCollection parcelContext$$4) {
        // -1 from getKey means the Plan is new to this parcel.
        int int$$1 = parcelContext$$4.getKey(plan$$4);
        if (int$$1 != -1) {
            parcel$$4.writeInt(int$$1);
        } else {
            // The key from put goes ahead of the fields so read can match later repeats of this
            // Plan.
            parcel$$4.writeInt(parcelContext$$4.put(plan$$4));
            parcel$$4.writeString(plan$$4.type);
            // Example: a Plan whose planLists holds two entries writes the key, the type, 2 and
            // then two PlanList records. A null list writes -1 in place of the count.
            if (plan$$4.planLists == null) {
                parcel$$4.writeInt(-1);
            } else {
                parcel$$4.writeInt(plan$$4.planLists.size());
                for (com.ralnotec.recharge.model.OperatorPlans.PlanList planList$$3 : plan$$4.planLists) {
                    com.ralnotec.recharge.model.OperatorPlans$PlanList$$Parcelable.write(planList$$3, parcel$$4, flags$$2, parcelContext$$4);
                }
            }
        }
    }
}
