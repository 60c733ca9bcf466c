/*
 * Lets an OperatorCircleResponse travel through an Android Parcel by wrapping it and writing its
 * fields in one fixed order. writeToParcel starts a new IdentityCollection and calls write, which
 * emits an identity key and then the eight fields. CREATOR calls read, which rebuilds the object
 * from that same sequence. The nested operatorStatus goes through OperatorStatus$$Parcelable with
 * the same collection, so all objects in one parcel share one identity table. read and write must
 * list the fields in the same order and with the same types, or every later value comes from the
 * wrong bytes.
 */
package com.ralnotec.recharge.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OperatorCircleResponse$$Parcelable implements Parcelable, ParcelWrapper<com.ralnotec.recharge.model.OperatorCircleResponse> {

    private com.ralnotec.recharge.model.OperatorCircleResponse operatorCircleResponse$$0;

    /**
     * Wraps the model by reference, so changes made to it later show up in what writeToParcel
     * writes.
     */
    public OperatorCircleResponse$$Parcelable(com.ralnotec.recharge.model.OperatorCircleResponse operatorCircleResponse$$2) {
        operatorCircleResponse$$0 = operatorCircleResponse$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
        write(operatorCircleResponse$$0, parcel$$1, flags, new org.parceler.IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.ralnotec.recharge.model.OperatorCircleResponse getParcel() {
        return operatorCircleResponse$$0;
    }

    /**
     * The platform looks this field up by the name CREATOR when it rebuilds the wrapper, and each
     * createFromParcel starts its own identity table.
     */
    public static final android.os.Parcelable.Creator<com.ralnotec.recharge.model.OperatorCircleResponse$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.ralnotec.recharge.model.OperatorCircleResponse$$Parcelable>() {
                @Override
        public com.ralnotec.recharge.model.OperatorCircleResponse$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new com.ralnotec.recharge.model.OperatorCircleResponse$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
        }

                @Override
        public com.ralnotec.recharge.model.OperatorCircleResponse$$Parcelable[] newArray(int size) {
            return new com.ralnotec.recharge.model.OperatorCircleResponse$$Parcelable[size];
        }
            };

    /**
     * Reads the leading int as the identity key. For a new key, the empty object is registered
     * under a reserved id before its fields are read, then stored under the key from the parcel.
     */
    public static com.ralnotec.recharge.model.OperatorCircleResponse read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection parcelContext$$3) {
        int int$$0 = parcel$$3.readInt();
        // an already known identity is reused; one still being built means a loop
        if (parcelContext$$3.containsKey(int$$0)) {
            if (parcelContext$$3.isReserved(int$$0)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.ralnotec.recharge.model.OperatorCircleResponse) parcelContext$$3.get(int$$0);
        } else {
            int id$$0 = parcelContext$$3.reserve();
            com.ralnotec.recharge.model.OperatorCircleResponse operatorCircleResponse$$1 = new com.ralnotec.recharge.model.OperatorCircleResponse();
            parcelContext$$3.put(id$$0, operatorCircleResponse$$1);
            operatorCircleResponse$$1.errorCode = parcel$$3.readInt();
            operatorCircleResponse$$1.operatorStatus = com.ralnotec.recharge.model.OperatorStatus$$Parcelable.read(parcel$$3, parcelContext$$3);
            operatorCircleResponse$$1.circleId = parcel$$3.readInt();
            operatorCircleResponse$$1.operatorLogoUrl = parcel$$3.readString();
            operatorCircleResponse$$1.operatorId = parcel$$3.readInt();
            operatorCircleResponse$$1.operatorName = parcel$$3.readString();
            operatorCircleResponse$$1.circleName = parcel$$3.readString();
            // Only the value 1 becomes true, matching the 1 or 0 that write emits.
            operatorCircleResponse$$1.live = parcel$$3.readInt() == 1;
            parcelContext$$3.put(int$$0, operatorCircleResponse$$1);
            return operatorCircleResponse$$1;
        }
    }

    /**
     * getKey gives -1 for an object not yet written. put then records it and returns its new key,
     * which goes ahead of the fields; a repeat writes only its key, so read returns the same
     * instance.
     */
    public static void write(com.ralnotec.recharge.model.OperatorCircleResponse operatorCircleResponse$$4, android.os.Parcel parcel$$4, int flags$$1, org.parceler.IdentityCollection parcelContext$$4) {
        int int$$1 = parcelContext$$4.getKey(operatorCircleResponse$$4);
        if (int$$1 != -1) {
            parcel$$4.writeInt(int$$1);
        } else {
            parcel$$4.writeInt(parcelContext$$4.put(operatorCircleResponse$$4));
            parcel$$4.writeInt(operatorCircleResponse$$4.errorCode);
            com.ralnotec.recharge.model.OperatorStatus$$Parcelable.write(operatorCircleResponse$$4.operatorStatus, parcel$$4, flags$$1, parcelContext$$4);
            parcel$$4.writeInt(operatorCircleResponse$$4.circleId);
            parcel$$4.writeString(operatorCircleResponse$$4.operatorLogoUrl);
            parcel$$4.writeInt(operatorCircleResponse$$4.operatorId);
            parcel$$4.writeString(operatorCircleResponse$$4.operatorName);
            parcel$$4.writeString(operatorCircleResponse$$4.circleName);
            parcel$$4.writeInt(operatorCircleResponse$$4.live ? 1 : 0);
        }
    }
}
