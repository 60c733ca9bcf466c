/*
 * Carries a NotificationCenterData through an Android Parcel using Parceler. write sends an
 * identity int, then title, subTitle, caption, expiryTime, deeplink, campaignId, imageUrl and
 * couponCode. read feeds the same values straight into the eight-argument constructor. The
 * IdentityCollection passed in is shared with any enclosing write or read, so the same instance
 * met twice in one parcel is sent as a key.
 */
package com.ralnotec.notificationcenter.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationCenterData$$Parcelable
    implements Parcelable, ParcelWrapper<NotificationCenterData>
{

    public static final Parcelable.Creator<NotificationCenterData$$Parcelable> CREATOR = new Parcelable.Creator<NotificationCenterData$$Parcelable>() {

        public NotificationCenterData$$Parcelable createFromParcel(Parcel parcel)
        {
            return new NotificationCenterData$$Parcelable(com.ralnotec.notificationcenter.data.NotificationCenterData$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public NotificationCenterData$$Parcelable[] newArray(int i)
        {
            return new NotificationCenterData$$Parcelable[i];
        }
    }
;
    private NotificationCenterData notificationCenterData$$0;

    public NotificationCenterData$$Parcelable(NotificationCenterData notificationcenterdata)
    {
        notificationCenterData$$0 = notificationcenterdata;
    }

    /**
     * A key seen before returns that instance; a key that is still reserved throws, as that can
     * only mean a loop.
     */
    public static NotificationCenterData read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity))
        {
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (NotificationCenterData)identityMap.get(identity);
            }
        }
        int reservation = identityMap.reserve();
        // Java evaluates arguments left to right, so the reads run in the constructor's parameter
        // order. That order must stay identical to the write order below, with the single long in
        // fourth place.
        NotificationCenterData notificationcenterdata = new NotificationCenterData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        // With no no-arg constructor, the object can be registered only after every value is read;
        // during the reads its slot stays merely reserved.
        identityMap.put(reservation, notificationcenterdata);
        identityMap.put(identity, notificationcenterdata);
        return notificationcenterdata;
    }

    public static void write(NotificationCenterData notificationcenterdata, Parcel parcel, int i, IdentityCollection identityMap)
    {
        int key = identityMap.getKey(notificationcenterdata);
        if (key != -1)
        {
            parcel.writeInt(key);
            return;
        } else
        {
            // Registers the instance and writes its new key before the fields; an instance already
            // known gets only its key.
            parcel.writeInt(identityMap.put(notificationcenterdata));
            parcel.writeString(notificationcenterdata.title);
            parcel.writeString(notificationcenterdata.subTitle);
            parcel.writeString(notificationcenterdata.caption);
            parcel.writeLong(notificationcenterdata.expiryTime);
            parcel.writeString(notificationcenterdata.deeplink);
            parcel.writeString(notificationcenterdata.campaignId);
            parcel.writeString(notificationcenterdata.imageUrl);
            parcel.writeString(notificationcenterdata.couponCode);
            return;
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public NotificationCenterData getParcel()
    {
        return notificationCenterData$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(notificationCenterData$$0, parcel, i, new IdentityCollection());
    }
}
