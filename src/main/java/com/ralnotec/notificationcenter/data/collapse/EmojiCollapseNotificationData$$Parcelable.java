/*
 * Parcels an EmojiCollapseNotificationData, writing its EmojiIcon array element by element and its
 * NotificationIcon through their own wrappers, all sharing one identity map. The stream holds the
 * identity, the array length and elements, then the sound flag, small icon, time, type, icon,
 * title and content, and read follows the same order. The type read from the parcel is assigned
 * over the value the no-argument constructor set.
 */
package com.ralnotec.notificationcenter.data.collapse;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnotec.notificationcenter.data.EmojiIcon;
import com.ralnotec.notificationcenter.data.EmojiIcon$$Parcelable;
import com.ralnotec.notificationcenter.data.NotificationIcon$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EmojiCollapseNotificationData$$Parcelable
        implements Parcelable, ParcelWrapper<EmojiCollapseNotificationData> {
    private EmojiCollapseNotificationData emojiCollapseNotificationData;

    public static final Parcelable.Creator<EmojiCollapseNotificationData$$Parcelable> CREATOR = new Creator<EmojiCollapseNotificationData$$Parcelable>() {
        public EmojiCollapseNotificationData$$Parcelable createFromParcel(Parcel parcel) {
            return new EmojiCollapseNotificationData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public EmojiCollapseNotificationData$$Parcelable[] newArray(int size) {
            return new EmojiCollapseNotificationData$$Parcelable[size];
        }
    };

    public EmojiCollapseNotificationData$$Parcelable(EmojiCollapseNotificationData emojiCollapseNotificationData) {
        this.emojiCollapseNotificationData = emojiCollapseNotificationData;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(emojiCollapseNotificationData, parcel, flags, new IdentityCollection());
    }

    public static void write(EmojiCollapseNotificationData data, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 when this object has not been written with this map; otherwise only
        // its identity is written.
        int identity = identityMap.getKey(data);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(data));
            // A null array becomes length -1 with no elements and an empty array becomes 0 with no
            // elements, so the reader can tell the two apart.
            if (data.emojiIcon == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(data.emojiIcon.length);
                for (EmojiIcon icon : data.emojiIcon) {
                    // Every element shares identityMap, so an icon object that appears twice in
                    // the array is written in full only the first time.
                    EmojiIcon$$Parcelable.write(icon, parcel, flags, identityMap);
                }
            }
            parcel.writeInt((data.isDefaultSound ? 1 : 0));
            parcel.writeInt(data.smallIcon);
            parcel.writeLong(data.time);
            parcel.writeInt(data.type);
            NotificationIcon$$Parcelable.write(data.notificationIcon, parcel, flags, identityMap);
            parcel.writeString(data.title);
            parcel.writeString(data.content);
        }
    }

    public static EmojiCollapseNotificationData read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (EmojiCollapseNotificationData) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        // Built with the no-argument constructor; every field, type included, is then filled from
        // the parcel.
        EmojiCollapseNotificationData data = new EmojiCollapseNotificationData();
        identityMap.put(reservation, data);
        EmojiIcon[] icons;
        // A negative length marks a null array
        int length = parcel.readInt();
        // For example, -1 gives a null array, 0 an empty array, and 2 reads two icons in the order
        // they were written.
        if (length < 0) {
            icons = null;
        } else {
            icons = new EmojiIcon[length];
            for (int index = 0; index < length; index++) {
                icons[index] = EmojiIcon$$Parcelable.read(parcel, identityMap);
            }
        }
        data.emojiIcon = icons;
        // Only 1 reads as true, matching the 1 or 0 written for the flag.
        data.isDefaultSound = (parcel.readInt() == 1);
        data.smallIcon = parcel.readInt();
        data.time = parcel.readLong();
        data.type = parcel.readInt();
        data.notificationIcon = NotificationIcon$$Parcelable.read(parcel, identityMap);
        data.title = parcel.readString();
        data.content = parcel.readString();
        // Maps the parcel identity to the finished object for later back-references in this
        // parcel.
        identityMap.put(identity, data);
        return data;
    }

    public int describeContents() {
        return 0;
    }

    public EmojiCollapseNotificationData getParcel() {
        return emojiCollapseNotificationData;
    }
}
