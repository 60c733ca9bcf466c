/*
 * Wraps a CountryBo so it can travel in an Android Parcel, writing and reading its eleven fields
 * as strings and ints in one fixed order. The static write and read methods take a shared
 * IdentityCollection, so the list wrappers in this package can call them for each element. A
 * country object that appears twice is written once and is later referred to by its identity
 * number.
 */
package com.ralnotec.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CountryBo$$Parcelable
    implements Parcelable, ParcelWrapper<CountryBo> {
  /**
   * The wrapped instance; writeToParcel serializes it and getParcel hands it back unchanged.
   */
  private CountryBo countryBo$$0;

  public CountryBo$$Parcelable(CountryBo countryBo$$2) {
    countryBo$$0 = countryBo$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A fresh identity map for each top-level write means identity numbers only match up within
    // this one parcel.
    write(countryBo$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Every record starts with an int identity. A country seen for the first time then gets its
   * fields, while a repeat gets only that int, which read uses to hand back the same object.
   */
  public static void write(CountryBo countryBo$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int identity$$1 = identityMap$$1.getKey(countryBo$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(countryBo$$1));
      // The field order here must match read exactly, since the parcel holds no names. Swapping,
      // say, name and shortName in only one method would silently load each value into the other
      // field.
      parcel$$1.writeString(countryBo$$1.resolutionType);
      parcel$$1.writeString(countryBo$$1.currencyName);
      parcel$$1.writeString(countryBo$$1.mediaUrl);
      parcel$$1.writeInt(countryBo$$1.countryCode);
      parcel$$1.writeString(countryBo$$1.name);
      parcel$$1.writeString(countryBo$$1.currencySymbol);
      parcel$$1.writeString(countryBo$$1.mediaType);
      parcel$$1.writeInt(countryBo$$1.id);
      parcel$$1.writeString(countryBo$$1.shortName);
      parcel$$1.writeString(countryBo$$1.currencyCode);
      parcel$$1.writeString(countryBo$$1.validationRegex);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public CountryBo getParcel() {
    return countryBo$$0;
  }

  public static final Creator<CountryBo$$Parcelable> CREATOR = new Creator<CountryBo$$Parcelable>() {
    @Override
    public CountryBo$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new CountryBo$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public CountryBo$$Parcelable[] newArray(int size) {
      return new CountryBo$$Parcelable[size];
    }
  };

  /**
   * Reserves a map slot before filling fields, then stores the finished country under the identity
   * read from the parcel, so later references to that identity return this same object.
   */
  public static CountryBo read(Parcel parcel$$2, IdentityCollection identityMap$$0) {
    int identity$$0 = parcel$$2.readInt();
    // An instance already seen in this parcel is returned from the identity map
    if (identityMap$$0.containsKey(identity$$0)) {
      if (identityMap$$0.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CountryBo) identityMap$$0.get(identity$$0);
    }
    int key$$0 = identityMap$$0.reserve();
    CountryBo countryBo$$0 = new CountryBo();
    identityMap$$0.put(key$$0, countryBo$$0);
    countryBo$$0.resolutionType = parcel$$2.readString();
    countryBo$$0.currencyName = parcel$$2.readString();
    countryBo$$0.mediaUrl = parcel$$2.readString();
    countryBo$$0.countryCode = parcel$$2.readInt();
    countryBo$$0.name = parcel$$2.readString();
    countryBo$$0.currencySymbol = parcel$$2.readString();
    countryBo$$0.mediaType = parcel$$2.readString();
    countryBo$$0.id = parcel$$2.readInt();
    countryBo$$0.shortName = parcel$$2.readString();
    countryBo$$0.currencyCode = parcel$$2.readString();
    countryBo$$0.validationRegex = parcel$$2.readString();
    identityMap$$0.put(identity$$0, countryBo$$0);
    return countryBo$$0;
  }
}
