/*
 * Converts an AnalyticsEventsModel.Context.Device, made of one boolean and six strings, to and
 * from a Parcel. The Context wrapper calls the static write and read with its shared identity
 * collection. writeToParcel and CREATOR start a new one for a Device parcelled alone. A Device met
 * again in the same pass is written as its identity only and rebuilt as the same instance.
 */
package com.ralnotec.analytics.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AnalyticsEventsModel$Context$Device$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Device>
{

    private com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Device device;

    public AnalyticsEventsModel$Context$Device$$Parcelable(com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Device device) {
        this.device = device;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(device, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the identity, then for a new Device the ad-tracking flag followed by name,
     * advertisingId, model, id, type and manufacturer, the sequence read expects.
     */
    public static void write(com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Device device, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(device);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            identity  = identityMap .put(device);
            parcel .writeInt(identity);
            // The flag travels as an int: 1 for true, 0 for false.
            parcel .writeInt(device .adTrackingEnabled ? 1 : 0);
            parcel .writeString(device .name);
            parcel .writeString(device .advertisingId);
            parcel .writeString(device .model);
            parcel .writeString(device .id);
            parcel .writeString(device .type);
            parcel .writeString(device .manufacturer);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Device getParcel() {
        return device;
    }

    public static final Parcelable.Creator<com.ralnotec.analytics.model.AnalyticsEventsModel$Context$Device$$Parcelable> CREATOR = new Parcelable.Creator<com.ralnotec.analytics.model.AnalyticsEventsModel$Context$Device$$Parcelable>() {


        @Override
        public com.ralnotec.analytics.model.AnalyticsEventsModel$Context$Device$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.ralnotec.analytics.model.AnalyticsEventsModel$Context$Device$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.ralnotec.analytics.model.AnalyticsEventsModel$Context$Device$$Parcelable[] newArray(int size) {
            return new com.ralnotec.analytics.model.AnalyticsEventsModel$Context$Device$$Parcelable[size];
        }
    };

    /**
     * Returns the instance for a known identity and throws on a reserved one. Otherwise it builds
     * a Device from the fields in write's order.
     */
    public static com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Device read(android.os.Parcel parcel, IdentityCollection identityMap) {
        com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Device device;
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            device = ((com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Device) identityMap .get(identity));
        } else {
            // Putting the Device into the map before reading its fields keeps a back-reference to
            // it resolvable during the read.
            int reservedId = identityMap .reserve();
            device = new com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Device();
            identityMap .put(reservedId, device);
            // Only 1 gives true; 0 or any other int gives false.
            device .adTrackingEnabled = parcel .readInt() == 1;
            device .name = parcel .readString();
            device .advertisingId = parcel .readString();
            device .model = parcel .readString();
            device .id = parcel .readString();
            device .type = parcel .readString();
            device .manufacturer = parcel .readString();
            // The Device is registered under the identity read from the parcel, so later
            // references with that number return this Device.
            identityMap .put(identity, device);
        }
        return device;
    }

}
