/*
 * Carries an ExtraData through a Parcel as its identity id followed by the whitelisting_urls list:
 * a count, then each string in list order. Read rebuilds the list as an ArrayList sized by that
 * count and keeps the order. A shared IdentityCollection lets one object be written in full only
 * once.
 */
package com.ralnotec.fasm.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ExtraData$$Parcelable
    implements Parcelable, ParcelWrapper<ExtraData> {

  private ExtraData extraData;

  public ExtraData$$Parcelable(ExtraData extraData$$2) {
    extraData = extraData$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    ExtraData$$Parcelable.write(extraData, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ExtraData extraData$$1, Parcel parcel$$0, int flags, IdentityCollection identity$$0) {
    // getKey gives -1 for an object not yet written through this collection. Any other value is a
    // back-reference, and only the id is written.
    int identity$$1 = identity$$0.getKey(extraData$$1);
    if (identity$$1 != -1) {
      parcel$$0.writeInt(identity$$1);
    } else {
      parcel$$0.writeInt(identity$$0.put(extraData$$1));
      // -1 marks a null list. An empty list writes 0 and no strings, so the two come back
      // distinct.
      if (extraData$$1.whitelistingUrls == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(extraData$$1.whitelistingUrls.size());
        for (String string$$0 : extraData$$1.whitelistingUrls) {
          parcel$$0.writeString(string$$0);
        }
      }
    }
  }

  @Override
  public ExtraData getParcel() {
    return extraData;
  }

  public static final Parcelable.Creator<ExtraData$$Parcelable> CREATOR = new Creator<ExtraData$$Parcelable>() {
    @Override
    public ExtraData$$Parcelable[] newArray(int size) {
      return new ExtraData$$Parcelable[size];
    }

    @Override
    public ExtraData$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new ExtraData$$Parcelable(ExtraData$$Parcelable.read(parcel$$1, new IdentityCollection()));
    }
  };

  public static ExtraData read(Parcel parcel$$3, IdentityCollection identity$$2) {
    int id$$0 = parcel$$3.readInt();
    // A known id that is still reserved belongs to an object whose read has not finished, and this
    // code rejects it as a cycle.
    if (identity$$2.containsKey(id$$0)) {
      if (identity$$2.isReserved(id$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ExtraData) identity$$2.get(id$$0);
    }
    int key = identity$$2.reserve();
    ExtraData extraData$$3;

    extraData$$3 = new ExtraData();
    identity$$2.put(key, extraData$$3);
    int size$$0 = parcel$$3.readInt();
    // With size -1 the list stays null and the loop body never runs, so add is never called on
    // null.
    List<String> list$$0 = size$$0 < 0 ? null : new ArrayList<String>(size$$0);
    for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
      String string$$1;

      string$$1 = parcel$$3.readString();
      list$$0.add(string$$1);
    }
    extraData$$3.whitelistingUrls = list$$0;
    identity$$2.put(id$$0, extraData$$3);
    return extraData$$3;
  }

}
