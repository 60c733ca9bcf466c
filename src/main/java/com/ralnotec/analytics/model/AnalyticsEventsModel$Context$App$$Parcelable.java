/*
 * Converts an AnalyticsEventsModel.Context.App, which is four strings, to and from a Parcel. The
 * Context wrapper uses it with a shared identity collection, and writeToParcel and CREATOR use it
 * on its own. An App reached twice in one pass is written once and rebuilt as one shared instance.
 */
package com.ralnotec.analytics.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AnalyticsEventsModel$Context$App$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralnotec.analytics.model.AnalyticsEventsModel.Context.App>
{

    private com.ralnotec.analytics.model.AnalyticsEventsModel.Context.App app;

    public AnalyticsEventsModel$Context$App$$Parcelable(com.ralnotec.analytics.model.AnalyticsEventsModel.Context.App app) {
        this.app = app;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(app, parcel, flags, new IdentityCollection());
    }

    /**
     * For an App not yet in identityMap, writes its new identity and then build, name, namespace
     * and version. An App seen earlier in the pass costs only its identity int.
     */
    public static void write(com.ralnotec.analytics.model.AnalyticsEventsModel.Context.App app, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(app);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            identity  = identityMap .put(app);
            parcel .writeInt(identity);
            // read consumes these four strings in this same order; swapping two here without
            // changing the reader would silently exchange their values.
            parcel .writeString(app .build);
            parcel .writeString(app .name);
            parcel .writeString(app .namespace);
            parcel .writeString(app .version);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.ralnotec.analytics.model.AnalyticsEventsModel.Context.App getParcel() {
        return app;
    }

    public static final Parcelable.Creator<com.ralnotec.analytics.model.AnalyticsEventsModel$Context$App$$Parcelable> CREATOR = new Parcelable.Creator<com.ralnotec.analytics.model.AnalyticsEventsModel$Context$App$$Parcelable>() {


        @Override
        public com.ralnotec.analytics.model.AnalyticsEventsModel$Context$App$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.ralnotec.analytics.model.AnalyticsEventsModel$Context$App$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.ralnotec.analytics.model.AnalyticsEventsModel$Context$App$$Parcelable[] newArray(int size) {
            return new com.ralnotec.analytics.model.AnalyticsEventsModel$Context$App$$Parcelable[size];
        }
    };

    /**
     * A known identity returns the App already rebuilt and a reserved one throws
     * ParcelerRuntimeException. An unknown identity creates an App and reads its four strings.
     */
    public static com.ralnotec.analytics.model.AnalyticsEventsModel.Context.App read(android.os.Parcel parcel, IdentityCollection identityMap) {
        com.ralnotec.analytics.model.AnalyticsEventsModel.Context.App app;
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            app = ((com.ralnotec.analytics.model.AnalyticsEventsModel.Context.App) identityMap .get(identity));
        } else {
            int reservedId = identityMap .reserve();
            app = new com.ralnotec.analytics.model.AnalyticsEventsModel.Context.App();
            // The App goes into the map before its fields are read, and again under the parcel's
            // identity once it is complete.
            identityMap .put(reservedId, app);
            app .build = parcel .readString();
            app .name = parcel .readString();
            app .namespace = parcel .readString();
            app .version = parcel .readString();
            identityMap .put(identity, app);
        }
        return app;
    }

}
