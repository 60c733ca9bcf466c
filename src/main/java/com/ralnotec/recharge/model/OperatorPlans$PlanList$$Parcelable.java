/*
 * Lets an OperatorPlans.PlanList pass through an Android Parcel as an identity key followed by its
 * fields in a fixed order: the Amount record, validityString, the merchant map, id, title,
 * vaildity, desc and timeUnit. The Amount goes through OperatorPlans$Amount$$Parcelable with the
 * shared IdentityCollection. The map is written inline as a count, then a key, a null marker and a
 * value for each entry. read must mirror write step by step, since the parcel holds no field
 * names.
 */
package com.ralnotec.recharge.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OperatorPlans$PlanList$$Parcelable implements Parcelable, ParcelWrapper<com.ralnotec.recharge.model.OperatorPlans.PlanList> {

    private com.ralnotec.recharge.model.OperatorPlans.PlanList planList$$0;

    public OperatorPlans$PlanList$$Parcelable(com.ralnotec.recharge.model.OperatorPlans.PlanList planList$$2) {
        planList$$0 = planList$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
        write(planList$$0, parcel$$1, flags, new org.parceler.IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.ralnotec.recharge.model.OperatorPlans.PlanList getParcel() {
        return planList$$0;
    }

    public static final android.os.Parcelable.Creator<com.ralnotec.recharge.model.OperatorPlans$PlanList$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.ralnotec.recharge.model.OperatorPlans$PlanList$$Parcelable>() {
                @Override
        public com.ralnotec.recharge.model.OperatorPlans$PlanList$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new com.ralnotec.recharge.model.OperatorPlans$PlanList$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
        }

                @Override
        public com.ralnotec.recharge.model.OperatorPlans$PlanList$$Parcelable[] newArray(int size) {
            return new com.ralnotec.recharge.model.OperatorPlans$PlanList$$Parcelable[size];
        }
            };

    /**
     * A known key returns the earlier PlanList. Otherwise a new one is registered under a reserved
     * id, filled field by field and stored under the key from the parcel.
     */
    public static com.ralnotec.recharge.model.OperatorPlans.PlanList read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection parcelContext$$3) {
        int int$$0 = parcel$$3.readInt();
        // an already known identity is reused; one still being built means a loop
        if (parcelContext$$3.containsKey(int$$0)) {
            if (parcelContext$$3.isReserved(int$$0)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.ralnotec.recharge.model.OperatorPlans.PlanList) parcelContext$$3.get(int$$0);
        } else {
            int id$$0 = parcelContext$$3.reserve();
            com.ralnotec.recharge.model.OperatorPlans.PlanList planList$$1 = new com.ralnotec.recharge.model.OperatorPlans.PlanList();
            parcelContext$$3.put(id$$0, planList$$1);
            // The Amount is a whole nested record, or just a key pointing at an Amount already
            // read in this parcel.
            planList$$1.amount = com.ralnotec.recharge.model.OperatorPlans$Amount$$Parcelable.read(parcel$$3, parcelContext$$3);
            planList$$1.validityString = parcel$$3.readString();
            int int$$1 = parcel$$3.readInt();
            java.util.HashMap<java.lang.String, java.lang.Integer> map$$2;
            // A negative count restores a null map, which stays apart from an empty map written as
            // 0.
            if (int$$1 < 0) {
                map$$2 = null;
            } else {
                // Capacity is derived from the entry count before any entry is read.
                map$$2 = new java.util.HashMap<java.lang.String, java.lang.Integer>(org.parceler.MapsUtil.initialHashMapCapacity(int$$1));
                for (int i$$0 = 0; i$$0 < int$$1; i$$0++) {
                    java.lang.String key$$1;
                    java.lang.Integer value$$1;
                    key$$1 = ((java.lang.String) parcel$$3.readString());
                    // a negative marker stands for a null value
                    int int$$2 = parcel$$3.readInt();
                    if (int$$2 < 0) {
                        value$$1 = null;
                    } else {
                        // Any non-negative marker is followed by the value; write emits 1 in this
                        // case.
                        value$$1 = parcel$$3.readInt();
                    }
                    // A repeated key overwrites the earlier value, so the map can end up smaller
                    // than the count.
                    map$$2.put(key$$1, value$$1);
                }
            }
            planList$$1.merchantProdMap = map$$2;
            planList$$1.id = parcel$$3.readInt();
            planList$$1.title = parcel$$3.readString();
            planList$$1.vaildity = parcel$$3.readInt();
            planList$$1.desc = parcel$$3.readString();
            planList$$1.timeUnit = parcel$$3.readString();
            parcelContext$$3.put(int$$0, planList$$1);
            return planList$$1;
        }
    }

    public static void write(com.ralnotec.recharge.model.OperatorPlans.PlanList planList$$4, android.os.Parcel parcel$$4, int flags$$2, org.parceler.IdentityCollection parcelContext$$4) {
        // getKey gives -1 when this PlanList is not yet in this parcel's identity table.
        int int$$1 = parcelContext$$4.getKey(planList$$4);
        if (int$$1 != -1) {
            parcel$$4.writeInt(int$$1);
        } else {
            // put registers this PlanList and returns the key that read later uses to spot
            // repeats.
            parcel$$4.writeInt(parcelContext$$4.put(planList$$4));
            com.ralnotec.recharge.model.OperatorPlans$Amount$$Parcelable.write(planList$$4.amount, parcel$$4, flags$$2, parcelContext$$4);
            parcel$$4.writeString(planList$$4.validityString);
            if (planList$$4.merchantProdMap == null) {
                parcel$$4.writeInt(-1);
            } else {
                // Example: a map of "a"=5 and "b"=null writes 2, then "a", 1, 5, then "b", -1.
                // Entries follow the HashMap's iteration order, which read does not depend on.
                parcel$$4.writeInt(planList$$4.merchantProdMap.size());
                for (java.util.Map.Entry<java.lang.String, java.lang.Integer> item$$2 : planList$$4.merchantProdMap.entrySet()) {
                    parcel$$4.writeString(item$$2.getKey());
                    if (item$$2.getValue() == null) {
                        parcel$$4.writeInt(-1);
                    } else {
                        parcel$$4.writeInt(1);
                        parcel$$4.writeInt(item$$2.getValue());
                    }
                }
            }
            // The remaining fields follow the map in the same order read uses: id, title,
            // vaildity, desc, timeUnit.
            parcel$$4.writeInt(planList$$4.id);
            parcel$$4.writeString(planList$$4.title);
            parcel$$4.writeInt(planList$$4.vaildity);
            parcel$$4.writeString(planList$$4.desc);
            parcel$$4.writeString(planList$$4.timeUnit);
        }
    }
}
