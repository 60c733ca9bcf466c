/*
 * Moves a SubContentExpandedNotificationData through an Android Parcel. The Parcelable entry
 * points, writeToParcel and CREATOR.createFromParcel, each create an IdentityCollection and
 * delegate to the static write and read. Those write or rebuild subContent, then the base fields,
 * with the icon delegated to NotificationIcon$$Parcelable on the same registry. An int id heads
 * each object record, so a repeated reference is written as just its id and comes back as the same
 * instance.
 */
package com.ralnotec.notificationcenter.data.expanded;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnotec.notificationcenter.data.NotificationIcon$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SubContentExpandedNotificationData$$Parcelable implements Parcelable, ParcelWrapper<SubContentExpandedNotificationData> {
    /**
     * Held by reference: getParcel returns it unchanged and writeToParcel serializes it.
     */
    private SubContentExpandedNotificationData subContentExpandedNotificationData$$0;
    public static final Parcelable.Creator<SubContentExpandedNotificationData$$Parcelable> CREATOR = new Parcelable.Creator<SubContentExpandedNotificationData$$Parcelable>() {
        @Override
        public SubContentExpandedNotificationData$$Parcelable createFromParcel(Parcel parcel) {
            // Starts a new registry, so ids are matched only within this one parcel.
            return new SubContentExpandedNotificationData$$Parcelable(SubContentExpandedNotificationData$$Parcelable.read(parcel,
                    new IdentityCollection()));
        }

        @Override
        public SubContentExpandedNotificationData$$Parcelable[] newArray(int size) {
            return new SubContentExpandedNotificationData$$Parcelable[size];
        }
    };

    public SubContentExpandedNotificationData$$Parcelable(SubContentExpandedNotificationData subContentExpandedNotificationData) {
        this.subContentExpandedNotificationData$$0 = subContentExpandedNotificationData;
    }

    public static SubContentExpandedNotificationData read(Parcel parcel, IdentityCollection registry) {
        // The id written first by write. A known id means the object was already rebuilt during
        // this read.
        int identity = parcel.readInt();
        if (registry.containsKey(identity)) {
            if (registry.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Hands back the existing instance, preserving shared references instead of
            // duplicating the object.
            return (SubContentExpandedNotificationData) registry.get(identity);
        }
        // Reserve a slot so that nested references to this instance are detected while reading.
        int custId = registry.reserve();
        // The no-argument constructor runs first, so the type read from the parcel below overrides
        // anything it set.
        SubContentExpandedNotificationData subContentExpandedNotificationData = new SubContentExpandedNotificationData();
        registry.put(custId, subContentExpandedNotificationData);
        // subContent may be null. Parcel.writeString records a null and readString restores it, so
        // null survives the round trip.
        subContentExpandedNotificationData.subContent = parcel.readString();
        subContentExpandedNotificationData.caption = parcel.readString();
        subContentExpandedNotificationData.time = parcel.readLong();
        subContentExpandedNotificationData.type = parcel.readInt();
        subContentExpandedNotificationData.title = parcel.readString();
        // The icon is read through the shared registry, so an icon object also referenced
        // elsewhere in the tree is restored as one instance.
        subContentExpandedNotificationData.notificationIcon = NotificationIcon$$Parcelable.read(parcel, registry);
        subContentExpandedNotificationData.priority = parcel.readInt();
        subContentExpandedNotificationData.content = parcel.readString();
        // Files the finished object under the parcel's id, the key that later references to it
        // will carry.
        registry.put(identity, subContentExpandedNotificationData);
        return subContentExpandedNotificationData;
    }

    /**
     * Either writes only an id the registry already knows or a fresh id followed by all fields.
     * The fields go in the same order read consumes them; moving one in only one method shifts
     * every later read onto the wrong bytes.
     */
    public static void write(SubContentExpandedNotificationData singleShotTargetData, Parcel parcel, int parcelableFlags, IdentityCollection registry) {
        int identity = registry.getKey(singleShotTargetData);
        // getKey yields -1 for an object not yet written in this pass.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put returns the new id and records the object, so a second reference to it in this
            // pass writes only that id.
            parcel.writeInt(registry.put(singleShotTargetData));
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
        // The registry lives only for this call, so ids never carry over between separate parcels.
        write(this.subContentExpandedNotificationData$$0, parcel, parcelableFlags, new IdentityCollection());
    }

    @Override
    public SubContentExpandedNotificationData getParcel() {
        return this.subContentExpandedNotificationData$$0;
    }

    @Override
    public int describeContents() {
        // Zero: nothing in the contents is a file descriptor.
        return 0;
    }
}
