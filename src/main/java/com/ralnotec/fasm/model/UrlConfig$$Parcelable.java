/*
 * Parcels a UrlConfig as its identity id and four strings, webVersion, zipUrl, webUrl and
 * checksum, which are read back in exactly that order. Swapping two lines in write without doing
 * the same in read would put each string in the wrong field with no error, since all four fields
 * are plain strings.
 */
package com.ralnotec.fasm.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UrlConfig$$Parcelable
    implements Parcelable, ParcelWrapper<UrlConfig> {

  private UrlConfig urlConfig;

  public UrlConfig$$Parcelable(UrlConfig urlConfig$$2) {
    urlConfig = urlConfig$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    UrlConfig$$Parcelable.write(urlConfig, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(UrlConfig urlConfig$$1, Parcel parcel$$0, int flags, IdentityCollection identity$$0) {
    // Through a shared collection, a UrlConfig held by several map entries is written in full once
    // and then as its id alone.
    int identity$$1 = identity$$0.getKey(urlConfig$$1);
    if (identity$$1 != -1) {
      parcel$$0.writeInt(identity$$1);
    } else {
      parcel$$0.writeInt(identity$$0.put(urlConfig$$1));
      // Parcel.writeString accepts null, so a null field comes back as null.
      parcel$$0.writeString(urlConfig$$1.webVersion);
      parcel$$0.writeString(urlConfig$$1.zipUrl);
      parcel$$0.writeString(urlConfig$$1.webUrl);
      parcel$$0.writeString(urlConfig$$1.checksum);
    }
  }

  @Override
  public UrlConfig getParcel() {
    return urlConfig;
  }

  public static final Parcelable.Creator<UrlConfig$$Parcelable> CREATOR = new Creator<UrlConfig$$Parcelable>() {
    @Override
    public UrlConfig$$Parcelable[] newArray(int size) {
      return new UrlConfig$$Parcelable[size];
    }

    @Override
    public UrlConfig$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new UrlConfig$$Parcelable(UrlConfig$$Parcelable.read(parcel$$1, new IdentityCollection()));
    }
  };

  public static UrlConfig read(Parcel parcel$$3, IdentityCollection identity$$2) {
    int id$$0 = parcel$$3.readInt();
    if (identity$$2.containsKey(id$$0)) {
      if (identity$$2.isReserved(id$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (UrlConfig) identity$$2.get(id$$0);
    }
    // The object sits under a reserved key while its four strings are read, and it is filed under
    // the parcel's id only afterwards. A lookup that finds it still reserved hits the check above.
    int key = identity$$2.reserve();
    UrlConfig urlConfig$$3;

    urlConfig$$3 = new UrlConfig();
    identity$$2.put(key, urlConfig$$3);
    urlConfig$$3.webVersion = parcel$$3.readString();
    urlConfig$$3.zipUrl = parcel$$3.readString();
    urlConfig$$3.webUrl = parcel$$3.readString();
    urlConfig$$3.checksum = parcel$$3.readString();
    identity$$2.put(id$$0, urlConfig$$3);
    return urlConfig$$3;
  }

}
