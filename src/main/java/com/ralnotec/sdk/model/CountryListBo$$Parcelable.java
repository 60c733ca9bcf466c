/*
 * Moves a CountryListBo through a Parcel as its identity number followed by its country list,
 * stored as a count and then one CountryBo record per element. The shared IdentityCollection
 * passed down to CountryBo$$Parcelable means a country object listed twice is written once and
 * read back as the same instance.
 */
package com.ralnotec.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CountryListBo$$Parcelable
    implements Parcelable, ParcelWrapper<CountryListBo> {
  private CountryListBo countryListBo$$0;

  public CountryListBo$$Parcelable(CountryListBo countryListBo$$2) {
    countryListBo$$0 = countryListBo$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new IdentityCollection for each call keeps identity numbers local to this parcel.
    write(countryListBo$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(CountryListBo countryListBo$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    // getKey gives -1 for an object not yet written; any other value means only that number needs
    // to be written.
    int identity$$1 = identityMap$$1.getKey(countryListBo$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(countryListBo$$1));
      // A count of -1 marks a null list
      if (countryListBo$$1.countries == null) {
        parcel$$1.writeInt(-1);
      } else {
        // Example: a list of three countries writes 3, then three country blocks, while a null
        // list writes just -1 and nothing else.
        parcel$$1.writeInt(countryListBo$$1.countries.size());
        for (CountryBo countryBo$$1 : countryListBo$$1.countries) {
          CountryBo$$Parcelable.write(countryBo$$1, parcel$$1, flags, identityMap$$1);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public CountryListBo getParcel() {
    return countryListBo$$0;
  }

  public static final Creator<CountryListBo$$Parcelable> CREATOR = new Creator<CountryListBo$$Parcelable>() {
    @Override
    public CountryListBo$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new CountryListBo$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public CountryListBo$$Parcelable[] newArray(int size) {
      return new CountryListBo$$Parcelable[size];
    }
  };

  public static CountryListBo read(Parcel parcel$$2, IdentityCollection identityMap$$0) {
    int identity$$0 = parcel$$2.readInt();
    // An instance already seen in this parcel is returned from the identity map
    if (identityMap$$0.containsKey(identity$$0)) {
      if (identityMap$$0.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CountryListBo) identityMap$$0.get(identity$$0);
    }
    // The new list holder is registered before its elements are read, so the reserved check above
    // can detect a loop back to an instance that is still being built.
    int key$$0 = identityMap$$0.reserve();
    CountryListBo countryListBo$$0 = new CountryListBo();
    identityMap$$0.put(key$$0, countryListBo$$0);
    List<CountryBo> list$$0;
    int count$$0 = parcel$$2.readInt();
    // Negative counts all map to null, and zero maps to an empty ArrayList.
    if (count$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new ArrayList<CountryBo>(count$$0);
      for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
        list$$0.add(CountryBo$$Parcelable.read(parcel$$2, identityMap$$0));
      }
    }
    countryListBo$$0.countries = list$$0;
    identityMap$$0.put(identity$$0, countryListBo$$0);
    return countryListBo$$0;
  }
}
