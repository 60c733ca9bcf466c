/*
 * Moves a TextAndCtaExpandedNotificationData through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and call the static write and
 * read. The CallToAction array is written first as a length followed by one record per element,
 * then the base fields follow. Every object record starts with an int id on a registry shared by
 * all nested calls, so an object referenced more than once is written once and read back as one
 * instance. Both methods keep the same sequence, which the parcel depends on because it stores no
 * field names.
 */
package com.ralnotec.notificationcenter.data.expanded;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnotec.notificationcenter.data.CallToAction;
import com.ralnotec.notificationcenter.data.CallToAction$$Parcelable;
import com.ralnotec.notificationcenter.data.NotificationIcon$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TextAndCtaExpandedNotificationData$$Parcelable implements Parcelable, ParcelWrapper<TextAndCtaExpandedNotificationData> {
    /**
     * The wrapped model, stored and returned by reference.
     */
    private TextAndCtaExpandedNotificationData textAndCtaExpandedNotificationData$$0;
    public static final Parcelable.Creator<TextAndCtaExpandedNotificationData$$Parcelable> CREATOR = new Parcelable.Creator<TextAndCtaExpandedNotificationData$$Parcelable>() {
        @Override
        public TextAndCtaExpandedNotificationData$$Parcelable createFromParcel(Parcel parcel) {
            // A new registry per unpack, so ids resolve only within this parcel.
            return new TextAndCtaExpandedNotificationData$$Parcelable(TextAndCtaExpandedNotificationData$$Parcelable.read(parcel,
                    new IdentityCollection()));
        }

        @Override
        public TextAndCtaExpandedNotificationData$$Parcelable[] newArray(int size) {
            return new TextAndCtaExpandedNotificationData$$Parcelable[size];
        }
    };

    public TextAndCtaExpandedNotificationData$$Parcelable(TextAndCtaExpandedNotificationData textAndCtaExpandedNotificationData) {
        this.textAndCtaExpandedNotificationData$$0 = textAndCtaExpandedNotificationData;
    }

    public static TextAndCtaExpandedNotificationData read(Parcel parcel, IdentityCollection registry) {
        // The id that write emitted first. If it is already registered, the object was rebuilt
        // earlier in this read.
        int identity = parcel.readInt();
        if (registry.containsKey(identity)) {
            if (registry.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // The existing instance comes back, so shared references stay shared.
            return (TextAndCtaExpandedNotificationData) registry.get(identity);
        }
        // Reserve a slot so that nested references to this instance are detected while reading.
        int custId = registry.reserve();
        // Built with the no-argument constructor and then filled; the type read later overrides
        // what the constructor set.
        TextAndCtaExpandedNotificationData textAndCtaExpandedNotificationData = new TextAndCtaExpandedNotificationData();
        registry.put(custId, textAndCtaExpandedNotificationData);
        // The length prefix decides the array's shape: -1 restores null, 0 restores an empty array
        // (not null), and 2 allocates two slots and reads two CallToAction records in order.
        int length = parcel.readInt();
        CallToAction[] callToActionArr;
        // A negative length marks a null array.
        if (length < 0) {
            callToActionArr = null;
        } else {
            callToActionArr = new CallToAction[length];
            for (int elmLen = 0; elmLen < length; elmLen++) {
                // Every element uses the same registry, so one CallToAction placed in two slots is
                // written once and comes back as the same object in both.
                callToActionArr[elmLen] = CallToAction$$Parcelable.read(parcel, registry);
            }
        }
        textAndCtaExpandedNotificationData.callToActions = callToActionArr;
        textAndCtaExpandedNotificationData.caption = parcel.readString();
        textAndCtaExpandedNotificationData.time = parcel.readLong();
        textAndCtaExpandedNotificationData.type = parcel.readInt();
        textAndCtaExpandedNotificationData.title = parcel.readString();
        textAndCtaExpandedNotificationData.notificationIcon = NotificationIcon$$Parcelable.read(parcel, registry);
        textAndCtaExpandedNotificationData.priority = parcel.readInt();
        textAndCtaExpandedNotificationData.content = parcel.readString();
        // Files the finished object under the parcel's id so later references to it resolve here.
        registry.put(identity, textAndCtaExpandedNotificationData);
        return textAndCtaExpandedNotificationData;
    }

    /**
     * A known object is written as its id only. Otherwise a fresh id is followed by the array and
     * then the base fields, in exactly the order read expects.
     */
    public static void write(TextAndCtaExpandedNotificationData singleShotTargetData, Parcel parcel, int parcelableFlags, IdentityCollection registry) {
        int identity = registry.getKey(singleShotTargetData);
        // getKey gives -1 for an object not yet written in this pass.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the object and returns the id written here.
            parcel.writeInt(registry.put(singleShotTargetData));
            CallToAction[] callToActions = singleShotTargetData.callToActions;
            if (callToActions != null) {
                // The length goes first so read can allocate the array before reading elements;
                // for example, three actions write 3 and then three records.
                parcel.writeInt(callToActions.length);
                for (CallToAction callToAction : callToActions) {
                    CallToAction$$Parcelable.write(callToAction, parcel, parcelableFlags, registry);
                }
            } else {
                // The null marker that read's negative-length test turns back into null.
                parcel.writeInt(-1);
            }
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
        // A registry local to this call, so reference tracking spans only this parcel.
        write(this.textAndCtaExpandedNotificationData$$0, parcel, parcelableFlags, new IdentityCollection());
    }

    @Override
    public TextAndCtaExpandedNotificationData getParcel() {
        return this.textAndCtaExpandedNotificationData$$0;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written.
        return 0;
    }
}
