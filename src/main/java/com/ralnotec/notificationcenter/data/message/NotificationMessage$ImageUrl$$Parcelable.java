/*
 * Writes a NotificationMessage.ImageUrl's six density URL strings into an Android Parcel and reads
 * them back; the call-to-action parceling also uses it for icon URLs. A shared IdentityCollection
 * maps each instance to an integer key. A repeated ImageUrl is therefore written once and
 * afterwards appears only as its key. On reading, that key returns the instance already built for
 * it.
 */
package com.ralnotec.notificationcenter.data.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationMessage$ImageUrl$$Parcelable
    implements Parcelable, ParcelWrapper<NotificationMessage.ImageUrl> {

  private NotificationMessage.ImageUrl imageUrl;

  public NotificationMessage$ImageUrl$$Parcelable(NotificationMessage.ImageUrl imageUrl) {
    this.imageUrl = imageUrl;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    // A new collection for each top-level write means identity sharing spans only this one parcel
    // write.
    write(imageUrl, parcel, flags, new IdentityCollection());
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public NotificationMessage.ImageUrl getParcel() {
    return imageUrl;
  }

  public static final Parcelable.Creator<NotificationMessage$ImageUrl$$Parcelable> CREATOR
      = new Parcelable.Creator<NotificationMessage$ImageUrl$$Parcelable>() {
    @Override public NotificationMessage$ImageUrl$$Parcelable createFromParcel(Parcel parcel) {
      return new NotificationMessage$ImageUrl$$Parcelable(
          NotificationMessage$ImageUrl$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override public NotificationMessage$ImageUrl$$Parcelable[] newArray(int size) {
      return new NotificationMessage$ImageUrl$$Parcelable[size];
    }
  };

  public static NotificationMessage.ImageUrl read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // an instance that was already read is returned instead of being read again
    if (identityMap.containsKey(identity)) {
      // A key that is still only reserved means its object is not finished, so an instance loop is
      // reported instead of that object being returned.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (NotificationMessage.ImageUrl) identityMap.get(identity);
    }
    int reservation = identityMap.reserve();
    NotificationMessage.ImageUrl imageUrl = new NotificationMessage.ImageUrl();
    identityMap.put(reservation, imageUrl);
    // Strings are read in the order write emits them: xxxhdpi, ldpi, mdpi, xxhdpi, hdpi, xhdpi.
    // This is not the declaration order, and both lists must change together.
    imageUrl.xxxhdpi = parcel.readString();
    imageUrl.ldpi = parcel.readString();
    imageUrl.mdpi = parcel.readString();
    imageUrl.xxhdpi = parcel.readString();
    imageUrl.hdpi = parcel.readString();
    imageUrl.xhdpi = parcel.readString();
    identityMap.put(identity, imageUrl);
    return imageUrl;
  }

  public static void write(NotificationMessage.ImageUrl imageUrl, Parcel parcel, int flags,
      IdentityCollection identityMap) {
    // getKey gives -1 for an instance not yet written into this collection, which selects the
    // full-record branch.
    int identity = identityMap.getKey(imageUrl);
    // an instance that was already written is stored as a reference to it
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(imageUrl));
      parcel.writeString(imageUrl.xxxhdpi);
      parcel.writeString(imageUrl.ldpi);
      parcel.writeString(imageUrl.mdpi);
      parcel.writeString(imageUrl.xxhdpi);
      parcel.writeString(imageUrl.hdpi);
      parcel.writeString(imageUrl.xhdpi);
    }
  }
}
