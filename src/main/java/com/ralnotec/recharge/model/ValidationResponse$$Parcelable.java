/*
 * Copies a ValidationResponse into an Android Parcel and rebuilds it, passing each
 * CountrySpecificValidation value to that type's own static write and read. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection. The static write and read then
 * pass that one collection down through every nested call, so an object reached twice is stored
 * only once. read must take the fields in exactly the order write emits them: the identity, then
 * the map size or -1, then a key string and its nested value for each entry.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class ValidationResponse$$Parcelable
        implements Parcelable, ParcelWrapper<com.ralnotec.recharge.model.ValidationResponse> {

    private com.ralnotec.recharge.model.ValidationResponse validationResponse$$0;

    public ValidationResponse$$Parcelable(com.ralnotec.recharge.model.ValidationResponse validationResponse$$2) {
        validationResponse$$0 = validationResponse$$2;
    }

    @Override
    public int describeContents() {
        // Nothing such as a file descriptor is written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        // The new collection limits shared-reference tracking to this one top-level write.
        write(validationResponse$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(com.ralnotec.recharge.model.ValidationResponse validationResponse$$1, Parcel parcel$$3, int flags,
                             IdentityCollection identityMap$$1) {
        // getKey gives -1 for an object not yet in the collection; any other value is the identity
        // it was given when first written.
        int identity$$1 = identityMap$$1.getKey(validationResponse$$1);
        if (identity$$1 != -1) {
            // Already written: only its identity is stored
            parcel$$3.writeInt(identity$$1);
        } else {
            // put registers the object and returns its new identity, which read later uses to
            // match repeat references back to this instance.
            int mapIdentity$$1 = identityMap$$1.put(validationResponse$$1);
            parcel$$3.writeInt(mapIdentity$$1);
            if (validationResponse$$1.countrySpecificValidations == null) {
                // -1 marks a null map, so read can tell it apart from an empty map, which writes
                // 0.
                parcel$$3.writeInt(-1);
            } else {
                // Example: a map with two entries writes 2, then key, value, key, value, in the
                // map's iteration order.
                parcel$$3.writeInt(validationResponse$$1.countrySpecificValidations.size());
                for (Map.Entry<String, com.ralnotec.recharge.model.ValidationResponse.CountrySpecificValidation> entry$$10 :
                        validationResponse$$1.countrySpecificValidations.entrySet()) {
                    parcel$$3.writeString(entry$$10.getKey());
                    ValidationResponse$CountrySpecificValidation$$Parcelable.write(entry$$10.getValue(), parcel$$3, flags,
                            identityMap$$1);
                }
            }
        }
    }

    @Override
    public com.ralnotec.recharge.model.ValidationResponse getParcel() {
        return validationResponse$$0;
    }

    public static final Parcelable.Creator<ValidationResponse$$Parcelable> CREATOR
            = new Parcelable.Creator<ValidationResponse$$Parcelable>() {
        @Override
        public ValidationResponse$$Parcelable createFromParcel(Parcel parcel$$12) {
            return new ValidationResponse$$Parcelable(read(parcel$$12, new IdentityCollection()));
        }

        @Override
        public ValidationResponse$$Parcelable[] newArray(int size) {
            return new ValidationResponse$$Parcelable[size];
        }
    };

    public static com.ralnotec.recharge.model.ValidationResponse read(Parcel parcel$$13,
                                                                    IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$13.readInt();
        // An identity already in the collection means this object was read earlier from the same
        // parcel, so the existing instance is returned instead of a copy.
        if (identityMap$$2.containsKey(identity$$2)) {
            if (identityMap$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.ralnotec.recharge.model.ValidationResponse) identityMap$$2.get(identity$$2);
        }
        // The new instance is registered before its fields are read, so a nested value that refers
        // back to it resolves to this same object.
        int key$$4 = identityMap$$2.reserve();
        com.ralnotec.recharge.model.ValidationResponse validationResponse$$4 =
                new com.ralnotec.recharge.model.ValidationResponse();
        identityMap$$2.put(key$$4, validationResponse$$4);
        int length$$2 = parcel$$13.readInt();
        HashMap<String, com.ralnotec.recharge.model.ValidationResponse.CountrySpecificValidation>
                string$$4;
        // A negative length marks a null map
        if (length$$2 < 0) {
            string$$4 = null;
        } else {
            // MapsUtil sizes the map from the stored entry count.
            string$$4 = new HashMap<>(MapsUtil.initialHashMapCapacity(length$$2));
            for (int i$$2 = 0; i$$2 < length$$2; i$$2++) {
                String key$$3 = parcel$$13.readString();
                com.ralnotec.recharge.model.ValidationResponse.CountrySpecificValidation value$$3 =
                        ValidationResponse$CountrySpecificValidation$$Parcelable.read(parcel$$13,
                                identityMap$$2);
                string$$4.put(key$$3, value$$3);
            }
        }
        validationResponse$$4.countrySpecificValidations = string$$4;
        // The object is also stored under the identity read from the parcel, which later
        // references in this parcel carry.
        identityMap$$2.put(identity$$2, validationResponse$$4);
        return validationResponse$$4;
    }
}
