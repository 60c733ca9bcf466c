/*
 * Converts an EmojiExpandedNotificationData to and from an Android Parcel using Parceler's
 * identity-key scheme. writeToParcel and the CREATOR each start a fresh IdentityCollection and
 * hand off to the static write and read. The nested EmojiIcon and NotificationIcon serializers
 * share that collection, so an object met twice in one parcel is written once and later referred
 * to by its key. read consumes values by position, so write's order must match it exactly: key,
 * emoji count and records, caption, time, type, title, icon, priority, content.
 */
package com.ralnotec.notificationcenter.data.expanded;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnotec.notificationcenter.data.EmojiIcon;
import com.ralnotec.notificationcenter.data.EmojiIcon$$Parcelable;
import com.ralnotec.notificationcenter.data.NotificationIcon$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EmojiExpandedNotificationData$$Parcelable
    implements Parcelable, ParcelWrapper<EmojiExpandedNotificationData>
{

  /**
   * The wrapped object, serialized by writeToParcel and returned unchanged by getParcel.
   */
  private EmojiExpandedNotificationData data;

  public static final Parcelable.Creator<EmojiExpandedNotificationData$$Parcelable> CREATOR
      = new Parcelable.Creator<EmojiExpandedNotificationData$$Parcelable>()
  {
    @Override
    public EmojiExpandedNotificationData$$Parcelable createFromParcel(Parcel parcel) {
      return new EmojiExpandedNotificationData$$Parcelable(
          read(parcel, new IdentityCollection()));
    }

    @Override
    public EmojiExpandedNotificationData$$Parcelable[] newArray(int size) {
      return new EmojiExpandedNotificationData$$Parcelable[size];
    }
  };

  public EmojiExpandedNotificationData$$Parcelable(EmojiExpandedNotificationData data) {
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

  public static void write(EmojiExpandedNotificationData data, Parcel parcel, int flags, IdentityCollection identity) {
    // getKey gives -1 for an object not yet written in this pass; otherwise only the existing key
    // is written, and read resolves it to the instance it already built.
    int identityKey = identity.getKey(data);
    if (identityKey != -1) {
      parcel.writeInt(identityKey);
    } else {
      parcel.writeInt(identity.put(data));
      if (data.emojiIcon == null) {
        // -1 marks a null array so read can tell it from an empty one, which is written as 0
        // followed by no elements.
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(data.emojiIcon.length);
        for (EmojiIcon icon : data.emojiIcon) {
          EmojiIcon$$Parcelable.write(icon, parcel, flags, identity);
        }
      }
      parcel.writeString(data.caption);
      parcel.writeLong(data.time);
      // Written after time, and read restores it in this same slot, overwriting the 6 set by the
      // constructor.
      parcel.writeInt(data.type);
      parcel.writeString(data.title);
      NotificationIcon$$Parcelable.write(data.notificationIcon, parcel, flags, identity);
      parcel.writeInt(data.priority);
      parcel.writeString(data.content);
    }
  }

  public static EmojiExpandedNotificationData read(Parcel parcel, IdentityCollection identity) {
    int key = parcel.readInt();
    if (identity.containsKey(key)) {
      // A key that is still reserved belongs to an object whose read has not finished, so there is
      // no complete instance to return and deserialization stops with an exception.
      if (identity.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
        return (EmojiExpandedNotificationData)identity.get(key);
    } 
    int uuid = identity.reserve();
    EmojiExpandedNotificationData data_ = new EmojiExpandedNotificationData();
    // The new instance sits under a reserved id while its fields, nested icons included, are read;
    // it is filed under the stream key only at the end.
    identity.put(uuid, data_);
    EmojiIcon[] icons;
    int length = parcel.readInt();
    // Any negative count yields null, matching the -1 written for null; a count of 2 reads two
    // EmojiIcon records in order.
    if (length < 0) {
      icons = null;
    } else {
      icons = new EmojiIcon[length];
      for (int i = 0 ; i < length ; i++) {
        icons[i] = EmojiIcon$$Parcelable.read(parcel, identity);
      }
    }
    data_.emojiIcon = icons;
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
  public EmojiExpandedNotificationData getParcel() {
    return data;
  }

}
