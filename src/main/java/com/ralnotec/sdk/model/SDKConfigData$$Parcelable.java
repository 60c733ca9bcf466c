/*
 * Flattens an SDKConfigData into an Android Parcel and rebuilds it, following Parceler's
 * ParcelWrapper contract. writeToParcel and CREATOR each start a fresh IdentityCollection and hand
 * off to the static write and read, which other wrappers can also call with a shared map. write
 * emits an identity int, then the fields, including a length-prefixed payload map, in a fixed
 * order. read must consume them in exactly that order, because a Parcel carries no field names.
 */
package com.ralnotec.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.MapsUtil;

public class SDKConfigData$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralnotec.sdk.model.SDKConfigData> {
  /**
   * Wrapped instance: writeToParcel serializes it, and getParcel hands it back after unparcelling.
   */
  private com.ralnotec.sdk.model.SDKConfigData sdkConfigData;

  public SDKConfigData$$Parcelable(com.ralnotec.sdk.model.SDKConfigData sdkConfigData) {
    this.sdkConfigData = sdkConfigData;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new identity map per top-level write means ids are numbered only within this one parcel.
    write(sdkConfigData, parcel, flags, new IdentityCollection());
  }

  public static void write(com.ralnotec.sdk.model.SDKConfigData sdkConfigData, Parcel parcel,
      int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an instance not yet written with this map. A repeat occurrence writes
    // only its id, so the reader can return the object it already built.
    int identity = identityMap.getKey(sdkConfigData);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put assigns the next id, which is written before the fields so read can register the
      // instance under it.
      parcel.writeInt(identityMap.put(sdkConfigData));
      parcel.writeString(sdkConfigData.partnerAppName);
      parcel.writeString(sdkConfigData.partnerWalletName);
      parcel.writeString(sdkConfigData.loginType);
      parcel.writeLong(sdkConfigData.apiCacheTime);
      // Booleans travel as 1 or 0, and read treats only 1 as true.
      parcel.writeInt(sdkConfigData.showBanners ? 1 : 0);
      // Null is written as -1 and an empty map as 0, so read can tell them apart. A map {k=v}
      // writes 1, then k, then v.
      if (sdkConfigData.encryptedPayloadMap == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(sdkConfigData.encryptedPayloadMap.size());
        for (java.util.Map.Entry<java.lang.String, java.lang.String> entry
            : sdkConfigData.encryptedPayloadMap.entrySet()) {
          parcel.writeString(entry.getKey());
          parcel.writeString(entry.getValue());
        }
      }
      parcel.writeString(sdkConfigData.currencySymbol);
      parcel.writeInt(sdkConfigData.partnerWalletEnabled ? 1 : 0);
      parcel.writeString(sdkConfigData.postPaymentScreen);
      parcel.writeString(sdkConfigData.hamburgerTitle);
      parcel.writeInt(sdkConfigData.showPoweredBy ? 1 : 0);
      parcel.writeLong(sdkConfigData.countryDataCacheTimeMillis);
      parcel.writeInt(sdkConfigData.writeToUsEnabled ? 1 : 0);
      parcel.writeInt(sdkConfigData.couponsEnabled ? 1 : 0);
      parcel.writeString(sdkConfigData.sdkPartnerKey);
      parcel.writeString(sdkConfigData.partnerLogoUrl);
      parcel.writeString(sdkConfigData.heartbeatTimeout);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.ralnotec.sdk.model.SDKConfigData getParcel() {
    return sdkConfigData;
  }

  public static final Creator<SDKConfigData$$Parcelable> CREATOR =
      new Creator<SDKConfigData$$Parcelable>() {
    @Override
    public SDKConfigData$$Parcelable createFromParcel(Parcel parcel) {
      // Each unparcel uses its own identity map, matching the fresh map used on the write side.
      return new SDKConfigData$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SDKConfigData$$Parcelable[] newArray(int size) {
      // Part of the Parcelable.Creator contract, used when an array of these wrappers is
      // unparcelled.
      return new SDKConfigData$$Parcelable[size];
    }
  };

  public static com.ralnotec.sdk.model.SDKConfigData read(Parcel parcel,
      IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known id was already met earlier in this parcel, so the stored instance is returned and no
    // fields are read for it.
    if (identityMap.containsKey(identity)) {
      // A reserved id that holds no instance yet cannot be resolved, so reading stops with an
      // exception instead of returning a placeholder.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot"
                + " continue.  This error is most likely due to using @ParcelConstructor or"
                + " @ParcelFactory.");
      }
      return (com.ralnotec.sdk.model.SDKConfigData) identityMap.get(identity);
    }
    // The empty instance is registered before any field is read, so a back-reference met later in
    // the same read resolves to this object.
    int reservation = identityMap.reserve();
    com.ralnotec.sdk.model.SDKConfigData sdkConfigData =
        new com.ralnotec.sdk.model.SDKConfigData();
    identityMap.put(reservation, sdkConfigData);
    sdkConfigData.partnerAppName = parcel.readString();
    sdkConfigData.partnerWalletName = parcel.readString();
    sdkConfigData.loginType = parcel.readString();
    sdkConfigData.apiCacheTime = parcel.readLong();
    sdkConfigData.showBanners = parcel.readInt() == 1;
    int size = parcel.readInt();
    java.util.Map<java.lang.String, java.lang.String> map;
    // A negative size is the null marker that write emits for a null map.
    if (size < 0) {
      map = null;
    } else {
      // Presized from the entry count via MapsUtil; each key is read before its value, mirroring
      // write.
      map = new java.util.HashMap<java.lang.String, java.lang.String>
          (MapsUtil.initialHashMapCapacity(size));
      for (int i = 0; i < size; i++) {
        java.lang.String key = parcel.readString();
        java.lang.String value = parcel.readString();
        map.put(key, value);
      }
    }
    sdkConfigData.encryptedPayloadMap = map;
    sdkConfigData.currencySymbol = parcel.readString();
    sdkConfigData.partnerWalletEnabled = parcel.readInt() == 1;
    sdkConfigData.postPaymentScreen = parcel.readString();
    sdkConfigData.hamburgerTitle = parcel.readString();
    sdkConfigData.showPoweredBy = parcel.readInt() == 1;
    sdkConfigData.countryDataCacheTimeMillis = parcel.readLong();
    sdkConfigData.writeToUsEnabled = parcel.readInt() == 1;
    sdkConfigData.couponsEnabled = parcel.readInt() == 1;
    sdkConfigData.sdkPartnerKey = parcel.readString();
    sdkConfigData.partnerLogoUrl = parcel.readString();
    sdkConfigData.heartbeatTimeout = parcel.readString();
    // Stored under the id read from the parcel, so later occurrences of that id return this
    // object.
    identityMap.put(identity, sdkConfigData);
    return sdkConfigData;
  }
}
