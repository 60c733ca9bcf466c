/*
 * Copies a CountrySpecificValidation into a Parcel and rebuilds it, passing its only field,
 * validations, to the Validations wrapper along with the same IdentityCollection. On first sight
 * each object is written as an identity int followed by its nested Validations record; on any
 * later sight it is written as the identity alone. read consumes the same sequence. Because the
 * collection is shared, a Validations object reached from two countries is written once and read
 * back as one instance.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class ValidationResponse$CountrySpecificValidation$$Parcelable
        implements Parcelable, ParcelWrapper<ValidationResponse.CountrySpecificValidation> {

    private ValidationResponse.CountrySpecificValidation countrySpecificValidation$$0;

    public ValidationResponse$CountrySpecificValidation$$Parcelable(ValidationResponse.CountrySpecificValidation countrySpecificValidation$$2) {
        countrySpecificValidation$$0 = countrySpecificValidation$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        // A fresh collection scopes identity tracking to this single top-level write.
        write(countrySpecificValidation$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(ValidationResponse.CountrySpecificValidation countrySpecificValidation$$1, Parcel parcel$$3, int flags,
                             IdentityCollection identityMap$$1) {
        // -1 means this object has not been written yet in this pass; any other value is its
        // earlier identity.
        int identity$$1 = identityMap$$1.getKey(countrySpecificValidation$$1);
        if (identity$$1 != -1) {
            parcel$$3.writeInt(identity$$1);
        } else {
            int mapIdentity$$1 = identityMap$$1.put(countrySpecificValidation$$1);
            parcel$$3.writeInt(mapIdentity$$1);
            // The nested record follows directly after this object's identity, so read must call
            // the Validations read at exactly the same point.
            ValidationResponse$Validations$$Parcelable.write(countrySpecificValidation$$1.validations, parcel$$3, flags,
                    identityMap$$1);
        }
    }

    @Override
    public ValidationResponse.CountrySpecificValidation getParcel() {
        return countrySpecificValidation$$0;
    }

    public static final Parcelable.Creator<ValidationResponse$CountrySpecificValidation$$Parcelable> CREATOR
            = new Parcelable.Creator<ValidationResponse$CountrySpecificValidation$$Parcelable>() {
        @Override
        public ValidationResponse$CountrySpecificValidation$$Parcelable createFromParcel(Parcel parcel$$12) {
            return new ValidationResponse$CountrySpecificValidation$$Parcelable(read(parcel$$12, new IdentityCollection()));
        }

        @Override
        public ValidationResponse$CountrySpecificValidation$$Parcelable[] newArray(int size) {
            return new ValidationResponse$CountrySpecificValidation$$Parcelable[size];
        }
    };

    public static ValidationResponse.CountrySpecificValidation read(Parcel parcel$$13,
                                                                    IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$13.readInt();
        // A known identity returns the instance already built from this parcel rather than reading
        // a new one.
        if (identityMap$$2.containsKey(identity$$2)) {
            if (identityMap$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ValidationResponse.CountrySpecificValidation) identityMap$$2.get(identity$$2);
        }
        int key$$4 = identityMap$$2.reserve();
        ValidationResponse.CountrySpecificValidation countrySpecificValidation$$4 =
                new ValidationResponse.CountrySpecificValidation();
        // Registering the instance before reading its nested field lets back-references inside
        // that field resolve to it.
        identityMap$$2.put(key$$4, countrySpecificValidation$$4);
        ValidationResponse.Validations validations1 = ValidationResponse$Validations$$Parcelable.read(parcel$$13,
                identityMap$$2);
        countrySpecificValidation$$4.validations = validations1;
        // Storing it under the identity from the parcel lets later references in the same parcel
        // find it.
        identityMap$$2.put(identity$$2, countrySpecificValidation$$4);
        return countrySpecificValidation$$4;
    }
}
