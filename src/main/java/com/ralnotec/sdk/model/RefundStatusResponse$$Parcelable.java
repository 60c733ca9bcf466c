/*
 * Parcels a RefundStatusResponse by writing its identity and then passing both RefundObject fields
 * to RefundStatusResponse$RefundObject$$Parcelable with the same IdentityCollection. Because the
 * collection is shared, if key and value are the same instance, the second write is only its
 * identity. On reading, both fields then point to one object.
 */
package com.ralnotec.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RefundStatusResponse$$Parcelable
    implements Parcelable, ParcelWrapper<RefundStatusResponse>
{

  public static final Parcelable.Creator<RefundStatusResponse$$Parcelable> CREATOR = new Parcelable.Creator<RefundStatusResponse$$Parcelable>()
  {


            public RefundStatusResponse$$Parcelable createFromParcel(Parcel parcel)
            {
                return new RefundStatusResponse$$Parcelable(RefundStatusResponse$$Parcelable.read(parcel, new IdentityCollection()));
            }

            public RefundStatusResponse$$Parcelable[] newArray(int size)
            {
                return new RefundStatusResponse$$Parcelable[size];
            }
        }
    ;
  private RefundStatusResponse refundStatusResponse;

  public RefundStatusResponse$$Parcelable(RefundStatusResponse response)
  {
    refundStatusResponse = response;
  }

  public int describeContents() {
    return 0;
  }

  public static RefundStatusResponse read(Parcel parcel, IdentityCollection identityMap )
  {
    // The identity decides whether this is a back-reference to an object already read or a new
    // object whose nested fields follow.
    final int identity = parcel.readInt() ;
    if (identityMap.containsKey(identity))
    {
      if (identityMap.isReserved(identity)){
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (RefundStatusResponse)identityMap.get(identity);
    }
    final RefundStatusResponse response = new RefundStatusResponse() ;
    // Reserved before the nested reads so those reads see this identity as still in progress.
    identityMap.put(identityMap.reserve(), response);
    // value is read before key because write emits them in that order; changing only one side
    // would put each object into the other field.
    final RefundStatusResponse.RefundObject value = RefundStatusResponse$RefundObject$$Parcelable.read(parcel, identityMap) ;
    response.value = value;
    final RefundStatusResponse.RefundObject key = RefundStatusResponse$RefundObject$$Parcelable.read(parcel, identityMap) ;
    response.key = key;
    // Swaps the reservation for the finished response.
    identityMap.put(identity, response);
    return response;
  }

  public static void write(RefundStatusResponse response, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // -1 means this response is new to the parcel.
    final int identity = identityMap.getKey(response) ;
    if (identity != -1)
    {
      parcel.writeInt(identity);
    }
    else
    {
      parcel.writeInt(identityMap.put(response));
      // value then key, matching read, with the shared identity map passed through so nested
      // objects join the same identity numbering.
      RefundStatusResponse.RefundObject value = response.value ;
      RefundStatusResponse$RefundObject$$Parcelable.write(value, parcel, flags, identityMap);
      RefundStatusResponse.RefundObject key = response.key ;
      RefundStatusResponse$RefundObject$$Parcelable.write(key, parcel, flags, identityMap);
    }
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    // A new identity map per top-level write.
    write(refundStatusResponse, parcel, flags, new IdentityCollection());
  }

  public RefundStatusResponse getParcel()
  {
    return refundStatusResponse;
  }
}
