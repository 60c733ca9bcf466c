/*
 * Parcels a SubCategoryDataResponse by writing an identity key, then its list of SubCategoryItem
 * objects, then its abandon-cart response. List items go through SubCategoryItem$$Parcelable with
 * the shared IdentityCollection, so an item appearing twice is written in full once. The
 * abandon-cart part uses the platform's writeParcelable and readParcelable instead, outside the
 * identity map. writeToParcel and CREATOR start a fresh map, and read must mirror write's order.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SubCategoryDataResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralnotec.recharge.model.SubCategoryDataResponse>
{

  /**
   * The wrapped response, returned by getParcel.
   */
  private com.ralnotec.recharge.model.SubCategoryDataResponse subCategoryDataResponse;

  public SubCategoryDataResponse$$Parcelable(com.ralnotec.recharge.model.SubCategoryDataResponse response) {
    subCategoryDataResponse = response;
  }

  public com.ralnotec.recharge.model.SubCategoryDataResponse getParcel() {
    return subCategoryDataResponse;
  }

  public static final Parcelable.Creator<SubCategoryDataResponse$$Parcelable> CREATOR = new Parcelable.Creator<SubCategoryDataResponse$$Parcelable>() {


    @Override
    public SubCategoryDataResponse$$Parcelable createFromParcel(Parcel parcel) {
      return new SubCategoryDataResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SubCategoryDataResponse$$Parcelable[] newArray(int size) {
      return new SubCategoryDataResponse$$Parcelable[size];
    }

  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(subCategoryDataResponse, parcel, flags, new IdentityCollection());
  }

  public static void write(com.ralnotec.recharge.model.SubCategoryDataResponse subCategoryDataResponse, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(subCategoryDataResponse);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(subCategoryDataResponse));
    // A null list is written as -1, an empty list as 0, and a list of three items as 3 followed by
    // three item entries.
    if (subCategoryDataResponse.subCategoryItems == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(subCategoryDataResponse.subCategoryItems.size());
      // If the same item object sits at positions 0 and 2, position 2 is written as just its key
      // and on read resolves to the object built for position 0.
      for (com.ralnotec.recharge.model.SubCategoryItem subCategoryItem : subCategoryDataResponse.subCategoryItems) {
        SubCategoryItem$$Parcelable.write(subCategoryItem, parcel, flags, identityMap);
      }
    }
    // writeParcelable is given no identity map, so a shared abandon-cart instance is not
    // deduplicated; the field's type must itself be Parcelable.
    parcel.writeParcelable(subCategoryDataResponse.abandonCartResponse, flags);
  }

  public static com.ralnotec.recharge.model.SubCategoryDataResponse read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A key already known returns the response built earlier; a key still reserved throws
    // ParcelerRuntimeException.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.ralnotec.recharge.model.SubCategoryDataResponse)identityMap.get(identity);
    }
    // The response is registered before its items are read, then stored under the stream key at
    // the end.
    int reservation = identityMap.reserve();
    com.ralnotec.recharge.model.SubCategoryDataResponse subCategoryDataResponse = new com.ralnotec.recharge.model.SubCategoryDataResponse();
    identityMap.put(reservation, subCategoryDataResponse);
    int count = parcel.readInt();
    List<com.ralnotec.recharge.model.SubCategoryItem> list;
    // a negative count marks a null list
    if (count < 0) {
      list = null;
    } else {
      // The count sizes the ArrayList up front; a count of 0 gives an empty list, not null.
      list = new java.util.ArrayList<com.ralnotec.recharge.model.SubCategoryItem>(count);
      for (int i = 0; i < count; i++) {
        list .add(SubCategoryItem$$Parcelable.read(parcel, identityMap));
      }
    }
    subCategoryDataResponse.subCategoryItems = list;
    // This wrapper class's loader is used to resolve the parcelable's class, and the result is
    // cast to AbandonCartResponse.
    subCategoryDataResponse.abandonCartResponse = ((AbandonCartResponse) parcel.readParcelable(SubCategoryDataResponse$$Parcelable.class.getClassLoader()));
    identityMap.put(identity, subCategoryDataResponse);

    return subCategoryDataResponse;
  }

}
