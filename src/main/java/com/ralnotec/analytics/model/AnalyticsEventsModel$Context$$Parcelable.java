/*
 * Converts an AnalyticsEventsModel.Context to and from a Parcel, including its extraTraits map and
 * the App, Traits, Os, Screen, Device and Network objects it points to. The model's wrapper calls
 * the static write and read directly with its own identity collection. writeToParcel and CREATOR
 * start a new collection for a Context parcelled alone. Each nested object goes through its own
 * wrapper with the same collection, and read must call those readers in the sequence write used.
 */
package com.ralnotec.analytics.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.b;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AnalyticsEventsModel$Context$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralnotec.analytics.model.AnalyticsEventsModel.Context>
{

    private com.ralnotec.analytics.model.AnalyticsEventsModel.Context context;

    public AnalyticsEventsModel$Context$$Parcelable(com.ralnotec.analytics.model.AnalyticsEventsModel.Context context) {
        this.context = context;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(context, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the identity int, and only for an instance not yet in identityMap do the fields
     * follow. They come in this order: App, the extraTraits pairs, then Traits, Os, Screen, Device
     * and Network.
     */
    public static void write(com.ralnotec.analytics.model.AnalyticsEventsModel.Context context, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(context);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            identity  = identityMap .put(context);
            parcel .writeInt(identity);
            com.ralnotec.analytics.model.AnalyticsEventsModel$Context$App$$Parcelable.write(context .app, parcel , flags, identityMap);
            // The map is written as a count followed by alternating key and value strings. A map
            // {"a":"1","b":"2"} becomes 2, "a", "1", "b", "2" in entrySet order, while a null map
            // becomes just -1.
            if (context .extraTraits == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(context .extraTraits.size());
                for (java.util.Map.Entry<String, String> entry : context .extraTraits.entrySet()) {
                    parcel .writeString(entry .getKey());
                    parcel .writeString(entry .getValue());
                }
            }
            com.ralnotec.analytics.model.AnalyticsEventsModel$Traits$$Parcelable.write(context .traits, parcel , flags, identityMap);
            com.ralnotec.analytics.model.AnalyticsEventsModel$Context$Os$$Parcelable.write(context .os, parcel , flags, identityMap);
            com.ralnotec.analytics.model.AnalyticsEventsModel$Context$Screen$$Parcelable.write(context .screen, parcel , flags, identityMap);
            com.ralnotec.analytics.model.AnalyticsEventsModel$Context$Device$$Parcelable.write(context .device, parcel , flags, identityMap);
            com.ralnotec.analytics.model.AnalyticsEventsModel$Context$Network$$Parcelable.write(context .network, parcel , flags, identityMap);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.ralnotec.analytics.model.AnalyticsEventsModel.Context getParcel() {
        return context;
    }

    public static final Parcelable.Creator<com.ralnotec.analytics.model.AnalyticsEventsModel$Context$$Parcelable> CREATOR = new Parcelable.Creator<com.ralnotec.analytics.model.AnalyticsEventsModel$Context$$Parcelable>() {


        @Override
        public com.ralnotec.analytics.model.AnalyticsEventsModel$Context$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.ralnotec.analytics.model.AnalyticsEventsModel$Context$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.ralnotec.analytics.model.AnalyticsEventsModel$Context$$Parcelable[] newArray(int size) {
            return new com.ralnotec.analytics.model.AnalyticsEventsModel$Context$$Parcelable[size];
        }
    };

    /**
     * Returns the Context already rebuilt for a known identity and rejects a reserved one.
     * Otherwise it builds a new Context by reading fields in write's order.
     */
    public static com.ralnotec.analytics.model.AnalyticsEventsModel.Context read(android.os.Parcel parcel, IdentityCollection identityMap) {
        com.ralnotec.analytics.model.AnalyticsEventsModel.Context context;
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            context = ((com.ralnotec.analytics.model.AnalyticsEventsModel.Context) identityMap .get(identity));
        } else {
            // Registering the new Context before reading App and the rest lets a nested record
            // that refers back to this Context resolve to it.
            int reservedId = identityMap .reserve();
            context = new com.ralnotec.analytics.model.AnalyticsEventsModel.Context();
            identityMap .put(reservedId, context);
            context .app = com.ralnotec.analytics.model.AnalyticsEventsModel$Context$App$$Parcelable.read(parcel, identityMap);
            int size = parcel .readInt();
            java.util.HashMap<java.lang.String, java.lang.String> map;
            // A negative count restores null. Otherwise exactly size key/value pairs are consumed,
            // which keeps the parcel position aligned for the Traits record that follows.
            if (size < 0) {
                map = null;
            } else {
                // Whatever Map type was written, the result is a HashMap, so the original entry
                // order is not kept.
                map = new java.util.HashMap<java.lang.String, java.lang.String>(b.a(size));
                for (int i = 0; i < size; i++) {
                    String key = parcel .readString();
                    String value = parcel .readString();
                    map .put(key, value);
                }
            }
            context .extraTraits = map;
            context .traits = com.ralnotec.analytics.model.AnalyticsEventsModel$Traits$$Parcelable.read(parcel, identityMap);
            context .os = com.ralnotec.analytics.model.AnalyticsEventsModel$Context$Os$$Parcelable.read(parcel, identityMap);
            context .screen = com.ralnotec.analytics.model.AnalyticsEventsModel$Context$Screen$$Parcelable.read(parcel, identityMap);
            context .device = com.ralnotec.analytics.model.AnalyticsEventsModel$Context$Device$$Parcelable.read(parcel, identityMap);
            context .network = com.ralnotec.analytics.model.AnalyticsEventsModel$Context$Network$$Parcelable.read(parcel, identityMap);
            // The final registration under the parcel's identity lets later references with the
            // same number reuse this Context.
            identityMap .put(identity, context);
        }
        return context;
    }

}
