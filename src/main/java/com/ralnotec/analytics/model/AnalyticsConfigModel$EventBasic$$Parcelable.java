/*
 * Moves one AnalyticsConfigModel.EventBasic through an Android Parcel with the same identity
 * scheme as the config wrapper. write puts an identity int first, then eventDesc and eventName for
 * an object not seen before, or the identity alone for a repeat. read reverses this, creating a
 * new EventBasic only for an unknown identity. The config wrapper calls these static methods for
 * each list entry and passes its own IdentityCollection.
 */
package com.ralnotec.analytics.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AnalyticsConfigModel$EventBasic$$Parcelable
        implements Parcelable, ParcelWrapper<AnalyticsConfigModel.EventBasic>
{

    private AnalyticsConfigModel.EventBasic eventBasic;

    public AnalyticsConfigModel$EventBasic$$Parcelable(AnalyticsConfigModel.EventBasic basic)
    {
        eventBasic = basic;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // A standalone write uses a fresh collection; when called from the config wrapper, the
        // caller's collection is used instead.
        write(eventBasic, parcel, flags, new IdentityCollection());
    }

    // Writes a known instance as its identity only; otherwise its new identity followed by its fields.
    public static void write(AnalyticsConfigModel.EventBasic basic,
                             Parcel parcel,
                             int flags,
                             IdentityCollection identityMap)
    {
        // -1 from getKey means this instance is new to the collection.
        int identity = identityMap.getKey(basic);
        if (identity != -1) {
            parcel.writeInt(identity);
        }
        else {
            parcel.writeInt(identityMap.put(basic));
            // eventDesc must stay before eventName, because read takes the two strings in this
            // same order.
            parcel.writeString(basic.eventDesc);
            parcel.writeString(basic.eventName);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public AnalyticsConfigModel.EventBasic getParcel()
    {
        return eventBasic;
    }

    public static final Parcelable.Creator<AnalyticsConfigModel$EventBasic$$Parcelable> CREATOR = new Parcelable.Creator<AnalyticsConfigModel$EventBasic$$Parcelable>()
    {
        @Override
        public AnalyticsConfigModel$EventBasic$$Parcelable createFromParcel(Parcel parcel)
        {
            return new AnalyticsConfigModel$EventBasic$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public AnalyticsConfigModel$EventBasic$$Parcelable[] newArray(int size)
        {
            return new AnalyticsConfigModel$EventBasic$$Parcelable[size];
        }
    };

    public static AnalyticsConfigModel.EventBasic read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // A reserved identity here means the object is still being built, and read stops with an
        // exception instead of recursing.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((AnalyticsConfigModel.EventBasic) identityMap.get(identity));
        }
        int reservation = identityMap.reserve();
        AnalyticsConfigModel.EventBasic basic;
        basic = new AnalyticsConfigModel.EventBasic();
        // The reserved slot is filled right away, so it no longer counts as reserved once the
        // strings are read.
        identityMap.put(reservation, basic);
        basic.eventDesc = parcel.readString();
        basic.eventName = parcel.readString();
        // Storing under the parcel's identity lets later repeats of that identity return this same
        // instance.
        identityMap.put(identity, basic);
        return basic;
    }

}
