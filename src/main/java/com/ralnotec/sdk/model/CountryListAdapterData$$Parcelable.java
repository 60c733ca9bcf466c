/*
 * Carries a CountryListAdapterData through a Parcel as its identity number, then the country list
 * as a count followed by each country's record, then the selected index. Countries are written and
 * read through CountryBo$$Parcelable with the same IdentityCollection. A country object that
 * appears twice in the list is therefore stored once and comes back as one shared instance.
 */
package com.ralnotec.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CountryListAdapterData$$Parcelable
    implements Parcelable, ParcelWrapper<CountryListAdapterData> {
  private CountryListAdapterData countryListAdapterData$$0;

  public CountryListAdapterData$$Parcelable(CountryListAdapterData countryListAdapterData$$2) {
    countryListAdapterData$$0 = countryListAdapterData$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Each top-level write starts a new identity map, so sharing is only tracked inside this
    // parcel.
    write(countryListAdapterData$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(CountryListAdapterData countryListAdapterData$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int identity$$1 = identityMap$$1.getKey(countryListAdapterData$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      // put registers this object and returns the number written, so any later reference to it in
      // the same parcel writes just that number.
      parcel$$1.writeInt(identityMap$$1.put(countryListAdapterData$$1));
      // A count of -1 marks a null list
      if (countryListAdapterData$$1.countries == null) {
        parcel$$1.writeInt(-1);
      } else {
        // Example: two countries write 2 and then two country records, while an empty list writes
        // 0 and reads back as an empty ArrayList, not null.
        parcel$$1.writeInt(countryListAdapterData$$1.countries.size());
        for (CountryBo countryBo$$1 : countryListAdapterData$$1.countries) {
          CountryBo$$Parcelable.write(countryBo$$1, parcel$$1, flags, identityMap$$1);
        }
      }
      // selectedIndex comes after the list, so read must take it only once every country has been
      // consumed.
      parcel$$1.writeInt(countryListAdapterData$$1.selectedIndex);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public CountryListAdapterData getParcel() {
    return countryListAdapterData$$0;
  }

  public static final Creator<CountryListAdapterData$$Parcelable> CREATOR = new Creator<CountryListAdapterData$$Parcelable>() {
    @Override
    public CountryListAdapterData$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new CountryListAdapterData$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public CountryListAdapterData$$Parcelable[] newArray(int size) {
      return new CountryListAdapterData$$Parcelable[size];
    }
  };

  public static CountryListAdapterData read(Parcel parcel$$3, IdentityCollection identityMap$$0) {
    int identity$$0 = parcel$$3.readInt();
    // An instance already seen in this parcel is returned from the identity map
    if (identityMap$$0.containsKey(identity$$0)) {
      if (identityMap$$0.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CountryListAdapterData) identityMap$$0.get(identity$$0);
    }
    // The object is registered under a reserved key before its countries are read. The same map is
    // passed to each country read so that shared countries resolve to one instance.
    int key$$0 = identityMap$$0.reserve();
    CountryListAdapterData countryListAdapterData$$0 = new CountryListAdapterData();
    identityMap$$0.put(key$$0, countryListAdapterData$$0);
    List<CountryBo> list$$0;
    int count$$0 = parcel$$3.readInt();
    // Any negative count, not only -1, yields a null list.
    if (count$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new ArrayList<CountryBo>(count$$0);
      for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
        list$$0.add(CountryBo$$Parcelable.read(parcel$$3, identityMap$$0));
      }
    }
    countryListAdapterData$$0.countries = list$$0;
    countryListAdapterData$$0.selectedIndex = parcel$$3.readInt();
    identityMap$$0.put(identity$$0, countryListAdapterData$$0);
    return countryListAdapterData$$0;
  }
}
