/*
 * Moves an ImageExpandedNotificationData in and out of an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and pass it to the static write
 * and read. Those methods walk the object field by field and hand the same registry down to
 * NotificationImage$$Parcelable and NotificationIcon$$Parcelable, so an object reached twice is
 * written once and read back as one shared instance. Every object record begins with an int id,
 * and the parcel holds no field names, so write and read must keep the same field order.
 */
package com.ralnotec.notificationcenter.data.expanded;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnotec.notificationcenter.data.NotificationIcon$$Parcelable;
import com.ralnotec.notificationcenter.data.NotificationImage$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ImageExpandedNotificationData$$Parcelable implements Parcelable, ParcelWrapper<ImageExpandedNotificationData> {
    /**
     * The wrapped instance. The constructor sets it once; writeToParcel serializes it and
     * getParcel returns it as the same reference, not a copy.
     */
    private ImageExpandedNotificationData imageExpandedNotificationData$$0;
    public static final Parcelable.Creator<ImageExpandedNotificationData$$Parcelable> CREATOR = new Parcelable.Creator<ImageExpandedNotificationData$$Parcelable>() {
        @Override
        public ImageExpandedNotificationData$$Parcelable createFromParcel(Parcel parcel) {
            // Each unpack uses its own registry, so ids from one parcel never resolve against
            // objects from another.
            return new ImageExpandedNotificationData$$Parcelable(ImageExpandedNotificationData$$Parcelable.read(parcel,
                    new IdentityCollection()));
        }

        @Override
        public ImageExpandedNotificationData$$Parcelable[] newArray(int size) {
            return new ImageExpandedNotificationData$$Parcelable[size];
        }
    };

    public ImageExpandedNotificationData$$Parcelable(ImageExpandedNotificationData imageExpandedNotificationData) {
        this.imageExpandedNotificationData$$0 = imageExpandedNotificationData;
    }

    public static ImageExpandedNotificationData read(Parcel parcel, IdentityCollection registry) {
        // The leading int is the id that write emitted. An id already in the registry means this
        // object was rebuilt earlier in the same read.
        int identity = parcel.readInt();
        if (registry.containsKey(identity)) {
            if (registry.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Returns the earlier instance, so two references to one object on the writing side
            // come back as one object, not two copies.
            return (ImageExpandedNotificationData) registry.get(identity);
        }
        // Reserve a slot so that nested references to this instance are detected while reading.
        int custId = registry.reserve();
        // Built with the no-argument constructor and then filled by direct field assignment. The
        // type value read below therefore replaces whatever the constructor stored.
        ImageExpandedNotificationData imageExpandedNotificationData = new ImageExpandedNotificationData();
        registry.put(custId, imageExpandedNotificationData);
        // The nested image comes first and shares this registry, so references repeated anywhere
        // in the tree resolve to the same instances.
        imageExpandedNotificationData.notificationImage = NotificationImage$$Parcelable.read(parcel, registry);
        imageExpandedNotificationData.caption = parcel.readString();
        imageExpandedNotificationData.time = parcel.readLong();
        imageExpandedNotificationData.type = parcel.readInt();
        imageExpandedNotificationData.title = parcel.readString();
        imageExpandedNotificationData.notificationIcon = NotificationIcon$$Parcelable.read(parcel, registry);
        imageExpandedNotificationData.priority = parcel.readInt();
        imageExpandedNotificationData.content = parcel.readString();
        // Also files the finished object under the id taken from the parcel, which is the key the
        // lookup at the top matches for later references.
        registry.put(identity, imageExpandedNotificationData);
        return imageExpandedNotificationData;
    }

    /**
     * The first int written is either an id the registry already issued, when the object appeared
     * earlier in this pass, or a fresh id from put followed by every field. The field order here
     * must match read exactly, so a new field has to be added at the same position in both.
     */
    public static void write(ImageExpandedNotificationData singleShotTargetData, Parcel parcel, int parcelableFlags, IdentityCollection registry) {
        int identity = registry.getKey(singleShotTargetData);
        // -1 is the registry's answer for an object not yet written in this pass.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the object and returns its new id, so any later reference to it in the
            // same pass takes the short branch above.
            parcel.writeInt(registry.put(singleShotTargetData));
            NotificationImage$$Parcelable.write(singleShotTargetData.notificationImage, parcel, parcelableFlags, registry);
            parcel.writeString(singleShotTargetData.caption);
            parcel.writeLong(singleShotTargetData.time);
            parcel.writeInt(singleShotTargetData.type);
            parcel.writeString(singleShotTargetData.title);
            NotificationIcon$$Parcelable.write(singleShotTargetData.notificationIcon, parcel, parcelableFlags, registry);
            parcel.writeInt(singleShotTargetData.priority);
            parcel.writeString(singleShotTargetData.content);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int parcelableFlags) {
        // A new registry per call keeps ids local to this one parcel.
        write(this.imageExpandedNotificationData$$0, parcel, parcelableFlags, new IdentityCollection());
    }

    @Override
    public ImageExpandedNotificationData getParcel() {
        return this.imageExpandedNotificationData$$0;
    }

    @Override
    public int describeContents() {
        // Zero flags: the written contents include no file descriptors.
        return 0;
    }
}
