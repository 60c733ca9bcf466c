/*
 * Parcels a plain ExpandedNotificationData with the same identity-key scheme its subclasses'
 * companions use. Here type comes right after the key, because the class has no no-argument
 * constructor and read must pass type to it. The write order must match read exactly: key, type,
 * caption, time, title, icon, priority, content.
 */
package com.ralnotec.notificationcenter.data.expanded;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnotec.notificationcenter.data.NotificationIcon$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ExpandedNotificationData$$Parcelable
    implements Parcelable, ParcelWrapper<ExpandedNotificationData>
{

  private ExpandedNotificationData data;

  public static final Parcelable.Creator<ExpandedNotificationData$$Parcelable> CREATOR
      = new Parcelable.Creator<ExpandedNotificationData$$Parcelable>()
  {
    @Override
    public ExpandedNotificationData$$Parcelable createFromParcel(Parcel parcel) {
      return new ExpandedNotificationData$$Parcelable(
          read(parcel, new IdentityCollection()));
    }

    @Override
    public ExpandedNotificationData$$Parcelable[] newArray(int size) {
      return new ExpandedNotificationData$$Parcelable[size];
    }
  };

  public ExpandedNotificationData$$Parcelable(ExpandedNotificationData data) {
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

  public static void write(ExpandedNotificationData data, Parcel parcel, int flags, IdentityCollection identity) {
    // -1 means this object has not been written in the current pass; a repeat reference writes
    // only its key.
    int identityKey = identity.getKey(data);
    if (identityKey != -1) {
      parcel.writeInt(identityKey);
    } else {
      parcel.writeInt(identity.put(data));
      parcel.writeInt(data.type);
      parcel.writeString(data.caption);
      parcel.writeLong(data.time);
      parcel.writeString(data.title);
      NotificationIcon$$Parcelable.write(data.notificationIcon, parcel, flags, identity);
      parcel.writeInt(data.priority);
      parcel.writeString(data.content);
    }
  }

  public static ExpandedNotificationData read(Parcel parcel, IdentityCollection identity) {
    int key = parcel.readInt();
    if (identity.containsKey(key)) {
      // Reserved means the object for this key is still being built, so a reference back to it
      // cannot be satisfied.
      if (identity.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
        return (ExpandedNotificationData)identity.get(key);
    } 
    int uuid = identity.reserve();
    // The first int after the key is the type, consumed here as the constructor argument before
    // any other field is read.
    ExpandedNotificationData data_ = new ExpandedNotificationData(parcel.readInt());
    identity.put(uuid, data_);
    data_.caption = parcel.readString();
    data_.time = parcel.readLong();
    data_.title = parcel.readString();
    data_.notificationIcon = NotificationIcon$$Parcelable.read(parcel, identity);
    data_.priority = parcel.readInt();
    data_.content = parcel.readString();
    // Only now is the finished object filed under the stream key, so later references to that key
    // in the same parcel return this instance.
    identity.put(key, data_);
    return data_;
  }

  @Override
  public ExpandedNotificationData getParcel() {
    return data;
  }

}
