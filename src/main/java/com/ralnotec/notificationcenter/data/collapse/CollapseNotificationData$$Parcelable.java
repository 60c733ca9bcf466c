/*
 * Parcels a CollapseNotificationData with identity tracking, handing its nested NotificationIcon
 * to NotificationIcon$$Parcelable with the same identity map. Write emits the identity, type,
 * sound flag, small icon, time, icon, title and content, and read consumes them in the same order.
 * Type comes right after the identity because the reader needs it as the constructor argument
 * before it can assign any other field.
 */
package com.ralnotec.notificationcenter.data.collapse;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnotec.notificationcenter.data.NotificationIcon$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CollapseNotificationData$$Parcelable
        implements Parcelable, ParcelWrapper<CollapseNotificationData> {
    private CollapseNotificationData collapseNotificationData;

    public static final Parcelable.Creator<CollapseNotificationData$$Parcelable> CREATOR = new Creator<CollapseNotificationData$$Parcelable>() {
        public CollapseNotificationData$$Parcelable createFromParcel(Parcel parcel) {
            return new CollapseNotificationData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public CollapseNotificationData$$Parcelable[] newArray(int size) {
            return new CollapseNotificationData$$Parcelable[size];
        }
    };

    public CollapseNotificationData$$Parcelable(CollapseNotificationData collapseNotificationData) {
        this.collapseNotificationData = collapseNotificationData;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(collapseNotificationData, parcel, flags, new IdentityCollection());
    }

    public static void write(CollapseNotificationData data, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        // A value other than -1 means this object was already written with this map, so only its
        // identity is emitted.
        int identity = identityMap.getKey(data);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(data));
            parcel.writeInt(data.type);
            // The boolean goes out as 1 or 0, and the reader treats only 1 as true.
            parcel.writeInt((data.isDefaultSound ? 1 : 0));
            parcel.writeInt(data.smallIcon);
            parcel.writeLong(data.time);
            // Sharing identityMap lets the icon writer emit just an identity if the same icon
            // object was already written in this parcel.
            NotificationIcon$$Parcelable.write(data.notificationIcon, parcel, flags, identityMap);
            parcel.writeString(data.title);
            parcel.writeString(data.content);
        }
    }

    public static CollapseNotificationData read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CollapseNotificationData) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        // The int after the identity is the type, used here as the constructor argument.
        CollapseNotificationData data = new CollapseNotificationData(parcel.readInt());
        // Registers the object under the reservation before the nested icon read, which uses the
        // same map.
        identityMap.put(reservation, data);
        data.isDefaultSound = (parcel.readInt() == 1);
        data.smallIcon = parcel.readInt();
        data.time = parcel.readLong();
        data.notificationIcon = NotificationIcon$$Parcelable.read(parcel, identityMap);
        data.title = parcel.readString();
        data.content = parcel.readString();
        // Maps the parcel's identity to the built object, so later back-references in this parcel
        // return this same instance.
        identityMap.put(identity, data);
        return data;
    }

    public int describeContents() {
        return 0;
    }

    public CollapseNotificationData getParcel() {
        return collapseNotificationData;
    }
}
