/*
 * Moves a SubContentImageExpandedNotificationData through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel each open a fresh IdentityCollection and delegate to the static write
 * and read. Those handle the nested image through NotificationImage$$Parcelable, then subContent,
 * then the base fields, with the icon going through NotificationIcon$$Parcelable on the same
 * registry. A leading int id on each object lets a repeated reference travel as that id alone and
 * return as the shared instance. The write and read sequences mirror each other and must stay
 * aligned.
 */
package com.ralnotec.notificationcenter.data.expanded;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnotec.notificationcenter.data.NotificationIcon$$Parcelable;
import com.ralnotec.notificationcenter.data.NotificationImage$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SubContentImageExpandedNotificationData$$Parcelable implements Parcelable, ParcelWrapper<SubContentImageExpandedNotificationData> {
    /**
     * The wrapped model, stored by reference. getParcel returns it and writeToParcel serializes
     * it.
     */
    private SubContentImageExpandedNotificationData subContentImageExpandedNotificationData$$0;
    public static final Parcelable.Creator<SubContentImageExpandedNotificationData$$Parcelable> CREATOR = new Parcelable.Creator<SubContentImageExpandedNotificationData$$Parcelable>() {
        @Override
        public SubContentImageExpandedNotificationData$$Parcelable createFromParcel(Parcel parcel) {
            // A registry scoped to this unpack alone, so ids are resolved only against objects in
            // this parcel.
            return new SubContentImageExpandedNotificationData$$Parcelable(SubContentImageExpandedNotificationData$$Parcelable.read(parcel,
                    new IdentityCollection()));
        }

        @Override
        public SubContentImageExpandedNotificationData$$Parcelable[] newArray(int size) {
            return new SubContentImageExpandedNotificationData$$Parcelable[size];
        }
    };

    public SubContentImageExpandedNotificationData$$Parcelable(SubContentImageExpandedNotificationData imageExpandedNotificationData) {
        // Keeps the caller's instance itself; no copy is made.
        this.subContentImageExpandedNotificationData$$0 = imageExpandedNotificationData;
    }

    public static SubContentImageExpandedNotificationData read(Parcel parcel, IdentityCollection registry) {
        // The id that write placed first. If it is already registered, this object was rebuilt
        // earlier in the same read.
        int identity = parcel.readInt();
        if (registry.containsKey(identity)) {
            if (registry.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Returning the registered instance keeps one object for every reference to it.
            return (SubContentImageExpandedNotificationData) registry.get(identity);
        }
        // Reserve a slot so that nested references to this instance are detected while reading.
        int custId = registry.reserve();
        // Constructed empty and then filled field by field; the type read below replaces any value
        // the constructor put there.
        SubContentImageExpandedNotificationData imageExpandedNotificationData = new SubContentImageExpandedNotificationData();
        registry.put(custId, imageExpandedNotificationData);
        // The image record comes first, matching write, and uses this registry so shared images
        // resolve to a single instance.
        imageExpandedNotificationData.notificationImage = NotificationImage$$Parcelable.read(parcel, registry);
        // A null subContent round-trips as null through writeString and readString.
        imageExpandedNotificationData.subContent = parcel.readString();
        imageExpandedNotificationData.caption = parcel.readString();
        imageExpandedNotificationData.time = parcel.readLong();
        imageExpandedNotificationData.type = parcel.readInt();
        imageExpandedNotificationData.title = parcel.readString();
        imageExpandedNotificationData.notificationIcon = NotificationIcon$$Parcelable.read(parcel, registry);
        imageExpandedNotificationData.priority = parcel.readInt();
        imageExpandedNotificationData.content = parcel.readString();
        // Registers the completed object under the parcel's id, which later references in the
        // stream carry.
        registry.put(identity, imageExpandedNotificationData);
        return imageExpandedNotificationData;
    }

    /**
     * An already-known object is written as its id only. A new one gets a fresh id, then the
     * image, subContent and the base fields, in exactly the order read consumes them.
     */
    public static void write(SubContentImageExpandedNotificationData singleShotTargetData, Parcel parcel, int parcelableFlags, IdentityCollection registry) {
        int identity = registry.getKey(singleShotTargetData);
        // -1 from getKey means this object has not been written in this pass.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put both records the object and returns the id written here, so any later reference
            // in this pass becomes just that id.
            parcel.writeInt(registry.put(singleShotTargetData));
            NotificationImage$$Parcelable.write(singleShotTargetData.notificationImage, parcel, parcelableFlags, registry);
            parcel.writeString(singleShotTargetData.subContent);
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
        // One registry per call, so shared-reference tracking covers a single parcel only.
        write(this.subContentImageExpandedNotificationData$$0, parcel, parcelableFlags, new IdentityCollection());
    }

    @Override
    public SubContentImageExpandedNotificationData getParcel() {
        return this.subContentImageExpandedNotificationData$$0;
    }

    @Override
    public int describeContents() {
        // Zero: the contents carry no file descriptors.
        return 0;
    }
}
