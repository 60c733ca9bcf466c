/*
 * Sends an ErrorDialogData through a Parcel as its identity number, then the CTA list as a count
 * plus one CTA record each, then title and message. Each CTA is handled by CTA$$Parcelable with
 * the same IdentityCollection. Repeated CTA objects are therefore written once and restored as one
 * shared instance.
 */
package com.ralnotec.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ErrorDialogData$$Parcelable
    implements Parcelable, ParcelWrapper<ErrorDialogData> {
  private ErrorDialogData errorDialogData$$0;

  public ErrorDialogData$$Parcelable(ErrorDialogData errorDialogData$$2) {
    errorDialogData$$0 = errorDialogData$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Identity tracking starts fresh for each top-level write, so it spans only this parcel.
    write(errorDialogData$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ErrorDialogData errorDialogData$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int identity$$1 = identityMap$$1.getKey(errorDialogData$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      // The returned key is what later repeats of this object write instead of its fields.
      parcel$$1.writeInt(identityMap$$1.put(errorDialogData$$1));
      // A count of -1 marks a null list
      if (errorDialogData$$1.ctaList == null) {
        parcel$$1.writeInt(-1);
      } else {
        // Example: two CTAs write 2 and two CTA records, while an empty list writes 0 and reads
        // back empty, not null.
        parcel$$1.writeInt(errorDialogData$$1.ctaList.size());
        for (CTA cTA$$1 : errorDialogData$$1.ctaList) {
          CTA$$Parcelable.write(cTA$$1, parcel$$1, flags, identityMap$$1);
        }
      }
      // title and message follow the list, so read takes them only after every CTA has been
      // consumed; this order must stay matched with read.
      parcel$$1.writeString(errorDialogData$$1.title);
      parcel$$1.writeString(errorDialogData$$1.message);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ErrorDialogData getParcel() {
    return errorDialogData$$0;
  }

  public static final Creator<ErrorDialogData$$Parcelable> CREATOR = new Creator<ErrorDialogData$$Parcelable>() {
    @Override
    public ErrorDialogData$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new ErrorDialogData$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public ErrorDialogData$$Parcelable[] newArray(int size) {
      return new ErrorDialogData$$Parcelable[size];
    }
  };

  public static ErrorDialogData read(Parcel parcel$$3, IdentityCollection identityMap$$0) {
    int identity$$0 = parcel$$3.readInt();
    // An instance already seen in this parcel is returned from the identity map
    if (identityMap$$0.containsKey(identity$$0)) {
      if (identityMap$$0.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ErrorDialogData) identityMap$$0.get(identity$$0);
    }
    // The new object is registered under a reserved key before its CTAs are read with the same
    // map.
    int key$$0 = identityMap$$0.reserve();
    ErrorDialogData errorDialogData$$0 = new ErrorDialogData();
    identityMap$$0.put(key$$0, errorDialogData$$0);
    List<CTA> list$$0;
    int count$$0 = parcel$$3.readInt();
    // Any negative count gives a null list, matching the -1 that write uses.
    if (count$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new ArrayList<CTA>(count$$0);
      for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
        list$$0.add(CTA$$Parcelable.read(parcel$$3, identityMap$$0));
      }
    }
    errorDialogData$$0.ctaList = list$$0;
    errorDialogData$$0.title = parcel$$3.readString();
    errorDialogData$$0.message = parcel$$3.readString();
    identityMap$$0.put(identity$$0, errorDialogData$$0);
    return errorDialogData$$0;
  }
}
