/*
 * Converts an AnalyticsEventsModel.Context.Network, a carrier string and three connection flags,
 * to and from a Parcel. The Context wrapper calls the static write and read with its shared
 * identity collection. writeToParcel and CREATOR start a new one when a Network is parcelled
 * alone. An instance seen twice in one pass is written once and restored as one object.
 */
package com.ralnotec.analytics.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AnalyticsEventsModel$Context$Network$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Network>
{

    private com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Network network;

    public AnalyticsEventsModel$Context$Network$$Parcelable(com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Network network) {
        this.network = network;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(network, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the identity int; only a Network not yet in identityMap gets its carrier and three
     * flags written after it.
     */
    public static void write(com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Network network, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(network);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            identity  = identityMap .put(network);
            parcel .writeInt(identity);
            parcel .writeString(network .carrier);
            // Each flag is an int, 1 for true and 0 for false, after the carrier string. For
            // example, wifi on, bluetooth off and cellular on writes 1, 0, 1.
            parcel .writeInt(network .wifi ? 1 : 0);
            parcel .writeInt(network .bluetooth ? 1 : 0);
            parcel .writeInt(network .cellular ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Network getParcel() {
        return network;
    }

    public static final Parcelable.Creator<com.ralnotec.analytics.model.AnalyticsEventsModel$Context$Network$$Parcelable> CREATOR = new Parcelable.Creator<com.ralnotec.analytics.model.AnalyticsEventsModel$Context$Network$$Parcelable>() {


        @Override
        public com.ralnotec.analytics.model.AnalyticsEventsModel$Context$Network$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.ralnotec.analytics.model.AnalyticsEventsModel$Context$Network$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.ralnotec.analytics.model.AnalyticsEventsModel$Context$Network$$Parcelable[] newArray(int size) {
            return new com.ralnotec.analytics.model.AnalyticsEventsModel$Context$Network$$Parcelable[size];
        }
    };

    /**
     * A known identity returns the Network already rebuilt and a reserved one throws. Otherwise a
     * new Network is read field by field.
     */
    public static com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Network read(android.os.Parcel parcel, IdentityCollection identityMap) {
        com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Network network;
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            network = ((com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Network) identityMap .get(identity));
        } else {
            // The Network is registered before its fields are read, then again under the parcel
            // identity when it is complete.
            int reservedId = identityMap .reserve();
            network = new com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Network();
            identityMap .put(reservedId, network);
            network .carrier = parcel .readString();
            // Each flag is true only if its int equals 1, read in the same wifi, bluetooth,
            // cellular order that write used.
            network .wifi = parcel .readInt() == 1;
            network .bluetooth = parcel .readInt() == 1;
            network .cellular = parcel .readInt() == 1;
            identityMap .put(identity, network);
        }
        return network;
    }

}
