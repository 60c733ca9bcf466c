/*
 * Moves a NotificationIcon through an Android Parcel with Parceler. write sends an identity int
 * and then drawableIcon, iconUrl and overflowIcon. read restores them in that order onto an
 * instance made by the package-private no-arg constructor. An instance already seen within the
 * current IdentityCollection is sent and restored by key alone.
 */
package com.ralnotec.notificationcenter.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationIcon$$Parcelable
    implements Parcelable, ParcelWrapper<NotificationIcon>
{

    public static final Parcelable.Creator<NotificationIcon$$Parcelable> CREATOR = new Parcelable.Creator<NotificationIcon$$Parcelable>() {

        public NotificationIcon$$Parcelable createFromParcel(Parcel parcel)
        {
            return new NotificationIcon$$Parcelable(com.ralnotec.notificationcenter.data.NotificationIcon$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public NotificationIcon$$Parcelable[] newArray(int i)
        {
            return new NotificationIcon$$Parcelable[i];
        }
    }
;
    private NotificationIcon notificationIcon$$0;

    public NotificationIcon$$Parcelable(NotificationIcon notificationicon)
    {
        notificationIcon$$0 = notificationicon;
    }

    /**
     * A reserved identity means the icon is still being built, so meeting it again throws instead
     * of recursing; a completed one is returned as the shared instance.
     */
    public static NotificationIcon read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity))
        {
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (NotificationIcon)identityMap.get(identity);
            }
        }
        int reservation = identityMap.reserve();
        NotificationIcon notificationicon = new NotificationIcon();
        identityMap.put(reservation, notificationicon);
        // Values are assigned directly, so constructor defaults such as overflowIcon starting at
        // NO_OVERFLOW are replaced by what was written.
        notificationicon.drawableIcon = parcel.readInt();
        notificationicon.iconUrl = parcel.readString();
        notificationicon.overflowIcon = parcel.readInt();
        identityMap.put(identity, notificationicon);
        return notificationicon;
    }

    public static void write(NotificationIcon notificationicon, Parcel parcel, int i, IdentityCollection identityMap)
    {
        // getKey gives -1 for an unseen icon; only then are the fields written, after the new key
        // from put.
        int key = identityMap.getKey(notificationicon);
        if (key != -1)
        {
            parcel.writeInt(key);
            return;
        } else
        {
            parcel.writeInt(identityMap.put(notificationicon));
            parcel.writeInt(notificationicon.drawableIcon);
            parcel.writeString(notificationicon.iconUrl);
            parcel.writeInt(notificationicon.overflowIcon);
            return;
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public NotificationIcon getParcel()
    {
        return notificationIcon$$0;
    }

    /**
     * Writes with a fresh IdentityCollection, matching the fresh one CREATOR reads with.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        write(notificationIcon$$0, parcel, i, new IdentityCollection());
    }
}
