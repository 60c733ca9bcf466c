/*
 * Parcels a DthValidation by writing its operatorId directly and handing its three nested objects
 * to the static write and read of the NumberValidation, PlaceHolderDth and AmountValidation
 * wrappers. All of these calls share one IdentityCollection, so an object referenced twice
 * anywhere in the tree is written once and rebuilt as one instance. The nested records and the int
 * have no tags, so read must take them in the order write puts them.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class DthValidation$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralnotec.recharge.model.DthValidation>
{

    private com.ralnotec.recharge.model.DthValidation dthValidation;

    public DthValidation$$Parcelable(com.ralnotec.recharge.model.DthValidation inputDthValidation) {
        dthValidation = inputDthValidation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(dthValidation, parcel, flags, new IdentityCollection());
    }

    public static void write(com.ralnotec.recharge.model.DthValidation input, Parcel parcel, int flags, IdentityCollection identityMap) {
        // An instance already seen is written as its key alone and nothing else.
        int identity = identityMap.getKey(input);
        if (identity != -1) {
            parcel .writeInt(identity);
            return;
        }
        int newIdentity = identityMap.put(input);
        parcel .writeInt(newIdentity);
        // Nested writers receive this collection, not a fresh one. Their keys continue the same
        // numbering and can point back at objects written earlier.
        NumberValidation$$Parcelable.write(input.numberValidation, parcel, flags, identityMap);
        PlaceHolderDth$$Parcelable.write(input.placeHolderDth, parcel, flags, identityMap);
        parcel .writeInt(input.operatorId);
        AmountValidation$$Parcelable.write(input.amountValidation, parcel, flags, identityMap);
    }

    @Override
    public com.ralnotec.recharge.model.DthValidation getParcel() {
        return dthValidation;
    }

    public static com.ralnotec.recharge.model.DthValidation read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.ralnotec.recharge.model.DthValidation) identityMap.get(identity));
        }
        // Registering the empty object first means a nested object that refers back to this
        // DthValidation is caught as a loop rather than recursing.
        int reservedId = identityMap.reserve();
        com.ralnotec.recharge.model.DthValidation dthValidation = new com.ralnotec.recharge.model.DthValidation();
        identityMap.put(reservedId, dthValidation);
        dthValidation .numberValidation = NumberValidation$$Parcelable.read(parcel, identityMap);
        dthValidation .placeHolderDth = PlaceHolderDth$$Parcelable.read(parcel, identityMap);
        // operatorId sits between placeHolderDth and amountValidation in the stream. Moving it on
        // one side only would misread every later value.
        dthValidation .operatorId = parcel .readInt();
        dthValidation .amountValidation = AmountValidation$$Parcelable.read(parcel, identityMap);
        // Stores the finished object under the parcel key so later references resolve to it.
        identityMap.put(identity, dthValidation);
        return dthValidation;
    }

    public final static Creator<DthValidation$$Parcelable> CREATOR = new Creator<DthValidation$$Parcelable>() {


        @Override
        public DthValidation$$Parcelable[] newArray(int size) {
            return new DthValidation$$Parcelable[size] ;
        }

        @Override
        public DthValidation$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // A fresh collection for each top-level read keeps keys from different parcels apart.
            return new DthValidation$$Parcelable(read(parcel, new IdentityCollection()));
        }

    }
    ;

}
