/*
 * Converts a ValidationDataResponse to and from a Parcel. write emits the response's own identity,
 * then hands its one Validation field to Validation$$Parcelable with the same IdentityCollection.
 * The nested record, with its own identity and three lists, therefore follows directly in the
 * parcel, and read must consume it at that position. As in the other wrappers, writeToParcel and
 * CREATOR each start a new identity map.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ValidationDataResponse$$Parcelable implements Parcelable, ParcelWrapper<ValidationDataResponse> {
    private ValidationDataResponse validationDataResponse;

    public static final Creator<ValidationDataResponse$$Parcelable> CREATOR = new Creator<ValidationDataResponse$$Parcelable>() {
        @Override public ValidationDataResponse$$Parcelable createFromParcel(Parcel parcel) { return new ValidationDataResponse$$Parcelable(ValidationDataResponse$$Parcelable.read(parcel, new IdentityCollection())); }
        @Override public ValidationDataResponse$$Parcelable[] newArray(int size) { return new ValidationDataResponse$$Parcelable[size]; }
    };

    public ValidationDataResponse$$Parcelable(ValidationDataResponse validationDataResponse) {
        this.validationDataResponse = validationDataResponse;
    }

    public static ValidationDataResponse read(Parcel parcel, IdentityCollection identityMap) {
        ValidationDataResponse response;
        int identity = parcel.readInt();
        // An identity already seen refers to an instance that was read before
        if(identityMap.containsKey(identity)) {
            if(identityMap.isReserved(identity)) { throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."); } else {
                response = (ValidationDataResponse) identityMap.get(identity);
            }
        } else {
            // The response is registered before the nested Validation is read, and under the
            // parcel's identity after its field is set.
            int reservation = identityMap.reserve();
            response = new ValidationDataResponse();
            identityMap.put(reservation, response);
            // Reads the whole nested Validation record, which moves the parcel past its identity
            // and all three lists.
            Validation validation = Validation$$Parcelable.read(parcel, identityMap);
            response.validation = validation;
            identityMap.put(identity, response);
        }
        return response;
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel parcel, int flags) { write(validationDataResponse, parcel, flags, new IdentityCollection()); }

    public static void write(ValidationDataResponse response, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(response);
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(response);
            parcel.writeInt(identity);
            // The nested write shares this map, so a Validation already written with it is emitted
            // as its identity only.
            Validation$$Parcelable.write(response.validation, parcel, flags, identityMap);
        }
    }

    @Override public ValidationDataResponse getParcel() { return validationDataResponse; }
}
