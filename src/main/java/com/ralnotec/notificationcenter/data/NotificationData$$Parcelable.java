/*
 * Writes a NotificationData into an Android Parcel through Parceler, including its nested
 * collapsed, expanded, notification-center and IntentAction parts. write emits an identity int and
 * then the plain values and nested objects. read consumes them in the same sequence and hands each
 * nested object to its own wrapper with the same IdentityCollection, so an instance shared between
 * parts of one notification is rebuilt once. The Bundle travels through the Parcel's own bundle
 * support, and each top-level parcel operation starts a fresh collection.
 */
package com.ralnotec.notificationcenter.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnotec.notificationcenter.IntentAction$$Parcelable;
import com.ralnotec.notificationcenter.data.collapse.CollapseNotificationData$$Parcelable;
import com.ralnotec.notificationcenter.data.expanded.ExpandedNotificationData$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationData$$Parcelable
    implements Parcelable, ParcelWrapper<NotificationData>
{

    /**
     * Android calls this to rebuild the wrapper; it reads with a new IdentityCollection that
     * mirrors the fresh one writeToParcel uses.
     */
    public static final Parcelable.Creator<NotificationData$$Parcelable> CREATOR = new Parcelable.Creator<NotificationData$$Parcelable>() {

        public NotificationData$$Parcelable createFromParcel(Parcel parcel)
        {
            return new NotificationData$$Parcelable(com.ralnotec.notificationcenter.data.NotificationData$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public NotificationData$$Parcelable[] newArray(int i)
        {
            return new NotificationData$$Parcelable[i];
        }
    }
;
    private NotificationData notificationData$$0;

    public NotificationData$$Parcelable(NotificationData notificationdata)
    {
        notificationData$$0 = notificationdata;
    }

    /**
     * Returns the earlier instance for a known identity and throws for a reserved one, which
     * signals a loop. Otherwise an empty NotificationData takes the reserved slot before any
     * nested read starts.
     */
    public static NotificationData read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity))
        {
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (NotificationData)identityMap.get(identity);
            }
        }
        int reservation = identityMap.reserve();
        NotificationData notificationdata = new NotificationData();
        identityMap.put(reservation, notificationdata);
        // Each nested read takes its own identity int and fields from the current parcel position,
        // so nested objects and plain values must interleave exactly as write laid them out.
        notificationdata.collapseNotificationData = com.ralnotec.notificationcenter.data.collapse.CollapseNotificationData$$Parcelable.read(parcel, identityMap);
        notificationdata.analyticExtra = parcel.readInt();
        notificationdata.campaignId = parcel.readString();
        // The class loader of this wrapper is used to unmarshal the values stored in the Bundle.
        notificationdata.segmentBundle = parcel.readBundle(NotificationData$$Parcelable.class.getClassLoader());
        notificationdata.notificationCenterData = com.ralnotec.notificationcenter.data.NotificationCenterData$$Parcelable.read(parcel, identityMap);
        boolean defaultSound;
        // Booleans are stored as ints, and only 1 reads as true.
        if (parcel.readInt() == 1)
        {
            defaultSound = true;
        } else
        {
            defaultSound = false;
        }
        notificationdata.isDefaultSound = defaultSound;
        notificationdata.channelPriority = parcel.readInt();
        notificationdata.notificationType = parcel.readString();
        boolean sticky;
        if (parcel.readInt() == 1)
        {
            sticky = true;
        } else
        {
            sticky = false;
        }
        notificationdata.isSticky = sticky;
        notificationdata.intent = com.ralnotec.notificationcenter.IntentAction$$Parcelable.read(parcel, identityMap);
        notificationdata.stickyType = parcel.readInt();
        notificationdata.actionType = parcel.readInt();
        notificationdata.expandedNotificationData = com.ralnotec.notificationcenter.data.expanded.ExpandedNotificationData$$Parcelable.read(parcel, identityMap);
        notificationdata.expiryTime = parcel.readLong();
        notificationdata.notificationId = parcel.readInt();
        notificationdata.channelName = parcel.readString();
        notificationdata.time = parcel.readLong();
        boolean silent;
        if (parcel.readInt() == 1)
        {
            silent = true;
        } else
        {
            silent = false;
        }
        notificationdata.isSilent = silent;
        notificationdata.uniqueId = parcel.readString();
        notificationdata.channelId = parcel.readString();
        // The completed object is filed under the identity read at the start.
        identityMap.put(identity, notificationdata);
        return notificationdata;
    }

    public static void write(NotificationData notificationdata, Parcel parcel, int i, IdentityCollection identityMap)
    {
        // A notification already written in this parcel goes out as its key alone.
        int key = identityMap.getKey(notificationdata);
        if (key != -1)
        {
            parcel.writeInt(key);
            return;
        } else
        {
            // The order of everything below is the wire format and must match read line for line:
            // collapsed data, analyticExtra, campaignId, bundle, center data, default sound,
            // priority, type, sticky, intent, stickyType, actionType, expanded data, expiry, id,
            // channel name, time, silent, uniqueId, channelId.
            parcel.writeInt(identityMap.put(notificationdata));
            com.ralnotec.notificationcenter.data.collapse.CollapseNotificationData$$Parcelable.write(notificationdata.collapseNotificationData, parcel, i, identityMap);
            parcel.writeInt(notificationdata.analyticExtra);
            parcel.writeString(notificationdata.campaignId);
            parcel.writeBundle(notificationdata.segmentBundle);
            com.ralnotec.notificationcenter.data.NotificationCenterData$$Parcelable.write(notificationdata.notificationCenterData, parcel, i, identityMap);
            // defaultSound and sticky are declared together but written at separate points, with
            // channelPriority and notificationType going out between them.
            int defaultSound;
            int sticky;
            if (notificationdata.isDefaultSound)
            {
                defaultSound = 1;
            } else
            {
                defaultSound = 0;
            }
            parcel.writeInt(defaultSound);
            parcel.writeInt(notificationdata.channelPriority);
            parcel.writeString(notificationdata.notificationType);
            if (notificationdata.isSticky)
            {
                sticky = 1;
            } else
            {
                sticky = 0;
            }
            parcel.writeInt(sticky);
            // The same identityMap is passed, so an IntentAction already written by a nested part
            // of this notification goes out as its key.
            com.ralnotec.notificationcenter.IntentAction$$Parcelable.write(notificationdata.intent, parcel, i, identityMap);
            parcel.writeInt(notificationdata.stickyType);
            parcel.writeInt(notificationdata.actionType);
            com.ralnotec.notificationcenter.data.expanded.ExpandedNotificationData$$Parcelable.write(notificationdata.expandedNotificationData, parcel, i, identityMap);
            parcel.writeLong(notificationdata.expiryTime);
            parcel.writeInt(notificationdata.notificationId);
            parcel.writeString(notificationdata.channelName);
            parcel.writeLong(notificationdata.time);
            int silent;
            if (notificationdata.isSilent)
            {
                silent = 1;
            } else
            {
                silent = 0;
            }
            // isSilent becomes 1 or 0, and read maps anything but 1 back to false.
            parcel.writeInt(silent);
            parcel.writeString(notificationdata.uniqueId);
            parcel.writeString(notificationdata.channelId);
            return;
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public NotificationData getParcel()
    {
        return notificationData$$0;
    }

    /**
     * A new IdentityCollection per call means keys never carry over between separate parcels.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        write(notificationData$$0, parcel, i, new IdentityCollection());
    }
}
