/*
 * Lets a TotalOrderValueResponse travel through an Android Parcel by writing, in one fixed order,
 * an identity number, orderId, the categoryData map, the paymentInfo map and then the status
 * message through StatusMessage$$Parcelable. The static write and read methods pass one
 * IdentityCollection down to nested calls, so an object met twice in one graph is written once and
 * afterwards only referenced by its number. read must consume values in exactly the order write
 * produced them, or every later field is misread.
 */
package com.ralnotec.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TotalOrderValueResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralnotec.sdk.model.TotalOrderValueResponse>
{

  private com.ralnotec.sdk.model.TotalOrderValueResponse totalOrderValueResponse;

  public TotalOrderValueResponse$$Parcelable(com.ralnotec.sdk.model.TotalOrderValueResponse totalOrderValueResponse) {
    this.totalOrderValueResponse = totalOrderValueResponse;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh IdentityCollection per top-level write means identity numbers only link objects
    // reached from this one call.
    write(totalOrderValueResponse, parcel, flags, new IdentityCollection());
  }

  public static void write(com.ralnotec.sdk.model.TotalOrderValueResponse totalOrderValueResponse, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 when this instance is new to this pass; otherwise only its earlier number is
    // written and all fields are skipped, and read treats that number as a back-reference.
    int identity = identityMap.getKey(totalOrderValueResponse);
    if (identity != -1) {
// CHECKSTYLE:OFF
      parcel.writeInt(identity);
// CHECKSTYLE:ON
    } else {
      identity = identityMap.put(totalOrderValueResponse);
// CHECKSTYLE:OFF
      parcel.writeInt(identity);
// CHECKSTYLE:ON
      parcel.writeString(totalOrderValueResponse.orderId);
      // A null map is written as size -1, which read turns back into null, while an empty map
      // writes 0 and returns empty; for example {"a":"1","b":"2"} is written as 2, "a", "1", "b",
      // "2".
      if (totalOrderValueResponse.categoryData == null) {
// CHECKSTYLE:OFF
        parcel.writeInt(-1);
// CHECKSTYLE:ON
      } else {
// CHECKSTYLE:OFF
        parcel.writeInt(totalOrderValueResponse.categoryData.size());
// CHECKSTYLE:ON
        for (Map.Entry<String, String> entry : totalOrderValueResponse.categoryData.entrySet()) {
          parcel.writeString(entry.getKey());
          parcel.writeString(entry.getValue());
        }
      }
      if (totalOrderValueResponse.paymentInfo == null) {
// CHECKSTYLE:OFF
        parcel.writeInt(-1);
// CHECKSTYLE:ON
      } else {
// CHECKSTYLE:OFF
        parcel.writeInt(totalOrderValueResponse.paymentInfo.size());
// CHECKSTYLE:ON
        for (Map.Entry<String, String> entry : totalOrderValueResponse.paymentInfo.entrySet()) {
          parcel.writeString(entry.getKey());
          parcel.writeString(entry.getValue());
        }
      }
      // The nested status message uses the same identityMap and flags, so instances shared across
      // the whole graph keep one number.
      StatusMessage$$Parcelable.write(totalOrderValueResponse.statusMessage, parcel, flags, identityMap);
    }
  }

  @Override
  public com.ralnotec.sdk.model.TotalOrderValueResponse getParcel() {
    return totalOrderValueResponse;
  }

  public static final Parcelable.Creator<TotalOrderValueResponse$$Parcelable> CREATOR = new Parcelable.Creator<TotalOrderValueResponse$$Parcelable>() {


    @Override
    public TotalOrderValueResponse$$Parcelable[] newArray(int size) {
      return new TotalOrderValueResponse$$Parcelable[size];
    }

    @Override
    public TotalOrderValueResponse$$Parcelable createFromParcel(Parcel parcel) {
      return new TotalOrderValueResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }
  };

  public static com.ralnotec.sdk.model.TotalOrderValueResponse read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A number already in the map returns the object read earlier, the same instance; if
    // isReserved reports it as still reserved, reading stops with ParcelerRuntimeException.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.ralnotec.sdk.model.TotalOrderValueResponse) identityMap.get(identity));
    }
    com.ralnotec.sdk.model.TotalOrderValueResponse totalOrderValueResponse = null;
    // The new instance, built with the public no-arg constructor, is put in a reserved slot before
    // any field is read, so it is already in the map while the status message is read.
    int reservedIdentity = identityMap.reserve();
    totalOrderValueResponse = new com.ralnotec.sdk.model.TotalOrderValueResponse();
    identityMap.put(reservedIdentity, totalOrderValueResponse);
// CHECKSTYLE:OFF
    totalOrderValueResponse.orderId = parcel.readString();
// CHECKSTYLE:ON
    int categoryDataSize = parcel.readInt();
    LinkedHashMap<java.lang.String,java.lang.String> categoryData;
    if (categoryDataSize < 0) {
      categoryData = null;
    } else {
      // LinkedHashMap keeps insertion order, so entries come back in the order write iterated
      // them; a repeated key would keep its last value.
      categoryData = new LinkedHashMap<java.lang.String,java.lang.String>(categoryDataSize);
      int i = 0;
      while (i < categoryDataSize) {
        java.lang.String key;
        key = parcel.readString();
        java.lang.String value;
        value = parcel.readString();
        categoryData.put(key, value);
        i++;
      }
    }
    totalOrderValueResponse.categoryData = categoryData;
    int paymentInfoSize = parcel.readInt();
    LinkedHashMap<java.lang.String,java.lang.String> paymentInfo;
    if (paymentInfoSize < 0) {
      paymentInfo = null;
    } else {
      paymentInfo = new LinkedHashMap<java.lang.String,java.lang.String>(paymentInfoSize);
      int i = 0;
      while (i < paymentInfoSize) {
        java.lang.String key;
        key = parcel.readString();
        java.lang.String value;
        value = parcel.readString();
        paymentInfo.put(key, value);
        i++;
      }
    }
    totalOrderValueResponse.paymentInfo = paymentInfo;
    totalOrderValueResponse.statusMessage = StatusMessage$$Parcelable.read(parcel, identityMap);
    // Storing the object under the number read from the parcel lets later back-references in the
    // same read resolve to it.
    identityMap.put(identity, totalOrderValueResponse);
    return totalOrderValueResponse;
  }
}
