/*
 * Converts a NotificationImage to and from an Android Parcel under the Parceler wrapper contract.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and pass it to the static write
 * and read methods. After a leading identity int, write emits the URL, the Bitmap and the drawable
 * id, and read must take them in that same order or every later value shifts.
 */
package com.ralnotec.notificationcenter.data;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationImage$$Parcelable
        implements Parcelable, ParcelWrapper<NotificationImage> {
    private NotificationImage notificationImage;

    public static final Parcelable.Creator<NotificationImage$$Parcelable> CREATOR = new Creator<NotificationImage$$Parcelable>() {
        public NotificationImage$$Parcelable createFromParcel(Parcel parcel) {
            return new NotificationImage$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public NotificationImage$$Parcelable[] newArray(int size) {
            return new NotificationImage$$Parcelable[size];
        }
    };

    public NotificationImage$$Parcelable(NotificationImage notificationImage) {
        this.notificationImage = notificationImage;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(notificationImage, parcel, flags, new IdentityCollection());
    }

    public static void write(NotificationImage image, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an image not yet written with this map; any other value means it was
        // already written, so only its identity goes out and the reader maps it back to the same
        // object.
        int identity = identityMap.getKey(image);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(image));
            parcel.writeString(image.imageUrl);
            parcel.writeParcelable(image.bitmap, flags);
            parcel.writeInt(image.drawableId);
        }
    }

    public static NotificationImage read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (NotificationImage) identityMap.get(identity);
        }
        // The new object is stored under a reserved slot before its fields are read, so it is
        // already registered while the reads run.
        int reservation = identityMap.reserve();
        NotificationImage image = new NotificationImage();
        identityMap.put(reservation, image);
        image.imageUrl = parcel.readString();
        // The Bitmap is loaded with this class's class loader; the writeParcelable and
        // readParcelable pair also carries a null bitmap through as null.
        image.bitmap = ((Bitmap) parcel.readParcelable(NotificationImage$$Parcelable.class.getClassLoader()));
        image.drawableId = parcel.readInt();
        // Records the finished image under the identity read from the parcel, so a later
        // back-reference resolves to it.
        identityMap.put(identity, image);
        return image;
    }

    public int describeContents() {
        return 0;
    }

    public NotificationImage getParcel() {
        return notificationImage;
    }
}
