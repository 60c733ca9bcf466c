/*
 * Copies a ValidProperty into a Parcel as an identity int followed by its name, message and value
 * strings, and rebuilds it in that same order. Callers pass in their own IdentityCollection, so a
 * property that appears in several lists is written in full once; each later occurrence carries
 * only its identity.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class ValidationResponse$ValidProperty$$Parcelable
        implements Parcelable, ParcelWrapper<ValidationResponse.ValidProperty> {

    private ValidationResponse.ValidProperty validProperty$$0;

    public ValidationResponse$ValidProperty$$Parcelable(ValidationResponse.ValidProperty validProperty$$2) {
        validProperty$$0 = validProperty$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(validProperty$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(ValidationResponse.ValidProperty validProperty$$1, Parcel parcel$$3, int flags,
                             IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1.getKey(validProperty$$1);
        // Example: the second time the same property is met, just one int is written and no
        // strings follow.
        if (identity$$1 != -1) {
            parcel$$3.writeInt(identity$$1);
        } else {
            int mapIdentity$$1 = identityMap$$1.put(validProperty$$1);
            parcel$$3.writeInt(mapIdentity$$1);
            // The strings go out in the order name, message, value, and read assigns them in that
            // order, so reordering only one side would put a message into name; Parcel stores a
            // null string and reads it back as null.
            parcel$$3.writeString(validProperty$$1.name);
            parcel$$3.writeString(validProperty$$1.message);
            parcel$$3.writeString(validProperty$$1.value);
        }
    }

    @Override
    public ValidationResponse.ValidProperty getParcel() {
        return validProperty$$0;
    }

    public static final Parcelable.Creator<ValidationResponse$ValidProperty$$Parcelable> CREATOR
            = new Parcelable.Creator<ValidationResponse$ValidProperty$$Parcelable>() {
        @Override
        public ValidationResponse$ValidProperty$$Parcelable createFromParcel(Parcel parcel$$12) {
            return new ValidationResponse$ValidProperty$$Parcelable(read(parcel$$12, new IdentityCollection()));
        }

        @Override
        public ValidationResponse$ValidProperty$$Parcelable[] newArray(int size) {
            return new ValidationResponse$ValidProperty$$Parcelable[size];
        }
    };

    public static ValidationResponse.ValidProperty read(Parcel parcel$$13,
                                                        IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$13.readInt();
        // A known identity gives back the instance built earlier from this parcel, keeping shared
        // properties shared.
        if (identityMap$$2.containsKey(identity$$2)) {
            if (identityMap$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ValidationResponse.ValidProperty) identityMap$$2.get(identity$$2);
        }
        int key$$4 = identityMap$$2.reserve();
        ValidationResponse.ValidProperty validProperty$$4 =
                new ValidationResponse.ValidProperty();
        // The instance is registered under the reserved key before its strings are read.
        identityMap$$2.put(key$$4, validProperty$$4);
        validProperty$$4.name = parcel$$13.readString();
        validProperty$$4.message = parcel$$13.readString();
        validProperty$$4.value = parcel$$13.readString();
        // It is then stored under the identity read from the parcel, which later repeat references
        // use.
        identityMap$$2.put(identity$$2, validProperty$$4);
        return validProperty$$4;
    }
}
