/*
 * Moves a PaymentPayloadObject through an Android Parcel using Parceler's identity scheme. Each
 * object is written as an identity int and, only the first time, its paymentsInfo map. CREATOR and
 * writeToParcel each open a new IdentityCollection and call the static read and write. Those
 * methods are public, so they can also be called with a collection shared across a larger parcel.
 */
package com.ralnotec.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PaymentPayloadObject$$Parcelable
    implements Parcelable, ParcelWrapper<PaymentPayloadObject>
{

  public static final Parcelable.Creator<PaymentPayloadObject$$Parcelable> CREATOR = new Parcelable.Creator<PaymentPayloadObject$$Parcelable>()
  {


            public PaymentPayloadObject$$Parcelable createFromParcel(Parcel parcel)
            {
                return new PaymentPayloadObject$$Parcelable(PaymentPayloadObject$$Parcelable.read(parcel, new IdentityCollection()));
            }

            public PaymentPayloadObject$$Parcelable[] newArray(int size)
            {
                return new PaymentPayloadObject$$Parcelable[size];
            }
        }
    ;
  private PaymentPayloadObject paymentPayloadObject;

  public PaymentPayloadObject$$Parcelable(PaymentPayloadObject object)
  {
    paymentPayloadObject = object;
  }

  public int describeContents() {
    return 0;
  }

  public static PaymentPayloadObject read(Parcel parcel, IdentityCollection identityMap )
  {
    final int identity = parcel.readInt() ;
    // A known identity returns the instance built earlier; if that identity is still reserved, the
    // object is under construction and reading it again would be a loop.
    if (identityMap.containsKey(identity))
    {
      if (identityMap.isReserved(identity)){
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PaymentPayloadObject)identityMap.get(identity);
    }
    final PaymentPayloadObject object = new PaymentPayloadObject() ;
    // Reserved before the map is read so any reference back to this object is caught rather than
    // recursing.
    identityMap.put(identityMap.reserve(), object);
    // Size -1 restores null; otherwise that many key/value string pairs follow, for example 1,
    // then a key, then its value.
    final int size = parcel.readInt() ;
    Map<String, String> paymentsInfo ;
    if (size < 0)
    {
      paymentsInfo = null;
    }
    else
    {
      paymentsInfo = new HashMap<String, String>(MapsUtil.initialHashMapCapacity(size));
      for (int i = 0; i<size; i++)
      {
        final String key = parcel.readString() ;
        final String value = parcel.readString() ;
        paymentsInfo.put(key, value);
      }

    }
    object.paymentsInfo = paymentsInfo;
    // Swaps the reservation for the finished object so later back-references return it.
    identityMap.put(identity, object);
    return object;
  }

  public static void write(PaymentPayloadObject object, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // -1 from getKey means this object is new to this parcel; anything else is written alone as a
    // back-reference.
    final int identity = identityMap.getKey(object) ;
    if (identity != -1)
    {
      parcel.writeInt(identity);
    }
    else
    {
      parcel.writeInt(identityMap.put(object));
      // Writing -1 lets read tell a null map from an empty one, which would be written as 0.
      if (object.paymentsInfo == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(object.paymentsInfo.size());
        for (final Map.Entry<String, String> entry : object.paymentsInfo.entrySet())
        {
          final String key = entry.getKey();
          parcel.writeString(key);
          final String value = entry.getValue();
          parcel.writeString(value);
        }

      }
    }
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    // A fresh identity map per top-level write limits sharing to this one parcel.
    write(paymentPayloadObject, parcel, flags, new IdentityCollection());
  }

  public PaymentPayloadObject getParcel()
  {
    return paymentPayloadObject;
  }
}
