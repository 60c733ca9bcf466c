/*
 * Converts an AnalyticsEventsModel.Traits, mostly strings plus nullable latitude, age and
 * longitude, to and from a Parcel. Context's wrapper calls the static write and read with its
 * shared identity collection. writeToParcel and CREATOR make a new collection for Traits parcelled
 * alone. Strings go through writeString and readString, while each nullable number is preceded by
 * a marker int. write and read must keep the same field order, including where the three numbers
 * sit among the strings.
 */
package com.ralnotec.analytics.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AnalyticsEventsModel$Traits$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralnotec.analytics.model.AnalyticsEventsModel.Traits>
{

    private com.ralnotec.analytics.model.AnalyticsEventsModel.Traits traits;

    public AnalyticsEventsModel$Traits$$Parcelable(com.ralnotec.analytics.model.AnalyticsEventsModel.Traits traits) {
        this.traits = traits;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(traits, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the identity int, and for a Traits not yet in identityMap writes every field from
     * anonymousId through longitude.
     */
    public static void write(com.ralnotec.analytics.model.AnalyticsEventsModel.Traits traits, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(traits);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            identity  = identityMap .put(traits);
            parcel .writeInt(identity);
            parcel .writeString(traits .anonymousId);
            parcel .writeString(traits .pincode);
            parcel .writeString(traits .address);
            parcel .writeString(traits .gender);
            parcel .writeString(traits .city);
            parcel .writeString(traits .playServiceVersion);
            // -1 marks a null value, 1 a present one
            if (traits .latitude == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                // A present latitude is unboxed to a long. For example, 28 becomes marker 1 then
                // long 28, while null writes only -1 and no long.
                parcel .writeLong(traits .latitude);
            }
            parcel .writeString(traits .userId);
            parcel .writeString(traits .deviceId);
            parcel .writeString(traits .createdAt);
            parcel .writeString(traits .firstName);
            parcel .writeString(traits .phone);
            parcel .writeString(traits .contextAppNameSpace);
            parcel .writeString(traits .userType);
            parcel .writeString(traits .event);
            // age follows event and is stored as an int after its marker, so a null age takes one
            // int and a present age takes two.
            if (traits .age == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(traits .age);
            }
            parcel .writeString(traits .email);
            if (traits .longitude == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeLong(traits .longitude);
            }
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.ralnotec.analytics.model.AnalyticsEventsModel.Traits getParcel() {
        return traits;
    }

    public static final Parcelable.Creator<com.ralnotec.analytics.model.AnalyticsEventsModel$Traits$$Parcelable> CREATOR = new Parcelable.Creator<com.ralnotec.analytics.model.AnalyticsEventsModel$Traits$$Parcelable>() {


        @Override
        public com.ralnotec.analytics.model.AnalyticsEventsModel$Traits$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.ralnotec.analytics.model.AnalyticsEventsModel$Traits$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.ralnotec.analytics.model.AnalyticsEventsModel$Traits$$Parcelable[] newArray(int size) {
            return new com.ralnotec.analytics.model.AnalyticsEventsModel$Traits$$Parcelable[size];
        }
    };

    /**
     * Returns the Traits for a known identity and throws on a reserved one. Otherwise it builds a
     * new Traits by reading fields in write's order.
     */
    public static com.ralnotec.analytics.model.AnalyticsEventsModel.Traits read(android.os.Parcel parcel, IdentityCollection identityMap) {
        com.ralnotec.analytics.model.AnalyticsEventsModel.Traits traits;
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            traits = ((com.ralnotec.analytics.model.AnalyticsEventsModel.Traits) identityMap .get(identity));
        } else {
            int reservedId = identityMap .reserve();
            traits = new com.ralnotec.analytics.model.AnalyticsEventsModel.Traits();
            identityMap .put(reservedId, traits);
            traits .anonymousId = parcel .readString();
            traits .pincode = parcel .readString();
            traits .address = parcel .readString();
            traits .gender = parcel .readString();
            traits .city = parcel .readString();
            traits .playServiceVersion = parcel .readString();
            Long latitude;
            // Any negative marker means null and no long is read. Any other marker, which write
            // sets to 1, means a long follows.
            if (parcel .readInt() < 0) {
                latitude = null;
            } else {
                latitude = parcel .readLong();
            }
            traits .latitude = latitude;
            traits .userId = parcel .readString();
            traits .deviceId = parcel .readString();
            traits .createdAt = parcel .readString();
            traits .firstName = parcel .readString();
            traits .phone = parcel .readString();
            traits .contextAppNameSpace = parcel .readString();
            traits .userType = parcel .readString();
            traits .event = parcel .readString();
            Integer age;
            // The same marker rule applies to age, read as an int; reading a long here instead
            // would shift every later field.
            if (parcel .readInt() < 0) {
                age = null;
            } else {
                age = parcel .readInt();
            }
            traits .age = age;
            traits .email = parcel .readString();
            Long longitude;
            // longitude is the last field, so after it the parcel position sits just past this
            // Traits record.
            if (parcel .readInt() < 0) {
                longitude = null;
            } else {
                longitude = parcel .readLong();
            }
            traits .longitude = longitude;
            // Registers the complete Traits under the parcel identity, so later references with
            // that number return this instance.
            identityMap .put(identity, traits);
        }
        return traits;
    }

}
