/*
 * Parcels a SimpleCollapseNotificationData, following the same field order and identity handling
 * as the native variant's wrapper. Its stream is an identity, then sound flag, small icon, time,
 * type, NotificationIcon, title and content. write and read must stay in step field by field,
 * because the parcel holds only values with no names. The static methods take an external identity
 * map, so another wrapper can embed this object and share instance tracking.
 */
package com.ralnotec.notificationcenter.data.collapse;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnotec.notificationcenter.data.NotificationIcon$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SimpleCollapseNotificationData$$Parcelable
        implements Parcelable, ParcelWrapper<SimpleCollapseNotificationData> {
    private SimpleCollapseNotificationData simpleCollapseNotificationData;

    public static final Parcelable.Creator<SimpleCollapseNotificationData$$Parcelable> CREATOR = new Creator<SimpleCollapseNotificationData$$Parcelable>() {
        public SimpleCollapseNotificationData$$Parcelable createFromParcel(Parcel parcel) {
            return new SimpleCollapseNotificationData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public SimpleCollapseNotificationData$$Parcelable[] newArray(int size) {
            return new SimpleCollapseNotificationData$$Parcelable[size];
        }
    };

    public SimpleCollapseNotificationData$$Parcelable(SimpleCollapseNotificationData simpleCollapseNotificationData) {
        this.simpleCollapseNotificationData = simpleCollapseNotificationData;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(simpleCollapseNotificationData, parcel, flags, new IdentityCollection());
    }

    public static void write(SimpleCollapseNotificationData data, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this object is new to the map; a known object is written as its identity alone,
        // and the reader returns the instance it already built.
        int identity = identityMap.getKey(data);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(data));
            // The reader turns 1 back into true and any other int into false.
            parcel.writeInt((data.isDefaultSound ? 1 : 0));
            parcel.writeInt(data.smallIcon);
            parcel.writeLong(data.time);
            parcel.writeInt(data.type);
            // The icon writer receives the same map, so an icon shared with another object in this
            // parcel is written once.
            NotificationIcon$$Parcelable.write(data.notificationIcon, parcel, flags, identityMap);
            parcel.writeString(data.title);
            parcel.writeString(data.content);
        }
    }

    public static SimpleCollapseNotificationData read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity is a back-reference; a reserved one means that object is still being
        // built.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SimpleCollapseNotificationData) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        // The constructor's type value is replaced by the type read from the parcel a few reads
        // later.
        SimpleCollapseNotificationData data = new SimpleCollapseNotificationData();
        identityMap.put(reservation, data);
        data.isDefaultSound = (parcel.readInt() == 1);
        data.smallIcon = parcel.readInt();
        data.time = parcel.readLong();
        data.type = parcel.readInt();
        data.notificationIcon = NotificationIcon$$Parcelable.read(parcel, identityMap);
        data.title = parcel.readString();
        data.content = parcel.readString();
        // Binds the parcel's identity to the finished object for any later back-reference.
        identityMap.put(identity, data);
        return data;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped object, which for a CREATOR-built instance is the one decoded from the
     * parcel.
     */
    public SimpleCollapseNotificationData getParcel() {
        return simpleCollapseNotificationData;
    }
}
