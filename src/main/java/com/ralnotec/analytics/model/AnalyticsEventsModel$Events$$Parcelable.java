/*
 * Converts one AnalyticsEventsModel.Events, three strings and a properties map, to and from a
 * Parcel. The model's wrapper calls the static write and read for every element of its event list,
 * sharing its identity collection. writeToParcel and CREATOR start a new collection for an Events
 * parcelled alone. Strings use writeString, while the map goes through Java serialization.
 */
package com.ralnotec.analytics.model;

import android.os.Parcelable;

import java.util.HashMap;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AnalyticsEventsModel$Events$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralnotec.analytics.model.AnalyticsEventsModel.Events>
{

    private com.ralnotec.analytics.model.AnalyticsEventsModel.Events events;

    public AnalyticsEventsModel$Events$$Parcelable(com.ralnotec.analytics.model.AnalyticsEventsModel.Events events) {
        this.events = events;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(events, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the identity int. For an Events not yet in identityMap it then writes messageId,
     * event and originalTimestamp, followed by the properties map.
     */
    public static void write(com.ralnotec.analytics.model.AnalyticsEventsModel.Events events, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(events);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            identity  = identityMap .put(events);
            parcel .writeInt(identity);
            parcel .writeString(events .messageId);
            parcel .writeString(events .event);
            parcel .writeString(events .originalTimestamp);
            // properties goes through Java serialization rather than the identity collection.
            // Every key and value in the map must therefore be Serializable, and a map shared by
            // two events is written twice and read back as two separate maps.
            parcel .writeSerializable(events .properties);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.ralnotec.analytics.model.AnalyticsEventsModel.Events getParcel() {
        return events;
    }

    public static final Parcelable.Creator<com.ralnotec.analytics.model.AnalyticsEventsModel$Events$$Parcelable> CREATOR = new Parcelable.Creator<com.ralnotec.analytics.model.AnalyticsEventsModel$Events$$Parcelable>() {


        @Override
        public com.ralnotec.analytics.model.AnalyticsEventsModel$Events$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.ralnotec.analytics.model.AnalyticsEventsModel$Events$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.ralnotec.analytics.model.AnalyticsEventsModel$Events$$Parcelable[] newArray(int size) {
            return new com.ralnotec.analytics.model.AnalyticsEventsModel$Events$$Parcelable[size];
        }
    };

    /**
     * A known identity returns the Events already rebuilt and a reserved one throws. Otherwise the
     * three strings and the map are read into a new Events.
     */
    public static com.ralnotec.analytics.model.AnalyticsEventsModel.Events read(android.os.Parcel parcel, IdentityCollection identityMap) {
        com.ralnotec.analytics.model.AnalyticsEventsModel.Events events;
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            events = ((com.ralnotec.analytics.model.AnalyticsEventsModel.Events) identityMap .get(identity));
        } else {
            int reservedId = identityMap .reserve();
            events = new com.ralnotec.analytics.model.AnalyticsEventsModel.Events();
            identityMap .put(reservedId, events);
            events .messageId = parcel .readString();
            events .event = parcel .readString();
            events .originalTimestamp = parcel .readString();
            // The deserialized object is cast to HashMap<Object, Object>; its entries are not
            // checked against any key or value type.
            events .properties = (HashMap<Object, Object>) parcel .readSerializable();
            identityMap .put(identity, events);
        }
        return events;
    }

}
