/*
 * Moves a Config through a Parcel: its identity id comes first, then the web_url_data map, then
 * ttl, and read takes them back in that order. Each map value is written through
 * UrlConfig$$Parcelable with the same IdentityCollection. A UrlConfig held under two keys is
 * therefore written once and read back as one shared object.
 */
package com.ralnotec.fasm.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.b;

public class Config$$Parcelable
    implements Parcelable, ParcelWrapper<Config> {

  private Config config;

  public Config$$Parcelable(Config config$$2) {
    config = config$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    Config$$Parcelable.write(config, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(Config config$$1, Parcel parcel$$0, int flags, IdentityCollection identity$$0) {
    int identity$$1 = identity$$0.getKey(config$$1);
    if (identity$$1 != -1) {
      parcel$$0.writeInt(identity$$1);
    } else {
      parcel$$0.writeInt(identity$$0.put(config$$1));
      // A null map is written as size -1, so read can tell it apart from an empty map, which is
      // written as 0.
      if (config$$1.webUrlData == null) {
        parcel$$0.writeInt(-1);
      } else {
        // Example: two entries write 2, then the first key and its UrlConfig, then the second key
        // and its UrlConfig. HashMap iteration decides which key comes first, and read does not
        // depend on that order.
        parcel$$0.writeInt(config$$1.webUrlData.size());
        for (Map.Entry<String, UrlConfig> entry$$0 : config$$1.webUrlData.entrySet()) {
          parcel$$0.writeString(entry$$0.getKey());
          UrlConfig$$Parcelable.write(entry$$0.getValue(), parcel$$0, flags, identity$$0);
        }
      }
      parcel$$0.writeLong(config$$1.ttl);
    }
  }

  @Override
  public Config getParcel() {
    return config;
  }

  public static final Parcelable.Creator<Config$$Parcelable> CREATOR = new Creator<Config$$Parcelable>() {
    @Override
    public Config$$Parcelable[] newArray(int size) {
      return new Config$$Parcelable[size];
    }

    @Override
    public Config$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Config$$Parcelable(Config$$Parcelable.read(parcel$$1, new IdentityCollection()));
    }
  };

  public static Config read(Parcel parcel$$3, IdentityCollection identity$$2) {
    int id$$0 = parcel$$3.readInt();
    if (identity$$2.containsKey(id$$0)) {
      if (identity$$2.isReserved(id$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Config) identity$$2.get(id$$0);
    }
    int key = identity$$2.reserve();
    Config config$$3;

    config$$3 = new Config();
    identity$$2.put(key, config$$3);
    // A size of -1 yields a null map and skips the loop, because the index is never below a
    // negative size.
    int size$$0 = parcel$$3.readInt();
    Map<String, UrlConfig> map$$0 = size$$0 < 0 ? null : new HashMap<String, UrlConfig>(b.a(size$$0));
    for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
      String key$$0 = parcel$$3.readString();
      UrlConfig value$$0;

      value$$0 = UrlConfig$$Parcelable.read(parcel$$3, identity$$2);
      map$$0.put(key$$0, value$$0);
    }
    config$$3.webUrlData = map$$0;
    // ttl is read last because write puts it after every map entry.
    config$$3.ttl = parcel$$3.readLong();
    identity$$2.put(id$$0, config$$3);
    return config$$3;
  }

}
