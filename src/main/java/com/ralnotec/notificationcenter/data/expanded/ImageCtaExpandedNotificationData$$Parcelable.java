/*
 * Parcels an ImageCtaExpandedNotificationData, which holds a NotificationImage, a CallToAction
 * array, share text and a share URL, then the shared fields. read consumes values by position, so
 * write must keep the same order: key, image, action count and records, shareText, shareUrl,
 * caption, time, type, title, icon, priority, content. One IdentityCollection is threaded through
 * the nested NotificationImage, CallToAction and NotificationIcon serializers. writeToParcel and
 * the CREATOR each create a new collection per operation.
 */
package com.ralnotec.notificationcenter.data.expanded;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnotec.notificationcenter.data.CallToAction;
import com.ralnotec.notificationcenter.data.CallToAction$$Parcelable;
import com.ralnotec.notificationcenter.data.NotificationIcon$$Parcelable;
import com.ralnotec.notificationcenter.data.NotificationImage$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ImageCtaExpandedNotificationData$$Parcelable
    implements Parcelable, ParcelWrapper<ImageCtaExpandedNotificationData>
{

  private ImageCtaExpandedNotificationData data;

  public static final Parcelable.Creator<ImageCtaExpandedNotificationData$$Parcelable> CREATOR
      = new Parcelable.Creator<ImageCtaExpandedNotificationData$$Parcelable>()
  {
    @Override
    public ImageCtaExpandedNotificationData$$Parcelable createFromParcel(Parcel parcel) {
      return new ImageCtaExpandedNotificationData$$Parcelable(
          read(parcel, new IdentityCollection()));
    }

    @Override
    public ImageCtaExpandedNotificationData$$Parcelable[] newArray(int size) {
      return new ImageCtaExpandedNotificationData$$Parcelable[size];
    }
  };

  public ImageCtaExpandedNotificationData$$Parcelable(ImageCtaExpandedNotificationData data) {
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

  public static void write(ImageCtaExpandedNotificationData data, Parcel parcel, int flags, IdentityCollection identity) {
    // getKey gives -1 for an object not yet written; otherwise only the earlier key is written, as
    // a back-reference.
    int identityKey = identity.getKey(data);
    if (identityKey != -1) {
      parcel.writeInt(identityKey);
    } else {
      parcel.writeInt(identity.put(data));
      // The image goes before the action array, and read takes it in that same position; how a
      // null image is encoded is left to its own serializer.
      NotificationImage$$Parcelable.write(data.notificationImage, parcel, flags, identity);
      if (data.callToActions == null) {
        // -1 stands for a null array. For two actions, write emits 2 and then two action records,
        // and read rebuilds a two-element array.
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(data.callToActions.length);
        for (CallToAction action : data.callToActions) {
          CallToAction$$Parcelable.write(action, parcel, flags, identity);
        }
      }
      parcel.writeString(data.shareText);
      parcel.writeString(data.shareUrl);
      parcel.writeString(data.caption);
      parcel.writeLong(data.time);
      // Read back into this same slot, overwriting the 7 set by the constructor.
      parcel.writeInt(data.type);
      parcel.writeString(data.title);
      NotificationIcon$$Parcelable.write(data.notificationIcon, parcel, flags, identity);
      parcel.writeInt(data.priority);
      parcel.writeString(data.content);
    }
  }

  public static ImageCtaExpandedNotificationData read(Parcel parcel, IdentityCollection identity) {
    int key = parcel.readInt();
    if (identity.containsKey(key)) {
      // The key names an object whose read is still in progress, so there is no complete instance
      // to return.
      if (identity.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
        return (ImageCtaExpandedNotificationData)identity.get(key);
    } 
    int uuid = identity.reserve();
    ImageCtaExpandedNotificationData data_ = new ImageCtaExpandedNotificationData();
    // Filed under a reserved id before the nested image and actions are read, and under the stream
    // key only at the end.
    identity.put(uuid, data_);
    data_.notificationImage = NotificationImage$$Parcelable.read(parcel, identity);
    CallToAction[] actions;
    int length = parcel.readInt();
    if (length < 0) {
      actions = null;
    } else {
      actions = new CallToAction[length];
      for (int i = 0 ; i < length ; i++) {
        actions[i] = CallToAction$$Parcelable.read(parcel, identity);
      }
    }
    data_.callToActions = actions;
    data_.shareText = parcel.readString();
    data_.shareUrl = parcel.readString();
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
  public ImageCtaExpandedNotificationData getParcel() {
    return data;
  }

}
