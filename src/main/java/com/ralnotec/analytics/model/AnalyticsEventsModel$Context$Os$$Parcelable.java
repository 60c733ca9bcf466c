/*
 * Converts an AnalyticsEventsModel.Context.Os, a name and a version string, to and from a Parcel.
 * The Context wrapper drives the static write and read with its shared identity collection.
 * writeToParcel and CREATOR handle an Os parcelled on its own. A repeated instance in one pass is
 * written as its identity only.
 */
package com.ralnotec.analytics.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AnalyticsEventsModel$Context$Os$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Os>
{

    private com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Os os;

    public AnalyticsEventsModel$Context$Os$$Parcelable(com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Os os) {
        this.os = os;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(os, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the identity int, and for an Os not yet in identityMap follows it with name then
     * version, the order read expects.
     */
    public static void write(com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Os os, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(os);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            identity  = identityMap .put(os);
            parcel .writeInt(identity);
            parcel .writeString(os .name);
            parcel .writeString(os .version);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Os getParcel() {
        return os;
    }

    public static final Parcelable.Creator<com.ralnotec.analytics.model.AnalyticsEventsModel$Context$Os$$Parcelable> CREATOR = new Parcelable.Creator<com.ralnotec.analytics.model.AnalyticsEventsModel$Context$Os$$Parcelable>() {


        @Override
        public com.ralnotec.analytics.model.AnalyticsEventsModel$Context$Os$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.ralnotec.analytics.model.AnalyticsEventsModel$Context$Os$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.ralnotec.analytics.model.AnalyticsEventsModel$Context$Os$$Parcelable[] newArray(int size) {
            return new com.ralnotec.analytics.model.AnalyticsEventsModel$Context$Os$$Parcelable[size];
        }
    };

    /**
     * Returns the instance for a known identity and throws on a reserved one. Otherwise it reads
     * name and version into a new Os.
     */
    public static com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Os read(android.os.Parcel parcel, IdentityCollection identityMap) {
        com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Os os;
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            os = ((com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Os) identityMap .get(identity));
        } else {
            // The new Os is in the map before its strings are read, and its final entry under the
            // parcel identity follows once both are set.
            int reservedId = identityMap .reserve();
            os = new com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Os();
            identityMap .put(reservedId, os);
            os .name = parcel .readString();
            os .version = parcel .readString();
            identityMap .put(identity, os);
        }
        return os;
    }

}
