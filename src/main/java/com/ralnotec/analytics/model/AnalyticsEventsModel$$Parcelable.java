/*
 * Turns an AnalyticsEventsModel, with its nested context and event list, into a flat run of values
 * in an Android Parcel and rebuilds it from one. writeToParcel and CREATOR each create a new
 * IdentityCollection and pass it to the static write and read. Those methods hand the nested
 * Context and each Events object to their own wrapper classes along with that same collection. As
 * a result, an object reached twice in one pass is written once and comes back as a single shared
 * instance. The parcel carries no field names, so write and read must visit fields in exactly the
 * same order.
 */
package com.ralnotec.analytics.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one model for Android's Parcelable contract; getParcel returns the instance given to the
 * constructor or rebuilt by CREATOR.
 */
public class AnalyticsEventsModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralnotec.analytics.model.AnalyticsEventsModel>
{

    private com.ralnotec.analytics.model.AnalyticsEventsModel analyticsEventsModel;

    public AnalyticsEventsModel$$Parcelable(com.ralnotec.analytics.model.AnalyticsEventsModel analyticsEventsModel) {
        this.analyticsEventsModel = analyticsEventsModel;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(analyticsEventsModel, parcel, flags, new IdentityCollection());
    }

    /**
     * Every object record starts with an identity int. If the collection already holds this
     * instance, only that int is written. Otherwise put assigns a new identity, it is written, and
     * the fields follow. The -1 test relies on getKey returning -1 for an instance it has not
     * seen.
     */
    public static void write(com.ralnotec.analytics.model.AnalyticsEventsModel analyticsEventsModel, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(analyticsEventsModel);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            identity  = identityMap .put(analyticsEventsModel);
            parcel .writeInt(identity);
            parcel .writeString(analyticsEventsModel .anonymousId);
            // Context is written inline here through its own wrapper, sharing identityMap, so read
            // must call the matching reader between anonymousId and partnerToken.
            com.ralnotec.analytics.model.AnalyticsEventsModel$Context$$Parcelable.write(analyticsEventsModel .context, parcel , flags, identityMap);
            parcel .writeString(analyticsEventsModel .partnerToken);
            parcel .writeString(analyticsEventsModel .sentAt);
            parcel .writeString(analyticsEventsModel .partnerId);
            parcel .writeString(analyticsEventsModel .source);
            parcel .writeString(analyticsEventsModel .app_id);
            parcel .writeString(analyticsEventsModel .userId);
            // The list length goes before the elements. Null becomes -1 and an empty list becomes
            // 0, while a list of two events writes 2 followed by two event records.
            if (analyticsEventsModel .events == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(analyticsEventsModel .events.size());
                for (com.ralnotec.analytics.model.AnalyticsEventsModel.Events event : analyticsEventsModel .events) {
                    com.ralnotec.analytics.model.AnalyticsEventsModel$Events$$Parcelable.write(event, parcel , flags, identityMap);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.ralnotec.analytics.model.AnalyticsEventsModel getParcel() {
        return analyticsEventsModel;
    }

    public static final Parcelable.Creator<com.ralnotec.analytics.model.AnalyticsEventsModel$$Parcelable> CREATOR = new Parcelable.Creator<com.ralnotec.analytics.model.AnalyticsEventsModel$$Parcelable>() {


        @Override
        public com.ralnotec.analytics.model.AnalyticsEventsModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Each top-level unparcel starts with an empty identity collection, so identities
            // match only within this one parcel.
            return new com.ralnotec.analytics.model.AnalyticsEventsModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.ralnotec.analytics.model.AnalyticsEventsModel$$Parcelable[] newArray(int size) {
            return new com.ralnotec.analytics.model.AnalyticsEventsModel$$Parcelable[size];
        }
    };

    /**
     * Reads the identity int first. A known identity returns the instance already rebuilt in this
     * pass; an unknown one starts a new model whose fields follow in write's order.
     */
    public static com.ralnotec.analytics.model.AnalyticsEventsModel read(android.os.Parcel parcel, IdentityCollection identityMap) {
        com.ralnotec.analytics.model.AnalyticsEventsModel analyticsEventsModel;
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            // A reserved identity has no finished object to hand back, so reading stops with
            // ParcelerRuntimeException instead of returning a partly built one.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            analyticsEventsModel = ((com.ralnotec.analytics.model.AnalyticsEventsModel) identityMap .get(identity));
        } else {
            // The new instance is put under a reserved id before its fields are read, so nested
            // readers that meet a reference back to it can find it.
            int reservedId = identityMap .reserve();
            analyticsEventsModel = new com.ralnotec.analytics.model.AnalyticsEventsModel();
            identityMap .put(reservedId, analyticsEventsModel);
            analyticsEventsModel .anonymousId = parcel .readString();
            analyticsEventsModel .context = com.ralnotec.analytics.model.AnalyticsEventsModel$Context$$Parcelable.read(parcel, identityMap);
            analyticsEventsModel .partnerToken = parcel .readString();
            analyticsEventsModel .sentAt = parcel .readString();
            analyticsEventsModel .partnerId = parcel .readString();
            analyticsEventsModel .source = parcel .readString();
            analyticsEventsModel .app_id = parcel .readString();
            analyticsEventsModel .userId = parcel .readString();
            int size = parcel .readInt();
            java.util.List<com.ralnotec.analytics.model.AnalyticsEventsModel.Events> list;
            // Any negative length restores null, so the -1 from write keeps null and empty lists
            // apart; a length of 0 yields an empty ArrayList.
            if (size < 0) {
                list = null;
            } else {
                list = new java.util.ArrayList<com.ralnotec.analytics.model.AnalyticsEventsModel.Events>(size);
                for (int i = 0; i < size; i++) {
                    list .add(com.ralnotec.analytics.model.AnalyticsEventsModel$Events$$Parcelable.read(parcel, identityMap));
                }
            }
            analyticsEventsModel .events = list;
            // Registers the finished model under the identity taken from the parcel, so later
            // records carrying that identity resolve to this same object.
            identityMap .put(identity, analyticsEventsModel);
        }
        return analyticsEventsModel;
    }

}
