/*
 * Converts a PaymentOrderResponse to and from an Android Parcel, wrapping it so it can be passed
 * wherever a Parcelable is expected. CREATOR and writeToParcel each start a fresh
 * IdentityCollection and hand off to the static read and write. Those two must walk the same
 * layout: identity int, amount, code, orderUid, the payLoad map as a size and then key/value
 * pairs, message, currencyCode. An identity already seen in the same parcel is written alone and
 * read back as the same instance.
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

public class PaymentOrderResponse$$Parcelable
    implements Parcelable, ParcelWrapper<PaymentOrderResponse>
{

  public static final Parcelable.Creator<PaymentOrderResponse$$Parcelable> CREATOR = new Parcelable.Creator<PaymentOrderResponse$$Parcelable>()
  {


            public PaymentOrderResponse$$Parcelable createFromParcel(Parcel parcel)
            {
                return new PaymentOrderResponse$$Parcelable(PaymentOrderResponse$$Parcelable.read(parcel, new IdentityCollection()));
            }

            public PaymentOrderResponse$$Parcelable[] newArray(int size)
            {
                return new PaymentOrderResponse$$Parcelable[size];
            }
        }
    ;
  private PaymentOrderResponse paymentOrderResponse;

  public PaymentOrderResponse$$Parcelable(PaymentOrderResponse response)
  {
    paymentOrderResponse = response;
  }

  public int describeContents() {
    return 0;
  }

  public static PaymentOrderResponse read(Parcel parcel, IdentityCollection identityMap )
  {
    // The first int is either an identity already registered in this parcel, meaning only a
    // back-reference was written, or a new one followed by all the fields.
    final int identity = parcel.readInt() ;
    if (identityMap.containsKey(identity))
    {
      // A reserved identity means this object is still being built further up the call stack, so
      // returning it would hand out a half-filled instance and reading stops instead.
      if (identityMap.isReserved(identity)){
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PaymentOrderResponse)identityMap.get(identity);
    }
    final PaymentOrderResponse response = new PaymentOrderResponse() ;
    // The object is registered under a reserved slot before any field is read, so a nested read
    // that points back to it is detected as a loop.
    identityMap.put(identityMap.reserve(), response);
    final String amount = parcel.readString() ;
    response.amount = amount;
    final String code = parcel.readString() ;
    response.code = code;
    final String orderUid = parcel.readString() ;
    response.orderUid = orderUid;
    // A size of -1 restores a null map and 0 gives an empty map; for size 2 the parcel holds key1,
    // value1, key2, value2 in that order.
    final int size = parcel.readInt() ;
    Map<String, String> payLoad ;
    if (size < 0)
    {
      payLoad = null;
    }
    else
    {
      payLoad = new HashMap<String, String>(MapsUtil.initialHashMapCapacity(size));
      for (int i = 0; i<size; i++)
      {
        final String key = parcel.readString() ;
        final String value = parcel.readString() ;
        payLoad.put(key, value);
      }

    }
    response.payLoad = payLoad;
    final String message = parcel.readString() ;
    response.message = message;
    final String currencyCode = parcel.readString() ;
    response.currencyCode = currencyCode;
    // Replaces the reservation with the finished object so later back-references to this identity
    // resolve to it.
    identityMap.put(identity, response);
    return response;
  }

  public static void write(PaymentOrderResponse response, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // getKey gives -1 for an object not yet written to this parcel; any other value is written on
    // its own as a back-reference.
    final int identity = identityMap.getKey(response) ;
    if (identity != -1)
    {
      parcel.writeInt(identity);
    }
    else
    {
      // put registers the object and returns the identity that read will see first; the field
      // order below must match read exactly or every later value is shifted.
      parcel.writeInt(identityMap.put(response));
      final String amount = response.amount ;
      parcel.writeString(amount);
      final String code = response.code ;
      parcel.writeString(code);
      final String orderUid = response.orderUid ;
      parcel.writeString(orderUid);
      if (response.payLoad == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(response.payLoad.size());
        for (final Map.Entry<String, String> entry : response.payLoad.entrySet())
        {
          final String key = entry.getKey();
          parcel.writeString(key);
          final String value = entry.getValue();
          parcel.writeString(value);
        }

      }
      final String message = response.message ;
      parcel.writeString(message);
      final String currencyCode = response.currencyCode ;
      parcel.writeString(currencyCode);
    }
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    // Each top-level write uses a new identity map, so shared instances are only detected within
    // one parcel.
    write(paymentOrderResponse, parcel, flags, new IdentityCollection());
  }

  public PaymentOrderResponse getParcel()
  {
    return paymentOrderResponse;
  }
}
