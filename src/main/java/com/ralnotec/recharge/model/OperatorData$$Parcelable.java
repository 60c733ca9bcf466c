/*
 * Wraps an OperatorData so it can pass through an Android Parcel as an identity key followed by
 * its operator list. The list goes out as a count and then one Operator record per entry through
 * OperatorData$Operator$$Parcelable. All of these share one IdentityCollection, so an Operator
 * object that appears twice is written once and comes back as one instance. CREATOR and
 * writeToParcel each start a new collection, so identities hold only within one parcel.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OperatorData$$Parcelable
        implements Parcelable, ParcelWrapper<com.ralnotec.recharge.model.OperatorData> {

    private com.ralnotec.recharge.model.OperatorData operatorData$$0;

    public OperatorData$$Parcelable(com.ralnotec.recharge.model.OperatorData operatorData$$2) {
        operatorData$$0 = operatorData$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(operatorData$$0, parcel$$1, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.ralnotec.recharge.model.OperatorData getParcel() {
        return operatorData$$0;
    }

    public static final Creator<OperatorData$$Parcelable> CREATOR
            = new Creator<OperatorData$$Parcelable>() {
        @Override
        public OperatorData$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new OperatorData$$Parcelable(
                    com.ralnotec.recharge.model.OperatorData$$Parcelable.read(parcel$$2,
                            new IdentityCollection()
                    )
            );
        }

        @Override
        public OperatorData$$Parcelable[] newArray(int size) {
            return new OperatorData$$Parcelable[size];
        }
    };

    /**
     * Registers the empty OperatorData under a reserved id before reading the list, then stores it
     * under the key read from the parcel.
     */
    public static com.ralnotec.recharge.model.OperatorData read(
            Parcel parcel$$3,
            IdentityCollection parcelContext$$3
    ) {
        int int$$0 = parcel$$3.readInt();
        // an already known identity is reused; one still being built means a loop
        if (parcelContext$$3.containsKey(int$$0)) {
            if (parcelContext$$3.isReserved(int$$0)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and"
                                + " deseralization cannot continue.  This error is most"
                                + " likely due to using @ParcelConstructor or @ParcelFactory."
                );
            }
            return (com.ralnotec.recharge.model.OperatorData) parcelContext$$3.get(int$$0);
        }
        int id$$0 = parcelContext$$3.reserve();
        com.ralnotec.recharge.model.OperatorData operatorData$$1 = new com.ralnotec.recharge.model.OperatorData();
        parcelContext$$3.put(id$$0, operatorData$$1);
        int int$$1 = parcel$$3.readInt();
        java.util.ArrayList<com.ralnotec.recharge.model.OperatorData.Operator> list$$2;
        // A count of -1 means the list was null when written, so null comes back. A count of 0
        // gives an empty list, which keeps the two cases apart.
        if (int$$1 < 0) {
            list$$2 = null;
        } else {
            list$$2 = new java.util.ArrayList<com.ralnotec.recharge.model.OperatorData.Operator>(
                    int$$1);
            // Example: a written count of 2 reads two Operator records in order, and each may be a
            // bare key pointing at one already read.
            for (int i = 0; i < int$$1; i++) {
                list$$2.add(com.ralnotec.recharge.model.OperatorData$Operator$$Parcelable
                        .read(parcel$$3, parcelContext$$3));
            }
        }
        operatorData$$1.operator = list$$2;
        parcelContext$$3.put(int$$0, operatorData$$1);
        return operatorData$$1;
    }

    public static void write(
            com.ralnotec.recharge.model.OperatorData operatorData$$4,
            Parcel parcel$$4,
            int flags$$2,
            IdentityCollection parcelContext$$4
    ) {
        // -1 from getKey means this object has not yet been written into this parcel.
        int int$$1 = parcelContext$$4.getKey(operatorData$$4);
        if (int$$1 != -1) {
            parcel$$4.writeInt(int$$1);
            return;
        } else {
            // put registers the object and returns its new key. The key is written before the list
            // so that read can match repeats.
            parcel$$4.writeInt(parcelContext$$4.put(operatorData$$4));
            // Writes -1 for a null list. Example: a list of three operators writes 3 and then
            // three Operator records.
            if (operatorData$$4.operator == null) {
                parcel$$4.writeInt(-1);
            } else {
                parcel$$4.writeInt(operatorData$$4.operator.size());
                for (com.ralnotec.recharge.model.OperatorData.Operator operator$$3 : operatorData$$4.operator) {
                    com.ralnotec.recharge.model.OperatorData$Operator$$Parcelable
                            .write(operator$$3, parcel$$4, flags$$2, parcelContext$$4);
                }
            }
        }
    }
}
