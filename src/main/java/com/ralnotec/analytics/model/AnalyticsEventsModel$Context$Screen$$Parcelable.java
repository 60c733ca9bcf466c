/*
 * Converts an AnalyticsEventsModel.Context.Screen, a float density and two int sizes, to and from
 * a Parcel. The Context wrapper calls the static write and read with its shared identity
 * collection. writeToParcel and CREATOR cover a Screen parcelled alone. A Screen seen twice in one
 * pass is written once and restored as one instance.
 */
package com.ralnotec.analytics.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AnalyticsEventsModel$Context$Screen$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Screen>
{

    private com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Screen screen;

    public AnalyticsEventsModel$Context$Screen$$Parcelable(com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Screen screen) {
        this.screen = screen;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(screen, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the identity int; the three values follow only for a Screen not yet in identityMap.
     */
    public static void write(com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Screen screen, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(screen);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            identity  = identityMap .put(screen);
            parcel .writeInt(identity);
            // Density comes first, then width before height. Read takes them in the same order, so
            // the model's declaration order, which lists height first, has no effect here.
            parcel .writeFloat(screen .density);
            parcel .writeInt(screen .width);
            parcel .writeInt(screen .height);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Screen getParcel() {
        return screen;
    }

    public static final Parcelable.Creator<com.ralnotec.analytics.model.AnalyticsEventsModel$Context$Screen$$Parcelable> CREATOR = new Parcelable.Creator<com.ralnotec.analytics.model.AnalyticsEventsModel$Context$Screen$$Parcelable>() {


        @Override
        public com.ralnotec.analytics.model.AnalyticsEventsModel$Context$Screen$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.ralnotec.analytics.model.AnalyticsEventsModel$Context$Screen$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.ralnotec.analytics.model.AnalyticsEventsModel$Context$Screen$$Parcelable[] newArray(int size) {
            return new com.ralnotec.analytics.model.AnalyticsEventsModel$Context$Screen$$Parcelable[size];
        }
    };

    /**
     * Returns the Screen for a known identity and throws on a reserved one. Otherwise it builds a
     * new Screen from the three values.
     */
    public static com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Screen read(android.os.Parcel parcel, IdentityCollection identityMap) {
        com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Screen screen;
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            screen = ((com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Screen) identityMap .get(identity));
        } else {
            int reservedId = identityMap .reserve();
            screen = new com.ralnotec.analytics.model.AnalyticsEventsModel.Context.Screen();
            identityMap .put(reservedId, screen);
            // For example, density 2.0, width 1080 and height 1920 are written as a float then two
            // ints and read back into the same fields.
            screen .density = parcel .readFloat();
            screen .width = parcel .readInt();
            screen .height = parcel .readInt();
            identityMap .put(identity, screen);
        }
        return screen;
    }

}
