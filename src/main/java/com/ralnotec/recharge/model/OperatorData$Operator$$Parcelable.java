/*
 * Moves an OperatorData.Operator through an Android Parcel field by field, in a fixed order that
 * read and write must keep in step. Each record starts with an identity key from the shared
 * IdentityCollection, and a repeat of the same object writes only that key. The alert type goes as
 * its enum name and booleans go as 1 or 0. The nested operatorStatus goes through
 * OperatorStatus$$Parcelable with the same collection. A new field has to be added at the same
 * position in both methods.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torverio.recharge.proto.messages.v1.AlertType;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OperatorData$Operator$$Parcelable
        implements Parcelable, ParcelWrapper<com.ralnotec.recharge.model.OperatorData.Operator> {

    private com.ralnotec.recharge.model.OperatorData.Operator operator$$0;

    public OperatorData$Operator$$Parcelable(
            com.ralnotec.recharge.model.OperatorData.Operator operator$$2
    ) {
        operator$$0 = operator$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(operator$$0, parcel$$1, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.ralnotec.recharge.model.OperatorData.Operator getParcel() {
        return operator$$0;
    }

    public static final Creator<OperatorData$Operator$$Parcelable> CREATOR
            = new Creator<OperatorData$Operator$$Parcelable>() {
        @Override
        public OperatorData$Operator$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new OperatorData$Operator$$Parcelable(
                    com.ralnotec.recharge.model.OperatorData$Operator$$Parcelable.read(parcel$$2,
                            new IdentityCollection()
                    )
            );
        }

        @Override
        public OperatorData$Operator$$Parcelable[] newArray(int size) {
            return new OperatorData$Operator$$Parcelable[size];
        }
    };

    /**
     * Called by OperatorData$$Parcelable.read for each list entry, and by CREATOR with a new
     * collection.
     */
    public static com.ralnotec.recharge.model.OperatorData.Operator read(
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
            return (com.ralnotec.recharge.model.OperatorData.Operator) parcelContext$$3.get(int$$0);
        }
        int id$$0 = parcelContext$$3.reserve();
        com.ralnotec.recharge.model.OperatorData.Operator operator$$1 = new com.ralnotec.recharge.model.OperatorData.Operator();
        parcelContext$$3.put(id$$0, operator$$1);
        String string$$0 = parcel$$3.readString();
        // A null string stands for a null alert type. Any other string must match an AlertType
        // constant name exactly, since Enum.valueOf throws IllegalArgumentException otherwise.
        operator$$1.alertType = string$$0 == null ? null : Enum.valueOf(AlertType.class, string$$0);
        operator$$1.name = parcel$$3.readString();
        operator$$1.logo = parcel$$3.readString();
        // Only 1 reads as true; write emits 1 for true and 0 for false.
        operator$$1.active = parcel$$3.readInt() == 1;
        // Reads a whole nested record, so the fields after it start only where that record ends.
        operator$$1.operatorStatus = com.ralnotec.recharge.model.OperatorStatus$$Parcelable
                .read(parcel$$3, parcelContext$$3);
        operator$$1.id = parcel$$3.readInt();
        operator$$1.isRechargeTypeAvailable = parcel$$3.readInt() == 1;
        operator$$1.message = parcel$$3.readString();
        operator$$1.isBillFetchRequired = parcel$$3.readInt() == 1;
        // Stores the finished object under the key from the parcel, so later bare keys in the same
        // parcel resolve to it.
        parcelContext$$3.put(int$$0, operator$$1);
        return operator$$1;
    }

    public static void write(
            com.ralnotec.recharge.model.OperatorData.Operator operator$$4,
            Parcel parcel$$4,
            int flags$$2,
            IdentityCollection parcelContext$$4
    ) {
        // getKey returns -1 when this object has not yet been written into this parcel.
        int int$$1 = parcelContext$$4.getKey(operator$$4);
        if (int$$1 != -1) {
            parcel$$4.writeInt(int$$1);
        } else {
            parcel$$4.writeInt(parcelContext$$4.put(operator$$4));
            // Writes the constant's name, so read can only rebuild names that still exist in
            // AlertType.
            parcel$$4.writeString(operator$$4.alertType == null ? null : operator$$4.alertType.name());
            parcel$$4.writeString(operator$$4.name);
            parcel$$4.writeString(operator$$4.logo);
            parcel$$4.writeInt(operator$$4.active ? 1 : 0);
            com.ralnotec.recharge.model.OperatorStatus$$Parcelable.write(operator$$4.operatorStatus, parcel$$4,
                    flags$$2, parcelContext$$4
            );
            parcel$$4.writeInt(operator$$4.id);
            parcel$$4.writeInt(operator$$4.isRechargeTypeAvailable ? 1 : 0);
            parcel$$4.writeString(operator$$4.message);
            parcel$$4.writeInt(operator$$4.isBillFetchRequired ? 1 : 0);
        }
    }
}
