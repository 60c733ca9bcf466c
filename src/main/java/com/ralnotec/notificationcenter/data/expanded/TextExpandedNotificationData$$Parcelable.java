/*
 * Moves a TextExpandedNotificationData through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel each create an IdentityCollection and call the static write and read.
 * The model has no fields of its own, so only the base fields travel, with the icon handled by
 * NotificationIcon$$Parcelable on the same registry. A leading int id per object lets repeated
 * references come back as one instance.
 */
package com.ralnotec.notificationcenter.data.expanded;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnotec.notificationcenter.data.NotificationIcon$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TextExpandedNotificationData$$Parcelable implements Parcelable, ParcelWrapper<TextExpandedNotificationData> {
    /**
     * The wrapped model, returned by getParcel as the same reference.
     */
    private TextExpandedNotificationData textExpandedNotificationData$$0;
    public static final Parcelable.Creator<TextExpandedNotificationData$$Parcelable> CREATOR = new Parcelable.Creator<TextExpandedNotificationData$$Parcelable>() {
        @Override
        public TextExpandedNotificationData$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh registry per unpack keeps ids confined to this parcel.
            return new TextExpandedNotificationData$$Parcelable(TextExpandedNotificationData$$Parcelable.read(parcel,
                    new IdentityCollection()));
        }

        @Override
        public TextExpandedNotificationData$$Parcelable[] newArray(int size) {
            return new TextExpandedNotificationData$$Parcelable[size];
        }
    };

    public TextExpandedNotificationData$$Parcelable(TextExpandedNotificationData textExpandedNotificationData) {
        this.textExpandedNotificationData$$0 = textExpandedNotificationData;
    }

    public static TextExpandedNotificationData read(Parcel parcel, IdentityCollection registry) {
        // The id written first by write. A registered id means the object already exists in this
        // read.
        int identity = parcel.readInt();
        if (registry.containsKey(identity)) {
            if (registry.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Reusing the registered instance keeps a shared reference shared.
            return (TextExpandedNotificationData) registry.get(identity);
        }
        // Reserve a slot so that nested references to this instance are detected while reading.
        int custId = registry.reserve();
        // The constructor runs first, so the type read below replaces its value.
        TextExpandedNotificationData textExpandedNotificationData = new TextExpandedNotificationData();
        registry.put(custId, textExpandedNotificationData);
        textExpandedNotificationData.caption = parcel.readString();
        textExpandedNotificationData.time = parcel.readLong();
        textExpandedNotificationData.type = parcel.readInt();
        textExpandedNotificationData.title = parcel.readString();
        // The icon shares this registry, so an icon referenced more than once in the tree is
        // restored as one object.
        textExpandedNotificationData.notificationIcon = NotificationIcon$$Parcelable.read(parcel, registry);
        textExpandedNotificationData.priority = parcel.readInt();
        textExpandedNotificationData.content = parcel.readString();
        // Registers the result under the parcel's id for any later reference.
        registry.put(identity, textExpandedNotificationData);
        return textExpandedNotificationData;
    }

    /**
     * A known object becomes just its id. A new one gets a fresh id and the base fields in the
     * same order read takes them; reordering only one side breaks every later value.
     */
    public static void write(TextExpandedNotificationData singleShotTargetData, Parcel parcel, int parcelableFlags, IdentityCollection registry) {
        int identity = registry.getKey(singleShotTargetData);
        // -1 from getKey means the object has not yet been written in this pass.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The id returned by put is the one later references in this pass will repeat.
            parcel.writeInt(registry.put(singleShotTargetData));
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
        // The registry exists only for this call.
        write(this.textExpandedNotificationData$$0, parcel, parcelableFlags, new IdentityCollection());
    }

    @Override
    public TextExpandedNotificationData getParcel() {
        return this.textExpandedNotificationData$$0;
    }

    @Override
    public int describeContents() {
        // Zero: nothing written is a file descriptor.
        return 0;
    }
}
