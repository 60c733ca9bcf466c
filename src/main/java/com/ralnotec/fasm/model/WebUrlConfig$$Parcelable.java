/*
 * Parcels a WebUrlConfig: after the identity id it writes baseUrl, then the whitelistingUrls list
 * as a count followed by its strings, and read consumes them in that same order. The static write
 * and read take an IdentityCollection so they can join a larger parcel. writeToParcel and CREATOR
 * each begin with a fresh one, so an id has meaning only within one parcel operation.
 */
package com.ralnotec.fasm.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class WebUrlConfig$$Parcelable
    implements Parcelable, ParcelWrapper<WebUrlConfig> {

  private WebUrlConfig webUrlConfig;

  public WebUrlConfig$$Parcelable(WebUrlConfig webUrlConfig$$2) {
    webUrlConfig = webUrlConfig$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    WebUrlConfig$$Parcelable.write(webUrlConfig, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(WebUrlConfig webUrlConfig$$1, Parcel parcel$$0, int flags, IdentityCollection identity$$0) {
    int identity$$1 = identity$$0.getKey(webUrlConfig$$1);
    if (identity$$1 != -1) {
      parcel$$0.writeInt(identity$$1);
    } else {
      parcel$$0.writeInt(identity$$0.put(webUrlConfig$$1));
      // baseUrl must stay before the list, because read takes the first string as baseUrl before
      // it reads the count.
      parcel$$0.writeString(webUrlConfig$$1.baseUrl);
      if (webUrlConfig$$1.whitelistingUrls == null) {
        parcel$$0.writeInt(-1);
      } else {
        // Example: a list of "a" and "b" writes 2, "a", "b". A null list writes only -1, and an
        // empty one writes only 0.
        parcel$$0.writeInt(webUrlConfig$$1.whitelistingUrls.size());
        for (String string$$0 : webUrlConfig$$1.whitelistingUrls) {
          parcel$$0.writeString(string$$0);
        }
      }
    }
  }

  @Override
  public WebUrlConfig getParcel() {
    return webUrlConfig;
  }

  public static final Parcelable.Creator<WebUrlConfig$$Parcelable> CREATOR = new Creator<WebUrlConfig$$Parcelable>() {
    @Override
    public WebUrlConfig$$Parcelable[] newArray(int size) {
      return new WebUrlConfig$$Parcelable[size];
    }

    @Override
    public WebUrlConfig$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new WebUrlConfig$$Parcelable(WebUrlConfig$$Parcelable.read(parcel$$1, new IdentityCollection()));
    }
  };

  public static WebUrlConfig read(Parcel parcel$$3, IdentityCollection identity$$2) {
    int id$$0 = parcel$$3.readInt();
    // An id already in the collection returns the existing object. If that id is still reserved,
    // it is rejected, because that object's read is still under way.
    if (identity$$2.containsKey(id$$0)) {
      if (identity$$2.isReserved(id$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (WebUrlConfig) identity$$2.get(id$$0);
    }
    int key = identity$$2.reserve();
    WebUrlConfig webUrlConfig$$3;

    webUrlConfig$$3 = new WebUrlConfig();
    identity$$2.put(key, webUrlConfig$$3);
    webUrlConfig$$3.baseUrl = parcel$$3.readString();
    int size$$0 = parcel$$3.readInt();
    // A negative size leaves whitelistingUrls null and the loop empty. Otherwise the ArrayList is
    // sized to the count before the strings are appended.
    List<String> list$$0 = size$$0 < 0 ? null : new ArrayList<String>(size$$0);
    for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
      String string$$1;

      string$$1 = parcel$$3.readString();
      list$$0.add(string$$1);
    }
    webUrlConfig$$3.whitelistingUrls = list$$0;
    identity$$2.put(id$$0, webUrlConfig$$3);
    return webUrlConfig$$3;
  }

}
