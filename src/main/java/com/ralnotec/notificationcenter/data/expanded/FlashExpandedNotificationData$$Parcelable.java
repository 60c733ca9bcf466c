/*
 * Parcels a FlashExpandedNotificationData, which carries both an EmojiIcon array and a
 * CallToAction array besides the shared fields. write and read walk the fields in the same order:
 * key, emoji count and records, action count and records, caption, time, type, title, icon,
 * priority, content. One IdentityCollection is passed down to the nested EmojiIcon, CallToAction
 * and NotificationIcon serializers, so repeated objects within a parcel become key references.
 * writeToParcel and the CREATOR each begin a fresh collection.
 */
package com.ralnotec.notificationcenter.data.expanded;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnotec.notificationcenter.data.CallToAction;
import com.ralnotec.notificationcenter.data.CallToAction$$Parcelable;
import com.ralnotec.notificationcenter.data.EmojiIcon;
import com.ralnotec.notificationcenter.data.EmojiIcon$$Parcelable;
import com.ralnotec.notificationcenter.data.NotificationIcon$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FlashExpandedNotificationData$$Parcelable
    implements Parcelable, ParcelWrapper<FlashExpandedNotificationData>
{

  private FlashExpandedNotificationData data;

  public static final Parcelable.Creator<FlashExpandedNotificationData$$Parcelable> CREATOR
      = new Parcelable.Creator<FlashExpandedNotificationData$$Parcelable>()
  {
    @Override
    public FlashExpandedNotificationData$$Parcelable createFromParcel(Parcel parcel) {
      return new FlashExpandedNotificationData$$Parcelable(
          read(parcel, new IdentityCollection()));
    }

    @Override
    public FlashExpandedNotificationData$$Parcelable[] newArray(int size) {
      return new FlashExpandedNotificationData$$Parcelable[size];
    }
  };

  public FlashExpandedNotificationData$$Parcelable(FlashExpandedNotificationData data) {
    this.data = data;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(data, parcel, flags, new IdentityCollection());
  }

  public static void write(FlashExpandedNotificationData data, Parcel parcel, int flags, IdentityCollection identity) {
    int identityKey = identity.getKey(data);
    // An object already written in this pass is emitted as its key alone, and read turns that key
    // back into the same instance.
    if (identityKey != -1) {
      parcel.writeInt(identityKey);
    } else {
      parcel.writeInt(identity.put(data));
      if (data.emojiIcon == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(data.emojiIcon.length);
        for (EmojiIcon icon : data.emojiIcon) {
          EmojiIcon$$Parcelable.write(icon, parcel, flags, identity);
        }
      }
      // Each array is prefixed by its length, or by -1 for null, and the two counts are
      // independent. A null emoji array followed by three actions writes -1, then 3, then the
      // three action records.
      if (data.callToActions == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(data.callToActions.length);
        for (CallToAction action : data.callToActions) {
          CallToAction$$Parcelable.write(action, parcel, flags, identity);
        }
      }
      parcel.writeString(data.caption);
      parcel.writeLong(data.time);
      // Restored by read in this same slot, replacing the 8 the constructor sets.
      parcel.writeInt(data.type);
      parcel.writeString(data.title);
      NotificationIcon$$Parcelable.write(data.notificationIcon, parcel, flags, identity);
      parcel.writeInt(data.priority);
      parcel.writeString(data.content);
    }
  }

  public static FlashExpandedNotificationData read(Parcel parcel, IdentityCollection identity) {
    int key = parcel.readInt();
    if (identity.containsKey(key)) {
      // A reserved key belongs to an object whose read has not finished, so it cannot be returned,
      // and an exception stops deserialization.
      if (identity.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
        return (FlashExpandedNotificationData)identity.get(key);
    } 
    int uuid = identity.reserve();
    FlashExpandedNotificationData data_ = new FlashExpandedNotificationData();
    // Registered under a reserved id first; the stream key is bound only after all fields, both
    // nested arrays included, have been read.
    identity.put(uuid, data_);
    EmojiIcon[] icons;
    int iconCount = parcel.readInt();
    if (iconCount < 0) {
      icons = null;
    } else {
      icons = new EmojiIcon[iconCount];
      for (int i = 0 ; i < iconCount ; i++) {
        icons[i] = EmojiIcon$$Parcelable.read(parcel, identity);
      }
    }
    data_.emojiIcon = icons;
    CallToAction[] actions;
    int actionCount = parcel.readInt();
    // A negative count gives null and zero gives an empty array, mirroring write.
    if (actionCount < 0) {
      actions = null;
    } else {
      actions = new CallToAction[actionCount];
      for (int i = 0 ; i < actionCount ; i++) {
        actions[i] = CallToAction$$Parcelable.read(parcel, identity);
      }
    }
    data_.callToActions = actions;
    data_.caption = parcel.readString();
    data_.time = parcel.readLong();
    data_.type = parcel.readInt();
    data_.title = parcel.readString();
    data_.notificationIcon = NotificationIcon$$Parcelable.read(parcel, identity);
    data_.priority = parcel.readInt();
    data_.content = parcel.readString();
    identity.put(key, data_);
    return data_;
  }

  @Override
  public FlashExpandedNotificationData getParcel() {
    return data;
  }

}
