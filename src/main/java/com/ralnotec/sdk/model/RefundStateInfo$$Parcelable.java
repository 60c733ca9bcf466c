/*
 * Writes a RefundStateInfo into an Android Parcel and rebuilds it, exposing it through the
 * Parcelable interface. The static write and read share an IdentityCollection. After an identity
 * int, they handle icon as an int and then refundAmountState and refundAmunt as strings, in that
 * fixed order. An object already written to the same parcel is stored only as its identity.
 */
package com.ralnotec.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RefundStateInfo$$Parcelable
    implements Parcelable, ParcelWrapper<RefundStateInfo>
{

  public static final Parcelable.Creator<RefundStateInfo$$Parcelable> CREATOR = new Parcelable.Creator<RefundStateInfo$$Parcelable>()
  {


            public RefundStateInfo$$Parcelable createFromParcel(Parcel parcel)
            {
                return new RefundStateInfo$$Parcelable(RefundStateInfo$$Parcelable.read(parcel, new IdentityCollection()));
            }

            public RefundStateInfo$$Parcelable[] newArray(int size)
            {
                return new RefundStateInfo$$Parcelable[size];
            }
        }
    ;
  private RefundStateInfo refundStateInfo;

  public RefundStateInfo$$Parcelable(RefundStateInfo info)
  {
    refundStateInfo = info;
  }

  public int describeContents() {
    return 0;
  }

  public static RefundStateInfo read(Parcel parcel, IdentityCollection identityMap )
  {
    final int identity = parcel.readInt() ;
    // A known identity returns the earlier instance, and a reserved one signals an object still
    // being built, which cannot be returned.
    if (identityMap.containsKey(identity))
    {
      if (identityMap.isReserved(identity)){
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (RefundStateInfo)identityMap.get(identity);
    }
    final RefundStateInfo info = new RefundStateInfo() ;
    // Reserved before the fields are read so any loop back to this object is detected.
    identityMap.put(identityMap.reserve(), info);
    // icon is a primitive int, so it comes back as a number even when it was never set, while the
    // strings can come back null.
    final int icon = parcel.readInt() ;
    info.icon = icon;
    final String refundAmountState = parcel.readString() ;
    info.refundAmountState = refundAmountState;
    final String refundAmunt = parcel.readString() ;
    info.refundAmunt = refundAmunt;
    // Replaces the reservation with the finished object.
    identityMap.put(identity, info);
    return info;
  }

  public static void write(RefundStateInfo info, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    final int identity = identityMap.getKey(info) ;
    // -1 means the object has not been written yet; any other value is written alone as a
    // back-reference.
    if (identity != -1)
    {
      parcel.writeInt(identity);
    }
    else
    {
      // The field order here must mirror read: icon, refundAmountState, refundAmunt.
      parcel.writeInt(identityMap.put(info));
      final int icon = info.icon ;
      parcel.writeInt(icon);
      final String refundAmountState = info.refundAmountState ;
      parcel.writeString(refundAmountState);
      final String refundAmunt = info.refundAmunt ;
      parcel.writeString(refundAmunt);
    }
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    // Each top-level write starts its own identity map.
    write(refundStateInfo, parcel, flags, new IdentityCollection());
  }

  public RefundStateInfo getParcel()
  {
    return refundStateInfo;
  }
}
