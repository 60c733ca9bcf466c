/*
 * Flattens the five strings and two ints of a NumberValidation into a Parcel and rebuilds it, with
 * Parceler's IdentityCollection mapping each instance to an integer key. The DthValidation and
 * MobileDataCardValidation wrappers call the static write and read with their shared collection,
 * while writeToParcel and the CREATOR use a new one. Values carry no tags, so read must follow the
 * order write uses.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class NumberValidation$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralnotec.recharge.model.NumberValidation>
{

    /**
     * The wrapped instance, returned by getParcel.
     */
    private com.ralnotec.recharge.model.NumberValidation numberValidation;

    public NumberValidation$$Parcelable(com.ralnotec.recharge.model.NumberValidation inputNumberValidation) {
        numberValidation = inputNumberValidation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(numberValidation, parcel, flags, new IdentityCollection());
    }

    public static void write(com.ralnotec.recharge.model.NumberValidation input, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A NumberValidation shared by two parent objects in one parcel is written in full once
        // and as its key afterwards.
        int identity = identityMap.getKey(input);
        if (identity != -1) {
            parcel .writeInt(identity);
            return;
        }
        // put assigns the key that comes before the fields in the stream.
        int newIdentity = identityMap.put(input);
        parcel .writeInt(newIdentity);
        parcel .writeString(input.dthNote);
        parcel .writeString(input.series);
        // minLength and maxLength are not in adjacent slots; read takes them at the same
        // positions.
        parcel .writeInt(input.minLength);
        parcel .writeString(input.minLMessage);
        parcel .writeString(input.maxLMessage);
        parcel .writeInt(input.maxLength);
        parcel .writeString(input.sMessage);
    }

    @Override
    public com.ralnotec.recharge.model.NumberValidation getParcel() {
        return numberValidation;
    }

    public static com.ralnotec.recharge.model.NumberValidation read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A known key returns the earlier instance; a key that is only reserved means a cycle and
        // throws.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.ralnotec.recharge.model.NumberValidation) identityMap.get(identity));
        }
        // The instance is reserved and registered before its fields are read, the same way as in
        // the other readers.
        int reservedId = identityMap.reserve();
        com.ralnotec.recharge.model.NumberValidation numberValidation = new com.ralnotec.recharge.model.NumberValidation();
        identityMap.put(reservedId, numberValidation);
        numberValidation .dthNote = parcel .readString();
        numberValidation .series = parcel .readString();
        numberValidation .minLength = parcel .readInt();
        numberValidation .minLMessage = parcel .readString();
        numberValidation .maxLMessage = parcel .readString();
        numberValidation .maxLength = parcel .readInt();
        numberValidation .sMessage = parcel .readString();
        // Registering under the parcel key makes later references return this same object.
        identityMap.put(identity, numberValidation);
        return numberValidation;
    }

    public final static Creator<NumberValidation$$Parcelable> CREATOR = new Creator<NumberValidation$$Parcelable>() {


        @Override
        public NumberValidation$$Parcelable[] newArray(int size) {
            return new NumberValidation$$Parcelable[size] ;
        }

        @Override
        public NumberValidation$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new NumberValidation$$Parcelable(read(parcel, new IdentityCollection()));
        }

    }
    ;

}
